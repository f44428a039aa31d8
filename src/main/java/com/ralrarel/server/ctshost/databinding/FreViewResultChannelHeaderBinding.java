/*
 * Provides entry points for creating or attaching the binding of one layout resource, exposing its
 * FreMediumBoldTextView as tvChannelResult. Overloads lacking a component argument substitute
 * DataBindingUtil's default component. The remaining overloads pass the fixed layout id to
 * inflateInternal or to bind. The subclass locates the text view and passes it to the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public abstract class FreViewResultChannelHeaderBinding extends ViewDataBinding {
  @NonNull
  public static FreViewResultChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FreViewResultChannelHeaderBinding>inflateInternal(inflater, 2131493018, root, attachToRoot, component);
  }

  @NonNull
  public static FreViewResultChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreViewResultChannelHeaderBinding>inflateInternal(inflater, 2131493018, null, false, component);
  }

  public static FreViewResultChannelHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreViewResultChannelHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout; the result is cast to this type.
    return (FreViewResultChannelHeaderBinding)bind(component, view, 2131493018);
  }

  /**
   * Final field, set once by the constructor to the view the subclass puts in binding slot 1.
   */
  @NonNull
  public final FreMediumBoldTextView tvChannelResult;

  public FreViewResultChannelHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FreMediumBoldTextView tvChannelResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChannelResult = tvChannelResult;
  }
}
