/*
 * Declares the permission dialog binding, which exposes a RecyclerView and a TextView that are
 * fixed at construction. Its static factories inflate R.layout.fre_dialog_permission through
 * ViewDataBinding.inflateInternal, or wrap an existing view through ViewDataBinding.bind. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 * FreDialogPermissionBindingImpl provides the views from its mapped slots.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;

public abstract class FreDialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvUse;

  /**
   * Constructor argument order is recycler then tvUse, which matches the slot order in the
   * subclass.
   */
  public FreDialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvUse) {
    // The local field count goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvUse = tvUse;
  }

  @NonNull
  public static FreDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preserves the parent and attach choice and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the permission layout and returns the binding cast to this type.
    return ViewDataBinding.<FreDialogPermissionBinding>inflateInternal(inflater,
        R.layout.fre_dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<FreDialogPermissionBinding>inflateInternal(inflater,
        R.layout.fre_dialog_permission, null, false, component);
  }

  public static FreDialogPermissionBinding bind(@NonNull View view) {
    // Adds the default component and defers to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDialogPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view with the permission layout id and casts the returned binding.
    return (FreDialogPermissionBinding)bind(component, view, R.layout.fre_dialog_permission);
  }
}
