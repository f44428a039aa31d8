/*
 * Non-cancelable prompt that asks the user to continue or exit. Its optional title replaces the
 * layout's text only when it is non-null. show records the BackDialogListener and displays the
 * dialog under the "usage-permission" tag. Each button dismisses the dialog first and then calls
 * onContinueClick or onCloseClick.
 */
package com.ralrarel.server.ctshost.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseDialogFragment;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreDialogUsagePermissionBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FreUsagePermissionDialog extends FreBaseDialogFragment<FreBaseViewModel, FreDialogUsagePermissionBinding> {
  
  /**
   * Set only by show; if the dialog is shown another way or recreated, it stays null and the
   * buttons only dismiss.
   */
  private FreBaseTaskRunActivity.BackDialogListener mTdProvider;
  private final String title;

  /**
   * Bit 1 of mask sets the title to null; the no-argument constructor passes 1.
   */
  public FreUsagePermissionDialog(String title, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? null : title);
  }

  @Override
  public void applyDialog(Dialog dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    // Neither the back key nor an outside touch cancels the dialog, so it closes through its
    // buttons or through code.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
  }

  public final String getTitle() {
    return this.title;
  }

  @Override
  public void initView() {
    final FreUsagePermissionDialog freUsagePermissionDialog = this;
    getBinding().tvContinue.setOnClickListener((View view) -> {
      freUsagePermissionDialog.dismiss();
      FreBaseTaskRunActivity.BackDialogListener backDialogListener = freUsagePermissionDialog.mTdProvider;
      if (backDialogListener != null) {
        backDialogListener.onContinueClick();
      }
    });

    getBinding().tvExt.setOnClickListener((View view) -> {
      freUsagePermissionDialog.dismiss();
      FreBaseTaskRunActivity.BackDialogListener backDialogListener = freUsagePermissionDialog.mTdProvider;
      if (backDialogListener != null) {
        backDialogListener.onCloseClick();
      }
    });

    // A null title keeps whatever text the layout defines.
    if (this.title != null) {
      getBinding().tvTitle.setText(this.title);
    }
  }

  @Override
  public boolean isInterceptBackEvent() {
    return true;
  }

  public final void show(FragmentManager fragmentManager, FreBaseTaskRunActivity.BackDialogListener tdProvider) {
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(tdProvider, "provider");
    this.mTdProvider = tdProvider;
    show(fragmentManager, "usage-permission");
  }

  public FreUsagePermissionDialog() {
    this(null, 1, null);
  }

  public FreUsagePermissionDialog(String title) {
    this.title = title;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fre_dialog_usage_permission;
  }

  @Override
  public Class<FreBaseViewModel> getViewModelClass() {
    return FreBaseViewModel.class;
  }
}
