/*
 * Provides entry points for creating or attaching the binding of one layout resource that exposes
 * seven views: two ConstraintLayouts, an ImageView, two TextViews and two FreMediumBoldTextViews.
 * Overloads lacking a component substitute DataBindingUtil's default component. They forward to
 * the overloads that pass the fixed layout id to inflateInternal or to bind. Subclass constructors
 * must hand the views over in the parameter order shown, since each field is assigned from its
 * matching parameter.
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

import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public abstract class FreViewResultScanCameraHeaderBinding extends ViewDataBinding {
  @NonNull
  public static FreViewResultScanCameraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultScanCameraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view is returned unattached.
    return ViewDataBinding.<FreViewResultScanCameraHeaderBinding>inflateInternal(inflater, 2131493020, root, attachToRoot, component);
  }

  @NonNull
  public static FreViewResultScanCameraHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultScanCameraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreViewResultScanCameraHeaderBinding>inflateInternal(inflater, 2131493020, null, false, component);
  }

  public static FreViewResultScanCameraHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreViewResultScanCameraHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (FreViewResultScanCameraHeaderBinding)bind(component, view, 2131493020);
  }

  /**
   * Each view field is final and set once in the constructor, so callers reach the layout's views
   * directly without findViewById.
   */
  @NonNull
  public final ConstraintLayout clGotoCameraTips;

  @NonNull
  public final ConstraintLayout freHeader;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCameraButton;

  @NonNull
  public final TextView tvCameraResultDes;

  @NonNull
  public final FreMediumBoldTextView tvResult;

  @NonNull
  public final FreMediumBoldTextView tvResultCameraTop;

  /**
   * Two parameters share the ConstraintLayout type and two share FreMediumBoldTextView, so passing
   * same-typed arguments in swapped order still compiles but assigns the views to the wrong
   * fields.
   */
  public FreViewResultScanCameraHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clGotoCameraTips, ConstraintLayout freHeader,
      ImageView ivIcon, TextView tvCameraButton, TextView tvCameraResultDes,
      FreMediumBoldTextView tvResult, FreMediumBoldTextView tvResultCameraTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGotoCameraTips = clGotoCameraTips;
    this.freHeader = freHeader;
    this.ivIcon = ivIcon;
    this.tvCameraButton = tvCameraButton;
    this.tvCameraResultDes = tvCameraResultDes;
    this.tvResult = tvResult;
    this.tvResultCameraTop = tvResultCameraTop;
  }
}
