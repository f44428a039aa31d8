/*
 * Declares the abstract data binding for fre_dialog_usage_permission, with tvContinue, tvExt and
 * tvTitle as final TextView fields. Callers obtain an instance either by wrapping an inflated view
 * through ViewDataBinding.bind or by inflating the layout through ViewDataBinding.inflateInternal.
 * The two-argument and three-argument forms without a component forward to the deprecated forms
 * with DataBindingUtil's default component. A concrete subclass finds the three views and passes
 * them to the constructor.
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

public abstract class FreDialogUsagePermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExt;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks; the Impl passes 0.
   */
  public FreDialogUsagePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContinue, TextView tvExt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
    this.tvExt = tvExt;
    this.tvTitle = tvTitle;
  }

  public static FreDialogUsagePermissionBinding bind(@NonNull View view) {
    // Uses the default component and then follows the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDialogUsagePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDialogUsagePermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of binding the view against R.layout.fre_dialog_usage_permission to this
    // type.
    return (FreDialogUsagePermissionBinding)bind(component, view, R.layout.fre_dialog_usage_permission);
  }

  @Deprecated
  @NonNull
  public static FreDialogUsagePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout params and the view stays
    // unattached.
    return (FreDialogUsagePermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_dialog_usage_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FreDialogUsagePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreDialogUsagePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no parent layout
    // params.
    return (FreDialogUsagePermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_dialog_usage_permission, null, false, component);
  }
}
