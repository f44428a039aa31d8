/*
 * Plays a timed signal boost sequence and then opens the shared result page. Companion.start skips
 * this page entirely when SignalOptOutRecord says a boost ran recently. initView subscribes to the
 * view model's step events, then gates on the phone state permission before showData starts the
 * loading animation and the view model's load. Each step event moves the rotation from the
 * previous icon to the next (soft, DNS, hardware). The final event records the boost time and runs
 * the task finish runnable, which opens the result page and closes this one.
 */
package com.ralrarel.server.ctshost.function.signal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.databinding.FreSignalOptingActivityBinding;
import com.ralrarel.server.ctshost.dialog.FreTowBtnHorizontalDialog;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;
import com.ralrarel.server.ctshost.function.signal.viewmodel.SignalOptViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import shared.sdk.stats.AnalyticsTracker;
import lib.main.app.core.model.ButtonConfig;
import ad.wrapper.AdScene;
import app.signal.SignalOptOutRecord;
import app.signal2.PermissionUtils;
import app.signal2.resources.DrawableResources;

public final class FreSignalOptingActivity extends FreBaseTaskRunActivity<SignalOptViewModel, FreSignalOptingActivityBinding> {
    /**
     * Matched in onRequestPermissionsResult to resume loading after the system permission prompt.
     */
    public static final int REQUEST_PERMISSION_CODE = 101;
    public static final Companion Companion = new Companion();
    /**
     * A single instance is shared by all three icons. It turns from 0 to 359 degrees around each
     * view's centre (pivot type 1 is RELATIVE_TO_SELF at 0.5).
     */
    private final RotateAnimation mRotateAnim = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);

    public static final class Companion {
        public Companion() {
        }

        public final void startResultPage(Context context) {
            // The result page is built from SignalOptResultProvider under the SIGNAL_BOOST ad
            // scene.
            FreResultActivity.Companion.start(context, new SignalOptResultProvider(), AdScene.SIGNAL_BOOST);
        }

        public final void startPage(Context context) {
            Intent intent = new Intent(context, FreSignalOptingActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        // Goes straight to the result page when the signal was boosted recently.
        public final void start(Context context) {
            if (SignalOptOutRecord.INSTANCE.isOptingRecent()) {
                startResultPage(context);
            } else {
                startPage(context);
            }
        }
    }

    public static final void start(Context context) {
        Companion.start(context);
    }

    public FreSignalOptingActivity() {
        // A repeat count of -1 loops the rotation forever. Each turn lasts 500 ms at a constant
        // speed, so an icon spins until clearRotateAnim is called on it.
        this.mRotateAnim.setRepeatCount(-1);
        this.mRotateAnim.setDuration(500);
        this.mRotateAnim.setInterpolator(new LinearInterpolator());
    }

    private final void clearRotateAnim(ImageView view) {
        view.clearAnimation();
    }

    private final void showData() {
        getBinding().ruyiLoadingAnim.playAnimation();
        getViewModel().load();
    }

    // Asks for the phone state permission first; nextCall runs right away when it is already granted.
    private final void showPermissionDialog(final Function0<Unit> nextCall) {
        if (!PermissionUtils.INSTANCE.hasPhoneStatePermission(this)) {
            String string = DrawableResources.getAppContext(App.Companion).getResources().getString(R.string.phone_permission_dialog_title);
            // The first button skips the permission and runs nextCall straight away. The second
            // marks the permission as requested and opens the system prompt, whose result reaches
            // onRequestPermissionsResult and continues there with showData.
            FreTowBtnHorizontalDialog towBtnHorizontalDialog = new FreTowBtnHorizontalDialog(string + "需要手机信息权限来开启增强手机信号的全部功能", new ButtonConfig("暂不开启", Integer.valueOf(R.drawable.cts_sig_imp_dialog_cancel_bg), Integer.valueOf(R.color.cts_sig_imp_dialog_cancel_text), () -> {
                nextCall.invoke();
                return Unit.INSTANCE;
            }), new ButtonConfig("立即开启", Integer.valueOf(R.drawable.cts_sig_imp_dialog_ok_bg), Integer.valueOf(R.color.cts_sig_imp_dialog_ok_text), () -> {
                PermissionUtils.INSTANCE.markRequested(FreSignalOptingActivity.this, new String[]{"android.permission.READ_PHONE_STATE"});
                ActivityCompat.requestPermissions(FreSignalOptingActivity.this, new String[]{"android.permission.READ_PHONE_STATE"}, REQUEST_PERMISSION_CODE);
                return Unit.INSTANCE;
            }), null, 8, null);
            // Not cancelable, so the dialog can only close through a button. Dismissing it any
            // other way would leave neither path to showData taken and the page would never load.
            towBtnHorizontalDialog.setCancelable(false);
            towBtnHorizontalDialog.show(this, "sig-opt");
            return;
        }
        nextCall.invoke();
    }

    private final void startRotateAnim(ImageView view) {
        view.startAnimation(this.mRotateAnim);
    }

    @Override
    public AdScene getMAdsPage() {
        return AdScene.SIGNAL_BOOST;
    }

    @Override
    public FreBaseTaskRunActivity.RunnableInfo getTaskFinishRunnableInfo(Context context) {
        // Runs with no delay, logged under "signal_boost_page". It opens the result page before
        // finishing this activity.
        return new FreBaseTaskRunActivity.RunnableInfo(() -> {
            Companion.startResultPage(this);
            finish();
        }, 0L, "signal_boost_page");
    }

    @Override
    public void initView() {
        AnalyticsTracker.track("event_signal_boost_page_show");
        getBinding().setLifecycleOwner(this);
        getBinding().setState(getViewModel());
        // All step observers are attached before showPermissionDialog can trigger load, so the
        // first step events have a listener.
        getViewModel().getGotoResultPage().observe(this, it -> onGotoResultPage(this, it));
        getViewModel().getOptSoftIconStartLoading().observe(this, it -> onOptSoftStart(this, it));
        getViewModel().getOptDnsIconStartLoading().observe(this, it -> onOptDnsStart(this, it));
        getViewModel().getOptHardwareIconStartLoading().observe(this, it -> onOptHardwareStart(this, it));
        showPermissionDialog(() -> {
            showData();
            return Unit.INSTANCE;
        });
    }

    private static void onGotoResultPage(FreSignalOptingActivity activity, Long it) {
        // Recorded before leaving, so Companion.start goes straight to the result page while
        // this time is recent.
        SignalOptOutRecord.INSTANCE.markOptingTime();
        // The hardware icon is the only one still spinning at this point, because each earlier
        // step cleared its predecessor.
        activity.clearRotateAnim(activity.getBinding().optHardware);
        activity.executeTaskFinishRunnable();
    }

    private static void onOptSoftStart(FreSignalOptingActivity activity, Long it) {
        activity.startRotateAnim(activity.getBinding().optSoft);
    }

    private static void onOptDnsStart(FreSignalOptingActivity activity, Long it) {
        // Each step clears the icon the previous step started: soft, then DNS, then hardware.
        activity.clearRotateAnim(activity.getBinding().optSoft);
        activity.startRotateAnim(activity.getBinding().optDns);
    }

    private static void onOptHardwareStart(FreSignalOptingActivity activity, Long it) {
        activity.clearRotateAnim(activity.getBinding().optDns);
        activity.startRotateAnim(activity.getBinding().optHardware);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any icon still spinning, for example when the page closes mid-sequence, so the
        // looping animation does not keep running.
        clearRotateAnim(getBinding().optSoft);
        clearRotateAnim(getBinding().optDns);
        clearRotateAnim(getBinding().optHardware);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loading continues whether the permission was granted or denied; only the request code is
        // checked.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            showData();
        }
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_signal_opting_activity;
    }

    @Override
    public Class<SignalOptViewModel> getViewModelClass() {
        return SignalOptViewModel.class;
    }
}
