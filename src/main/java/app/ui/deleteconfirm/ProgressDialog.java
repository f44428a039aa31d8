/*
 * Shows a full-screen AlertDialog whose view is an inflated progress layout, tied to an activity
 * held only through a weak reference. The constructor builds the dialog and sets the binding root
 * as its view. showDialog shows it only if it is not already showing, then stretches its window.
 * dismissSafely closes it only while the activity is still alive. release dismisses it and drops
 * the dialog, after which showDialog does nothing.
 */
package app.ui.deleteconfirm;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreDialogProgressBinding;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class ProgressDialog {
    public WeakReference<Activity> activityRef;
    public AlertDialog dialog;
    public FreDialogProgressBinding binding;

    public ProgressDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The activity is read back from the reference straight away, so it is still strongly
        // reachable through the parameter and the check below passes.
        this.activityRef = new WeakReference<>(activity);
        Activity reference = activityRef.get();
        Intrinsics.checkNotNull(reference);
        this.dialog = new AlertDialog.Builder(reference).create();
        // progress dialog layout
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(activityRef.get()), R.layout.fre_dialog_progress, null, false);
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNull(alertDialog);
        ViewDataBinding viewDataBinding = this.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        alertDialog.setView(viewDataBinding.getRoot());
    }

    // 关闭Dialog
    public final void dismissSafely() {
        Activity activity = activityRef.get();
        boolean finishing = false;
        // A collected, finishing or destroyed activity counts as finishing, and the dialog is then
        // left alone instead of dismissed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            finishing = true;
        }
        if (!finishing && dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
            }
        }
    }

    // 全屏显示
    public final void applyFullScreen() {
        // Called from showDialog after show(); the current window attributes are copied so that
        // only width and height change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Intrinsics.checkNotNull(dialog);
        Window dialogWindow = dialog.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        layoutParams.copyFrom(dialogWindow.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        Intrinsics.checkNotNull(dialog);
        Window dialogWindow2 = dialog.getWindow();
        Intrinsics.checkNotNull(dialogWindow2);
        dialogWindow2.setAttributes(layoutParams);
        Intrinsics.checkNotNull(dialog);
        Window dialogWindow3 = dialog.getWindow();
        Intrinsics.checkNotNull(dialogWindow3);
        // Removing the decor view's padding lets the layout reach the window edges.
        dialogWindow3.getDecorView().setPadding(0, 0, 0, 0);
        Intrinsics.checkNotNull(dialog);
        Window dialogWindow4 = dialog.getWindow();
        Intrinsics.checkNotNull(dialogWindow4);
        // A ColorDrawable built with no color is transparent, so only the inflated layout is
        // visible.
        dialogWindow4.setBackgroundDrawable(new ColorDrawable());
    }

    public final void release() {
        dismissSafely();
        dialog = null;
    }

    public final void showDialog(boolean canCancel) {
        // Any exception from showing or resizing is caught and ignored, so the caller gets no
        // signal that it failed.
        try {
            if (dialog != null) {
                 Intrinsics.checkNotNull(dialog);
                 if (!dialog.isShowing()) {
                     dialog.setCancelable(canCancel);
                     dialog.show();
                     applyFullScreen();
                 }
            }
        } catch (Exception ignored) {

        }
    }
}
