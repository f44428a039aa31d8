/*
 * A typed binding for the fre_activity_ad_configuration layout that exposes the ImageView with id
 * iv_switch as ivSwitch. All inflate overloads reach ViewDataBinding.inflateInternal with that
 * layout id: the short forms inflate unattached with no parent, and the longer ones take the
 * parent and the attach flag from the caller. bind wraps a view already inflated from this layout.
 * Forms without a component fall back to DataBindingUtil.getDefaultComponent.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreActivityAdConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitch;

  /**
   * The count of observable local fields is passed through to ViewDataBinding unchanged, and
   * ivSwitch is fixed for the binding's lifetime.
   */
  public FreActivityAdConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitch = ivSwitch;
  }

  @NonNull
  public static FreActivityAdConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityAdConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityAdConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the
    // layout is added to root as well.
    return ViewDataBinding.<FreActivityAdConfigurationBinding>inflateInternal(inflater,
        R.layout.fre_activity_ad_configuration, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityAdConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreActivityAdConfigurationBinding>inflateInternal(inflater,
        R.layout.fre_activity_ad_configuration, null, false, component);
  }

  public static FreActivityAdConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityAdConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of a fre_activity_ad_configuration layout; the cast relies on
    // bind returning that layout's binding.
    return (FreActivityAdConfigurationBinding)bind(component, view,
        R.layout.fre_activity_ad_configuration);
  }
}
