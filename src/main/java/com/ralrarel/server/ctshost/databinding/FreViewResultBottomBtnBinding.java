/*
 * Provides entry points for creating or attaching the binding of one layout resource, exposing its
 * TextView as tvBottom. The overloads without a component use DataBindingUtil's default component.
 * They forward to the overloads that pass the fixed layout id to inflateInternal or to bind. The
 * concrete subclass finds the TextView and hands it to this constructor.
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

public abstract class FreViewResultBottomBtnBinding extends ViewDataBinding {
  @NonNull
  public static FreViewResultBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding of this type; when attachToRoot is true the inflated view is added to
    // root.
    return ViewDataBinding.<FreViewResultBottomBtnBinding>inflateInternal(inflater, 2131493017, root, attachToRoot, component);
  }

  @NonNull
  public static FreViewResultBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreViewResultBottomBtnBinding>inflateInternal(inflater, 2131493017, null, false, component);
  }

  public static FreViewResultBottomBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreViewResultBottomBtnBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FreViewResultBottomBtnBinding)bind(component, view, 2131493017);
  }

  /**
   * Final, so the constructor sets it once and the same view is kept for the binding's life,
   * letting callers reach it without findViewById.
   */
  @NonNull
  public final TextView tvBottom;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  public FreViewResultBottomBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBottom = tvBottom;
  }
}
