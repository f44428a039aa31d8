/*
 * Confirmation dialog with a title and two side-by-side buttons. Each button comes from a
 * ButtonConfig that gives its text, an optional color and background resource, and an optional
 * click action. initView copies these configs into the binding and wires each button to dismiss
 * the dialog and then run its action. onDismiss runs the optional dismissCall. These values exist
 * only in fields, so a dialog restored from saved state closes itself in onCreate rather than
 * showing empty buttons.
 */
package com.ralrarel.server.ctshost.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseDialogFragment;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreDialogTowBtnHBinding;

import lib.main.app.core.model.ButtonConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FreTowBtnHorizontalDialog extends FreBaseDialogFragment<FreBaseViewModel, FreDialogTowBtnHBinding> {
  
  private final Function0<Unit> dismissCall;
  private final ButtonConfig leftBtn;
  /**
   * Taken from the application context at construction, so colors resolve against app resources
   * whether or not the fragment is attached.
   */
  private final Resources mResources;
  private final ButtonConfig rightBtn;
  private final String title;

  /**
   * Bit 8 of mask forces dismissCall to null; other bits are ignored here.
   */
  public FreTowBtnHorizontalDialog(String title, ButtonConfig leftBtn, ButtonConfig rightBtn, Function0 dismissCall, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this(title, leftBtn, rightBtn, (mask & 8) != 0 ? null : dismissCall);
  }

  public final Function0<Unit> getDismissCall() {
    return this.dismissCall;
  }

  public final ButtonConfig getLeftBtn() {
    return this.leftBtn;
  }

  public final ButtonConfig getRightBtn() {
    return this.rightBtn;
  }

  public final String getTitle() {
    return this.title;
  }

  @Override
  public void initView() {
    getBinding().tvTitle.setText(this.title);
    getBinding().tvLeft.setText(this.leftBtn.getText());
    getBinding().tvRight.setText(this.rightBtn.getText());

    // A null color resource keeps the layout's text color. Otherwise the resource id is resolved
    // to a color value and applied.
    Number leftBtnColor = this.leftBtn.getTextColorRes() == null ? null : this.mResources.getColor(this.leftBtn.getTextColorRes().intValue());
    if (leftBtnColor != null) {
      getBinding().tvLeft.setTextColor(leftBtnColor.intValue());
    }

    Number rightBtnTextColorRes = this.rightBtn.getTextColorRes() == null ? null : this.mResources.getColor(this.rightBtn.getTextColorRes().intValue());
    if (rightBtnTextColorRes != null) {
      getBinding().tvRight.setTextColor(rightBtnTextColorRes.intValue());
    }

    // Backgrounds are applied as resource ids, without resolving them first.
    Number leftBtnBackgroundRes = this.leftBtn.getBackgroundRes();
    if (leftBtnBackgroundRes != null) {
      getBinding().tvLeft.setBackgroundResource(leftBtnBackgroundRes.intValue());
    }

    Number rightBtnBackgroundRes = this.rightBtn.getBackgroundRes();
    if (rightBtnBackgroundRes != null) {
      getBinding().tvRight.setBackgroundResource(rightBtnBackgroundRes.intValue());
    }

    final FreTowBtnHorizontalDialog dialog = this;
    // Each click first dismisses the dialog, then reads the button's action at that moment; a null
    // action is skipped.
    getBinding().tvLeft.setOnClickListener((view) -> {
      dialog.dismiss();
      Function0<Unit> leftClickListener = dialog.getLeftBtn().getClickListener();
      if (leftClickListener != null) {
        leftClickListener.invoke();
      }
    });

    getBinding().tvRight.setOnClickListener((view) -> {
      dialog.dismiss();
      Function0<Unit> rightClickListener = this.getRightBtn().getClickListener();
      if (rightClickListener != null) {
        rightClickListener.invoke();
      }
    });
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    super.onDismiss(dialogInterface);
    Function0<Unit> dismissCall = this.dismissCall;
    if (dismissCall != null) {
      dismissCall.invoke();
    }
  }

  public FreTowBtnHorizontalDialog(String title, ButtonConfig leftBtn, ButtonConfig rightBtn, Function0<Unit> dismissCall) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(leftBtn, "leftBtn");
    Intrinsics.checkNotNullParameter(rightBtn, "rightBtn");
    this.title = title;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.dismissCall = dismissCall;
    this.mResources = App.Companion.getContext().getResources();
  }

  public FreTowBtnHorizontalDialog(String title, ButtonConfig leftBtn, ButtonConfig rightBtn) {
    this(title, leftBtn, rightBtn, null);
  }

  /**
   * For the fragment manager, which recreates a shown dialog after a rotation or a restore. The
   * buttons' actions are lost then, so the recreated dialog closes at once.
   */
  public FreTowBtnHorizontalDialog() {
    // Both placeholder actions only return Unit.INSTANCE. The empty title and configs pass the
    // non-null checks of the main constructor.
    this("", new ButtonConfig("", null, null, () -> Unit.INSTANCE), new ButtonConfig("", null, null, () -> Unit.INSTANCE), null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // Using the state-loss variant avoids an exception when this runs after state has been
      // saved.
      dismissAllowingStateLoss();
    }
  }

  @Override
  public void applyDialog(Dialog dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
  }

  @Override
  public int getLayoutId() {
    return R.layout.fre_dialog_tow_btn_h;
  }

  @Override
  public Class<FreBaseViewModel> getViewModelClass() {
    return FreBaseViewModel.class;
  }
}
