/*
 * Non-cancelable loading dialog that uses a progress layout and the plain base view model.
 * initView sets nothing, so all its content comes from the layout.
 */
package com.ralrarel.server.ctshost.dialog;

import android.app.Dialog;
import android.view.KeyEvent;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseDialogFragment;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreDialogProgressBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Progress loading dialog
 *
 */
public final class FreProgressDialog extends FreBaseDialogFragment<FreBaseViewModel, FreDialogProgressBinding> {
  
  private final int layoutId;
  private final Class<FreBaseViewModel> viewModelClass;

  /**
   * Bit 1 of mask replaces layoutId with R.layout.fre_dialog_progress, and bit 2 replaces
   * viewModelClass with FreBaseViewModel.class. The no-argument constructor passes 3, so both
   * defaults apply and its null class never reaches the null check.
   */
  public FreProgressDialog(int layoutId, Class<FreBaseViewModel> viewModelClass, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? R.layout.fre_dialog_progress : layoutId, (mask & 2) != 0 ? FreBaseViewModel.class : viewModelClass);
  }

  @Override
  public void applyDialog(Dialog dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    // The key listener lets the back-key press through, but the dialog is not cancelable, so back
    // still does not close it. It must be dismissed in code.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    // Consumes every key event except the back key going down
    dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN);
  }

  @Override
  public int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public Class<FreBaseViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public void initView() {
  }

  public FreProgressDialog(int layoutId, Class<FreBaseViewModel> viewModelClass) {
    Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
    this.layoutId = layoutId;
    this.viewModelClass = viewModelClass;
  }

  public FreProgressDialog() {
    this(0, null, 3, null);
  }
}
