/*
 * Declares the require-permission dialog binding, which exposes a CardView named rootView and two
 * TextViews, all fixed by the constructor. Note that rootView is an inner card, not the binding's
 * root view. Static factories inflate R.layout.fre_dialog_require_permission through
 * ViewDataBinding.inflateInternal, or bind an existing view through ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreDialogRequirePermissionBinding extends ViewDataBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  /**
   * The argument order is card, confirm, then description; the subclass rearranges its slots to
   * match.
   */
  public FreDialogRequirePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView rootView, TextView tvConfirm, TextView tvDes) {
    // The local field count is forwarded unchanged; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
  }

  @NonNull
  public static FreDialogRequirePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, so nothing is attached and there is no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDialogRequirePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreDialogRequirePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the require-permission layout and returns its binding cast to this type.
    return ViewDataBinding.<FreDialogRequirePermissionBinding>inflateInternal(inflater,
        R.layout.fre_dialog_require_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreDialogRequirePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<FreDialogRequirePermissionBinding>inflateInternal(inflater,
        R.layout.fre_dialog_require_permission, null, false, component);
  }

  public static FreDialogRequirePermissionBinding bind(@NonNull View view) {
    // Fills in the default component and binds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDialogRequirePermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it.
    return (FreDialogRequirePermissionBinding)bind(component, view,
        R.layout.fre_dialog_require_permission);
  }
}
