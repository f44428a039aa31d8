/*
 * Holds the single FrameLayout handle of the fre_activity_battery_opt layout and offers the usual
 * ways to obtain one. The inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout id; the overloads without a component parameter fill in DataBindingUtil's default. bind
 * wraps a view that is already inflated and casts the general binding it gets back to this type.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreActivityBatteryOptBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public FreActivityBatteryOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    // The local field count goes straight to the superclass; the container view is stored
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FreActivityBatteryOptBinding inflate(@NonNull LayoutInflater inflater) {
    // With the default component this inflates under no parent and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityBatteryOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityBatteryOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here chooses what is inflated; the type argument only sets the return
    // type.
    return ViewDataBinding.<FreActivityBatteryOptBinding>inflateInternal(inflater,
        R.layout.fre_activity_battery_opt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityBatteryOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FreActivityBatteryOptBinding>inflateInternal(inflater,
        R.layout.fre_activity_battery_opt, null, false, component);
  }

  public static FreActivityBatteryOptBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityBatteryOptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FreActivityBatteryOptBinding)bind(component, view, R.layout.fre_activity_battery_opt);
  }
}
