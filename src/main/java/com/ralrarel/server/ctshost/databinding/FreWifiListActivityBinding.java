/*
 * Declares typed handles to the list screen's views and one bindable WifiListViewModel slot, plus
 * static factories that inflate or bind the screen's layout. Every factory overload ends in one of
 * two ViewDataBinding entry points, inflateInternal or bind, and each passes the same layout id,
 * so all paths produce a binding for one layout. The overloads without a component fill in
 * DataBindingUtil's default component before delegating. Callers supply the view model through the
 * abstract setState.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiListViewModel;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreWifiListActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final LinearLayout scanningLayout;

  @NonNull
  public final FreCommonTitleBar titleBar;

  @NonNull
  public final RecyclerView wifiListRecycler;

  /**
   * Holds whatever was last passed to setState. It stays null until a view model is set, and
   * getState returns it unchanged.
   */
  @Bindable
  public WifiListViewModel mState;

  /**
   * Receives views the subclass has already located and stores them in final fields, so each
   * handle is fixed for the binding's lifetime. _localFieldCount tells the base class how many
   * observable sources the subclass may register.
   */
  public FreWifiListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, FrameLayout flContainer, LinearLayout recyclerLayout,
      LinearLayout scanningLayout, FreCommonTitleBar titleBar, RecyclerView wifiListRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.flContainer = flContainer;
    this.recyclerLayout = recyclerLayout;
    this.scanningLayout = scanningLayout;
    this.titleBar = titleBar;
    this.wifiListRecycler = wifiListRecycler;
  }

  public abstract void setState(@Nullable WifiListViewModel state);

  @Nullable
  public WifiListViewModel getState() {
    return mState;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FreWifiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreWifiListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreWifiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreWifiListActivityBinding>inflateInternal(inflater, 2131493024, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreWifiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreWifiListActivityBinding>inflateInternal(inflater, 2131493024, null, false, component);
  }

  /**
   * Builds the binding around a view that already exists instead of inflating a new one.
   */
  public static FreWifiListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreWifiListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FreWifiListActivityBinding)bind(component, view, 2131493024);
  }
}
