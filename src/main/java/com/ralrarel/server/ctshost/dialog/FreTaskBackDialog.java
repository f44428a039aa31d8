/*
 * Back-confirmation dialog with two buttons. show stores the BackDialogListener and then displays
 * the dialog under the "back" tag. Each button dismisses the dialog before telling the listener to
 * continue or to close. The listener lives only in a field, so a dialog recreated by the framework
 * has none, and its buttons only dismiss.
 */
package com.ralrarel.server.ctshost.dialog;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseDialogFragment;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreDialogTaskBackBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FreTaskBackDialog extends FreBaseDialogFragment<FreBaseViewModel, FreDialogTaskBackBinding> {
  
  /**
   * Set only by show; stays null when the dialog is shown another way.
   */
  private FreBaseTaskRunActivity.BackDialogListener mTdProvider;

  @Override
  public void initView() {
    final FreTaskBackDialog dialog = this;
    // Dismissal comes first, so the listener runs with the dialog already closing.
    getBinding().tvContinue.setOnClickListener((view) -> {
      dialog.dismiss();
      FreBaseTaskRunActivity.BackDialogListener tdProvider = dialog.mTdProvider;
      if (tdProvider != null) {
        tdProvider.onContinueClick();
      }
    });
    getBinding().tvExt.setOnClickListener((view) -> {
      dialog.dismiss();
      FreBaseTaskRunActivity.BackDialogListener tdProvider = dialog.mTdProvider;
      if (tdProvider != null) {
        tdProvider.onCloseClick();
      }
    });
  }

  /**
   * The listener must be stored before showing, because the buttons read this field when clicked.
   */
  public final void show(FreBaseTaskRunActivity.BackDialogListener tdProvider, FragmentManager fragmentManager) {
    Intrinsics.checkNotNullParameter(tdProvider, "provider");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    this.mTdProvider = tdProvider;
    show(fragmentManager, "back");
  }

  @Override
  public void applyDialog(Dialog dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
  }

  @Override
  public int getLayoutId() {
    return R.layout.fre_dialog_task_back;
  }

  @Override
  public Class<FreBaseViewModel> getViewModelClass() {
    return FreBaseViewModel.class;
  }
}
