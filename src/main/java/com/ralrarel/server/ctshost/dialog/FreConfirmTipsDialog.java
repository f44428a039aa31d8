/*
 * Shows a tip and one confirm button; a click dismisses the dialog and then calls the optional
 * confirmListener with the clicked view. The two-argument show uses the fixed tag "confirm_tips".
 */
package com.ralrarel.server.ctshost.dialog;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseDialogFragment;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreDialogConfirmTipsBinding;

public final class FreConfirmTipsDialog
    extends FreBaseDialogFragment<FreBaseViewModel, FreDialogConfirmTipsBinding> {

    private final String tips;
    private final String confirmBtnText;
    private final android.view.View.OnClickListener confirmListener;

    @Override
    public int getLayoutId() {
        return R.layout.fre_dialog_confirm_tips;
    }

    @Override
    public Class<FreBaseViewModel> getViewModelClass() {
        return FreBaseViewModel.class;
    }

    @Override
    public void initView() {
        getBinding().tvTitle.setText(tips);
        getBinding().tvConfirm.setText(confirmBtnText);
        getBinding().tvConfirm.setOnClickListener(view -> {
            // Dismissed before the listener runs, so the listener sees the dialog already closing.
            dismiss();
            android.view.View.OnClickListener onClickListener = getConfirmListener();
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        });
    }

    public FreConfirmTipsDialog(String tips, String confirmBtnText, android.view.View.OnClickListener onClickListener) {
        this.tips = tips;
        this.confirmBtnText = confirmBtnText;
        confirmListener = onClickListener;
    }

    /**
     * Each mask bit selects a default: bit 1 the tip, bit 2 the button text, bit 4 a null
     * listener. Example: mask 7 from the no-arg constructor uses both default texts and no
     * listener.
     */
    public /* synthetic */ FreConfirmTipsDialog(String tips, String confirmBtnText, android.view.View.OnClickListener onClickListener, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "该功能需要联网使用" : tips, (mask & 2) != 0 ? "立即使用" : confirmBtnText, (mask & 4) != 0 ? null : onClickListener);
    }

    /**
     * A no-argument constructor also lets the fragment framework recreate the dialog.
     */
    public FreConfirmTipsDialog() {
        this(null, null, null, 7, null);
    }

    public final String getConfirmBtnText() {
        return confirmBtnText;
    }

    public final android.view.View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    public final String getTips() {
        return tips;
    }

    public final void show(FragmentManager fragmentManager) {
        show(fragmentManager, "confirm_tips");
    }

    @Override
    public void applyDialog(Dialog dialog) {
    }
}
