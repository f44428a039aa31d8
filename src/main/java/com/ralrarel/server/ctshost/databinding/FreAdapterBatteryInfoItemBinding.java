/*
 * Binding type for one key/value row of the battery-info list, exposing the row's two TextViews as
 * final fields. Static factories inflate that row layout, with or without a parent, or bind to a
 * view inflated from it. Overloads without a component use DataBindingUtil's default and forward
 * to the deprecated overloads, which call ViewDataBinding. A subclass sets both fields once, in
 * the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreAdapterBatteryInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * tvKey then tvValue is the order a subclass must pass; here it matches slots 1 and 2 of the
   * layout map.
   */
  public FreAdapterBatteryInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static FreAdapterBatteryInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the row takes root's layout params without being added
   * to it, the usual case for list items.
   */
  @NonNull
  public static FreAdapterBatteryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreAdapterBatteryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fre_adapter_battery_info_item through ViewDataBinding with the given parent, attach
    // flag and component.
    return ViewDataBinding.<FreAdapterBatteryInfoItemBinding>inflateInternal(inflater,
        R.layout.fre_adapter_battery_info_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreAdapterBatteryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreAdapterBatteryInfoItemBinding>inflateInternal(inflater,
        R.layout.fre_adapter_battery_info_item, null, false, component);
  }

  public static FreAdapterBatteryInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreAdapterBatteryInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fre_adapter_battery_info_item.
    return (FreAdapterBatteryInfoItemBinding)bind(component, view,
        R.layout.fre_adapter_battery_info_item);
  }
}
