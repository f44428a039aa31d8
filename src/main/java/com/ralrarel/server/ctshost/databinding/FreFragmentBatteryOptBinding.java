/*
 * Gives typed access to the views of the fre_fragment_battery_opt layout, which exposes one
 * LottieAnimationView. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload ends in ViewDataBinding.bind, both keyed by R.layout.fre_fragment_battery_opt. The
 * short forms pass DataBindingUtil.getDefaultComponent() as the component. A subclass resolves the
 * actual view and hands it to the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;

public abstract class FreFragmentBatteryOptBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so callers may keep the reference for the life of this
   * binding.
   */
  @NonNull
  public final LottieAnimationView lottie;

  public FreFragmentBatteryOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
  }

  @NonNull
  public static FreFragmentBatteryOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the returned root is not attached to
    // any view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreFragmentBatteryOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreFragmentBatteryOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view,
    // following LayoutInflater's rules.
    return ViewDataBinding.<FreFragmentBatteryOptBinding>inflateInternal(inflater,
        R.layout.fre_fragment_battery_opt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreFragmentBatteryOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreFragmentBatteryOptBinding>inflateInternal(inflater,
        R.layout.fre_fragment_battery_opt, null, false, component);
  }

  public static FreFragmentBatteryOptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreFragmentBatteryOptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for this layout id is cast to this type, so
    // the view is expected to be the root of fre_fragment_battery_opt.
    return (FreFragmentBatteryOptBinding)bind(component, view, R.layout.fre_fragment_battery_opt);
  }
}
