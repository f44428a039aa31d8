/*
 * Declares the confirm-tips dialog binding: two public TextViews that the constructor sets once,
 * plus static factories that inflate fre_dialog_confirm_tips or attach to an existing view of it.
 * Every factory overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). FreDialogConfirmTipsBindingImpl supplies the concrete
 * views when the library constructs it.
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

public abstract class FreDialogConfirmTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public FreDialogConfirmTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvTitle) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FreDialogConfirmTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDialogConfirmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreDialogConfirmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding object the library made for it, typed as this
    // class.
    return ViewDataBinding.<FreDialogConfirmTipsBinding>inflateInternal(inflater,
        R.layout.fre_dialog_confirm_tips, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreDialogConfirmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreDialogConfirmTipsBinding>inflateInternal(inflater,
        R.layout.fre_dialog_confirm_tips, null, false, component);
  }

  public static FreDialogConfirmTipsBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDialogConfirmTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id along with the view so the library chooses this layout's binding; the
    // result is then cast to this type.
    return (FreDialogConfirmTipsBinding)bind(component, view, R.layout.fre_dialog_confirm_tips);
  }
}
