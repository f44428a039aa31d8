/*
 * Declares the delete-confirm dialog binding, which exposes four TextViews (cancel, confirm,
 * description and title) set once in the constructor. Its static inflate and bind factories all
 * lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fre_dialog_delete_confirm_layout. Overloads that omit the component pass
 * DataBindingUtil.getDefaultComponent(). The concrete views come from
 * FreDialogDeleteConfirmLayoutBindingImpl, which casts its mapped slots into this constructor.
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

public abstract class FreDialogDeleteConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers must give the four views in this order (cancel, confirm, description, title), which is
   * alphabetical rather than the order in which the views' ids are registered.
   */
  public FreDialogDeleteConfirmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvDes,
      TextView tvTitle) {
    // The local field count passes straight to ViewDataBinding; the subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FreDialogDeleteConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload, so the inflated view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDialogDeleteConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and keeps the parent and attach flag as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreDialogDeleteConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the delete-confirm layout with the given parent and attach choice, and returns its
    // binding cast to this type.
    return ViewDataBinding.<FreDialogDeleteConfirmLayoutBinding>inflateInternal(inflater,
        R.layout.fre_dialog_delete_confirm_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreDialogDeleteConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<FreDialogDeleteConfirmLayoutBinding>inflateInternal(inflater,
        R.layout.fre_dialog_delete_confirm_layout, null, false, component);
  }

  public static FreDialogDeleteConfirmLayoutBinding bind(@NonNull View view) {
    // Supplies the default component to the overload that does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDialogDeleteConfirmLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and layout id to ViewDataBinding.bind and casts what comes back.
    return (FreDialogDeleteConfirmLayoutBinding)bind(component, view,
        R.layout.fre_dialog_delete_confirm_layout);
  }
}
