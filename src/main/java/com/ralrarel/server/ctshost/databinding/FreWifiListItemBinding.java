/*
 * Declares a typed handle to one list row's icon view and a bindable WifiListItemPresenter slot,
 * with static factories that inflate or bind the row layout through ViewDataBinding. All factory
 * overloads pass the same layout id. The overloads without a component fill in DataBindingUtil's
 * default component before delegating. The presenter is supplied through the abstract setState.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.wifi.ui.WifiListItemPresenter;

public abstract class FreWifiListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView wifiLevelIcon;

  /**
   * Holds the last presenter passed to setState. It is null until one is set, and getState returns
   * it as is.
   */
  @Bindable
  public WifiListItemPresenter mState;

  /**
   * Only the icon view gets a public field here. The other row views stay private to the subclass.
   */
  public FreWifiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wifiLevelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiLevelIcon = wifiLevelIcon;
  }

  public abstract void setState(@Nullable WifiListItemPresenter state);

  @Nullable
  public WifiListItemPresenter getState() {
    return mState;
  }

  @NonNull
  public static FreWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreWifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreWifiListItemBinding>inflateInternal(inflater, 2131493025, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreWifiListItemBinding>inflateInternal(inflater, 2131493025, null, false, component);
  }

  /**
   * Attaches a binding to an existing view instead of inflating a new one.
   */
  public static FreWifiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreWifiListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FreWifiListItemBinding)bind(component, view, 2131493025);
  }
}
