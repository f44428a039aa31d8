/*
 * A typed binding for the fre_activity_acc_speed layout that exposes its LottieAnimationView as
 * lottie. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The
 * one-argument and two-argument forms inflate with no parent and unattached, while the
 * three-argument and four-argument forms let the caller choose the parent and attachment. bind
 * wraps a view already inflated from the layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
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

public abstract class FreActivityAccSpeedBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks; it is handed to
   * ViewDataBinding unchanged.
   */
  public FreActivityAccSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
  }

  @NonNull
  public static FreActivityAccSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityAccSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityAccSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreActivityAccSpeedBinding>inflateInternal(inflater,
        R.layout.fre_activity_acc_speed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityAccSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreActivityAccSpeedBinding>inflateInternal(inflater,
        R.layout.fre_activity_acc_speed, null, false, component);
  }

  /**
   * The view has to be the root of a fre_activity_acc_speed layout; the cast relies on
   * ViewDataBinding.bind returning the binding for that layout id.
   */
  public static FreActivityAccSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityAccSpeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FreActivityAccSpeedBinding)bind(component, view, R.layout.fre_activity_acc_speed);
  }
}
