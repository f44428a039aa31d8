/*
 * Exposes the app icon view of a deep acceleration list item, along with static entry points that
 * inflate fre_deep_acc_list_item or wrap a view already inflated from it. The inflate and bind
 * overloads without a component argument look up DataBindingUtil's default component and forward
 * to deprecated overloads taking it as an Object. Those call inflateInternal or the base bind. The
 * concrete subclass passes in the located ImageView.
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

public abstract class FreDeepAccListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attAppIcon;

  /**
   * attAppIcon must already be located in _root's tree by the subclass before this runs.
   */
  public FreDeepAccListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attAppIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attAppIcon = attAppIcon;
  }

  @NonNull
  public static FreDeepAccListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for example for an item that is attached to a list later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDeepAccListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreDeepAccListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreDeepAccListItemBinding>inflateInternal(inflater,
        R.layout.fre_deep_acc_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreDeepAccListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreDeepAccListItemBinding>inflateInternal(inflater,
        R.layout.fre_deep_acc_list_item, null, false, component);
  }

  public static FreDeepAccListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDeepAccListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding built for this layout id on the given view.
    return (FreDeepAccListItemBinding)bind(component, view, R.layout.fre_deep_acc_list_item);
  }
}
