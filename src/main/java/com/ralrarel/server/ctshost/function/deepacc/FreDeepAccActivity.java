/*
 * Hosts the deep-acceleration flow. It is gated on usage-access permission and moves from a scan
 * fragment to a cleaning fragment, then hands off to the result screen. onResume rechecks the
 * permission every time the activity comes to the front: without it, a dialog sends the user to
 * FreUsageSettingActivity; with it, the scan fragment is shown once, guarded by isContentShowed.
 * The shared DeepAccViewModel drives the later steps: its goto-clean event swaps in
 * FreDeepAccCleaningFragment, and its goto-result event opens FreResultActivity with the message
 * and finishes this activity. DeepAccLauncher is the entry point, checking the OS version and
 * recent cleaning before starting the activity.
 */
package com.ralrarel.server.ctshost.function.deepacc;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseDialogFragment;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.databinding.FreDeepAccActivityBinding;
import com.ralrarel.server.ctshost.dialog.FreUsagePermissionDialog;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ad.wrapper.AdScene;
import clean.timer.CleanTimer;
import shared.sdk.stats.AnalyticsTracker;

@Metadata
public final class FreDeepAccActivity extends FreBaseTaskRunActivity<DeepAccViewModel, FreDeepAccActivityBinding> {
    /**
     * Static launcher instance that callers use, for example Companion.startWithTracking.
     */
    public static final FreDeepAccActivity.DeepAccLauncher Companion = new FreDeepAccActivity.DeepAccLauncher(null);
    /**
     * Set by showContent so that returning from the settings screen, which runs onResume again,
     * does not reload the scan fragment.
     */
    private boolean isContentShowed;
    /**
     * Last permission dialog created. It is kept so a second one isn't stacked on top and so
     * onDestroy can dismiss it.
     */
    private FreUsagePermissionDialog mAttUsagePermissionDialog;
    private final int bindLayoutId = R.layout.fre_deep_acc_activity;

