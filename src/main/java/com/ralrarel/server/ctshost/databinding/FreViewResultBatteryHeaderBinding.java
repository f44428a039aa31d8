/*
 * Provides entry points for creating or attaching the binding of one layout resource, which
 * exposes no child views. Each inflate overload without a component argument fills in
 * DataBindingUtil's default component. It then forwards to the overload that calls inflateInternal
 * with the fixed layout id. The bind methods do the same for a view that is already inflated, and
 * the concrete subclass supplies the view wiring.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FreViewResultBatteryHeaderBinding extends ViewDataBinding {
  @NonNull
  public static FreViewResultBatteryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; with a null root the inflated view is not attached
    // anywhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultBatteryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreViewResultBatteryHeaderBinding>inflateInternal(inflater, 2131493016, root, attachToRoot, component);
  }

  @NonNull
  public static FreViewResultBatteryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultBatteryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated layout is returned without being attached to one.
    return ViewDataBinding.<FreViewResultBatteryHeaderBinding>inflateInternal(inflater, 2131493016, null, false, component);
  }

  public static FreViewResultBatteryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreViewResultBatteryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout id.
    return (FreViewResultBatteryHeaderBinding)bind(component, view, 2131493016);
  }

  public FreViewResultBatteryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
