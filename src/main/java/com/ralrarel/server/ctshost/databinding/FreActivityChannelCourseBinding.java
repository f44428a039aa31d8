/*
 * Typed binding for a layout that exposes no views as fields and has no variables, so it only
 * offers ways to create or attach the binding. Every inflate and bind overload ends in the library
 * call with the same layout resource id. When the caller gives no component, DataBindingUtil's
 * default component is supplied.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FreActivityChannelCourseBinding extends ViewDataBinding {
  /**
   * Only passes the root and the local field count to the base class; no views are kept here.
   */
  public FreActivityChannelCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FreActivityChannelCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityChannelCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityChannelCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the layout is also added to root.
    return ViewDataBinding.<FreActivityChannelCourseBinding>inflateInternal(inflater, 2131492927, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityChannelCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreActivityChannelCourseBinding>inflateInternal(inflater, 2131492927, null, false, component);
  }

  public static FreActivityChannelCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityChannelCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view inflated from this layout and casts the result to this type.
    return (FreActivityChannelCourseBinding)bind(component, view, 2131492927);
  }
}