    /**
     * Dismisses the permission dialog if one was ever created; any exception is printed and
     * swallowed.
     */
    private final void closePermissionDialog() {
        try {
            FreBaseDialogFragment dialogFragment = this.mAttUsagePermissionDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private final void displayFragment(Fragment fragment) {
        try {
            // replace keeps a single flow fragment in the container at a time.
            // commitAllowingStateLoss lets the swap go through even after state has been saved, at
            // the cost of that swap not being restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.fre_fragment_container, fragment).commitAllowingStateLoss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Usage access only has to be granted from API 23 on.
    private final boolean hasPermissionToReadNetworkStats() {
        AppOpsManager manager;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // A missing AppOpsManager service is treated as permission granted, so the flow is not
        // blocked.
        Object systemService = getSystemService("appops");
        if (systemService instanceof AppOpsManager) {
            manager = (AppOpsManager) systemService;
        } else {
            manager = null;
        }
        if (manager == null) {
            return true;
        }
        // 0 is AppOpsManager.MODE_ALLOWED; every other mode, including the default mode, counts as
        // not granted.
        if (manager.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), getPackageName()) == 0) {
            return true;
        }
        return false;
    }

    private final void showAskPermissionDialog() {
        try {
            FreBaseDialogFragment dialogFragment = this.mAttUsagePermissionDialog;
            boolean showing = false;
            // Prevents a second dialog when onResume runs again while the first is still showing.
            if (dialogFragment != null && dialogFragment.isShowing()) {
                showing = true;
            }
            if (showing) {
                return;
            }
            FreUsagePermissionDialog attUsagePermissionDialog = new FreUsagePermissionDialog(null, 1, null);
            this.mAttUsagePermissionDialog = attUsagePermissionDialog;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            attUsagePermissionDialog.show(supportFragmentManager, new FreBaseTaskRunActivity.BackDialogListener() {
                @Override
                public void onCloseClick() {
                    // Closing the dialog abandons the whole flow rather than continuing without
                    // permission.
                    FreDeepAccActivity.this.finish();
                }

                @Override
                public void onContinueClick() {
                    // Opens the guide activity, which opens the system usage-access settings. The
                    // permission is checked again in onResume when the user comes back.
                    FreUsageSettingActivity.Companion.startUsageSettings(FreDeepAccActivity.this);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private final void showContent() {
        this.isContentShowed = true;
        displayFragment(new FreDeepAccScanResultFragment());
    }

    @Override
    public int getBindLayoutId() {
        return this.bindLayoutId;
    }

    @Override
    public AdScene getMAdsPage() {
        return AdScene.POWER_ACCELERATE;
    }

    @Override
    public FreBaseTaskRunActivity.RunnableInfo getTaskFinishRunnableInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The finish runnable is empty with zero delay; only the tracking name carries
        // information.
        return new FreBaseTaskRunActivity.RunnableInfo(() -> {
            // nothing to run when the task finishes
        }, 0L, "power_accelerate");
    }

    @Override
    public void initView() {
        FreDeepAccActivity activity = this;
        // Both observers use the activity as lifecycle owner, so events from either fragment are
        // handled here whichever fragment is currently shown.
        getViewModel().getGotoCleanEvent().observe(this, value -> onGotoCleanEvent(activity, value));
        getViewModel().getGotoResultEvent().observe(this, msg -> onGotoResultEvent(activity, msg));
    }

    private static final void onGotoCleanEvent(FreDeepAccActivity this$0, Long value) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.displayFragment(new FreDeepAccCleaningFragment());
    }

    private static final void onGotoResultEvent(FreDeepAccActivity this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // forwardResult calls showResult on Companion, which starts FreResultActivity with a
        // DeepAccResultProvider wrapping the message.
        FreDeepAccActivity.DeepAccLauncher.forwardResult(Companion, this$0, it);
        // Finishing means Back from the result screen does not land on this flow again.
        this$0.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive its activity.
        closePermissionDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is checked first, so if it is revoked after content was shown, the dialog
        // comes back on the next resume.
        if (!hasPermissionToReadNetworkStats()) {
            showAskPermissionDialog();
        } else if (!this.isContentShowed) {
            showContent();
        }
    }

    @Override
    public Class<DeepAccViewModel> getViewModelClass() {
        return DeepAccViewModel.class;
    }

    @Metadata
    public static final class DeepAccLauncher {
        public DeepAccLauncher() {
        }

        public static final void forwardResult(FreDeepAccActivity.DeepAccLauncher deepAccLauncher, Context context, String msg) {
            deepAccLauncher.showResult(context, msg);
        }

        /**
         * Click handler for the only button of the unsupported-version dialog.
         */
        public static final void dismissDialog(DialogInterface dialogInterface, int i) {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
        }

        public final void showResult(Context context, String msg) {
            FreResultActivity.Companion.start(context, new DeepAccResultProvider(msg), AdScene.POWER_ACCELERATE);
        }

        /**
         * Tracks the click with its location, then takes one of three paths. Below API 23 it only
         * reports that the feature is unsupported. After a recent clean it goes straight to the
         * result screen. Otherwise it starts FreDeepAccActivity.
         */
        public final void startWithTracking(Context context, String trackLocation) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(trackLocation, "trackLocation");
            AnalyticsTracker.trackEventWithParam("event_power_accelerate_click", "location", trackLocation);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // AlertDialog needs an Activity window, so any other context falls back to a
                // toast.
                if (context instanceof Activity) {
                    new AlertDialog.Builder(context).setMessage("该功能不适用于当前系统版本").setPositiveButton("确定", (dialogInterface, i) -> dismissDialog(dialogInterface, i)).create().show();
                    return;
                } else {
                    ToastUtils.showShort("该功能不适用于当前系统版本");
                    return;
                }
            }
            // A recent clean skips scanning entirely; both fragments call markCleaned, which this
            // check reads.
            if (CleanTimer.instance.wasCleanedRecently()) {
                showResult(context, "您的手机已经飞快");
                return;
            }
            Intent intent = new Intent(context, FreDeepAccActivity.class);
            if (!(context instanceof Activity)) {
                // Required when starting an activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public DeepAccLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
