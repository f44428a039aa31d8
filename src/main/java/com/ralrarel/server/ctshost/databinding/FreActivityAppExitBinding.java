/*
 * A typed binding for the fre_activity_app_exit layout. It exposes no named views, so callers
 * reach the layout only through getRoot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The short forms inflate with no parent and
 * unattached, and the longer forms take a parent and attach flag. bind wraps a view already
 * inflated from the layout. Forms without a component use DataBindingUtil.getDefaultComponent.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreActivityAppExitBinding extends ViewDataBinding {
  /**
   * Only the component, root and observable-field count are passed on, because the binding holds
   * no view fields.
   */
  public FreActivityAppExitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FreActivityAppExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates as if with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is also added to root before the binding is
    // returned.
    return ViewDataBinding.<FreActivityAppExitBinding>inflateInternal(inflater,
        R.layout.fre_activity_app_exit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreActivityAppExitBinding>inflateInternal(inflater,
        R.layout.fre_activity_app_exit, null, false, component);
  }

  public static FreActivityAppExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityAppExitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fre_activity_app_exit layout for the cast to hold.
    return (FreActivityAppExitBinding)bind(component, view, R.layout.fre_activity_app_exit);
  }
}
