/*
 * Holds thirteen typed views of one layout and offers the usual static inflate and bind entry
 * points. The views are three numbered groups, each with a ConstraintLayout, a state ImageView and
 * a title TextView, plus attDeviceInfo, a Lottie animation view, a title bar and tvMac. The
 * non-deprecated overloads look up the default component and hand off to the deprecated ones,
 * which give the layout id to the base class and cast the result.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreActivityScanCameraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attDeviceInfo;

  @NonNull
  public final ImageView ivState1;

  @NonNull
  public final ImageView ivState2;

  @NonNull
  public final ImageView ivState3;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final FreCommonTitleBar title;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * A subclass must pass views in exactly this parameter sequence, and each is stored once as a
   * final field.
   */
  public FreActivityScanCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attDeviceInfo, ImageView ivState1, ImageView ivState2, ImageView ivState3,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      LottieAnimationView lottie, FreCommonTitleBar title, TextView tvMac, TextView tvTitle1,
      TextView tvTitle2, TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attDeviceInfo = attDeviceInfo;
    this.ivState1 = ivState1;
    this.ivState2 = ivState2;
    this.ivState3 = ivState3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.lottie = lottie;
    this.title = title;
    this.tvMac = tvMac;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  public static FreActivityScanCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityScanCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (FreActivityScanCameraBinding)bind(component, view, 2131492939);
  }

  @Deprecated
  @NonNull
  public static FreActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths for this layout reach inflateInternal with the same id and differ only in
    // the parent and attach arguments.
    return (FreActivityScanCameraBinding)inflateInternal(inflater, 2131492939, root, attachToRoot, component);
  }

  @NonNull
  public static FreActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attach false, the returned root is detached and lacks any layout params
    // a parent would set.
    return (FreActivityScanCameraBinding)inflateInternal(inflater, 2131492939, null, false, component);
  }
}
