/*
 * Declares the abstract data-binding type for the fre_dialog_task_back layout, which exposes three
 * TextViews and a set of static factories. Every factory ends in one of two ViewDataBinding calls.
 * bind wraps a view hierarchy that is already inflated, and inflateInternal inflates the layout
 * resource itself. The overloads without a component argument pass DataBindingUtil's default
 * component. The concrete subclass locates the views and hands them to the constructor, which
 * stores each one once in a final field.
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

public abstract class FreDialogTaskBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExt;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewDataBinding sizes its observable-field tracking from _localFieldCount; the Impl subclass
   * passes 0 because it observes no fields.
   */
  public FreDialogTaskBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinue, TextView tvExt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
    this.tvExt = tvExt;
    this.tvTitle = tvTitle;
  }

  public static FreDialogTaskBackBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload, so both paths bind against
    // R.layout.fre_dialog_task_back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDialogTaskBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDialogTaskBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing the binding generated for this layout id
    // from the given view's hierarchy.
    return (FreDialogTaskBackBinding)bind(component, view, R.layout.fre_dialog_task_back);
  }

  @Deprecated
  @NonNull
  public static FreDialogTaskBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; when root is non-null, it also
    // supplies the layout params either way.
    return (FreDialogTaskBackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_dialog_task_back, root, attachToRoot, component);
  }

  @NonNull
  public static FreDialogTaskBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreDialogTaskBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // gets no parent-derived layout params.
    return (FreDialogTaskBackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_dialog_task_back, null, false, component);
  }
}
