/*
 * Declares the abstract binding for the fre_dialog_tow_btn_h layout, holding left and right
 * TextViews plus a FreMediumBoldTextView title. The static bind and inflate overloads all resolve
 * to ViewDataBinding.bind or ViewDataBinding.inflateInternal for that one layout resource. The
 * non-deprecated overloads differ from the deprecated ones only in supplying DataBindingUtil's
 * default component. A subclass provides the concrete views through the constructor.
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
import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public abstract class FreDialogTowBtnHBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed as FreMediumBoldTextView rather than TextView, so the layout's view at this position
   * must be that class, or the subclass's cast fails.
   */
  @NonNull
  public final FreMediumBoldTextView tvTitle;

  public FreDialogTowBtnHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvRight, FreMediumBoldTextView tvTitle) {
    // The local field count tells ViewDataBinding how many observable fields to track; 0 is passed
    // by FreDialogTowBtnHBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public static FreDialogTowBtnHBinding bind(@NonNull View view) {
    // Shares the deprecated overload's path, only filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDialogTowBtnHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDialogTowBtnHBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing hierarchy against R.layout.fre_dialog_tow_btn_h and narrows the generic
    // result to this type.
    return (FreDialogTowBtnHBinding)bind(component, view, R.layout.fre_dialog_tow_btn_h);
  }

  @Deprecated
  @NonNull
  public static FreDialogTowBtnHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets root's layout params apply to the inflated
    // view without adding it.
    return (FreDialogTowBtnHBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_dialog_tow_btn_h, root, attachToRoot, component);
  }

  @NonNull
  public static FreDialogTowBtnHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreDialogTowBtnHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, returning a detached root.
    return (FreDialogTowBtnHBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_dialog_tow_btn_h, null, false, component);
  }
}
