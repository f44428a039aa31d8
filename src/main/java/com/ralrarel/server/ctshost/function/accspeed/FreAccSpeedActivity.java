/*
 * Runs the phone-acceleration screen. Companion.launch either opens this activity or, when prefs
 * report a recent clean, goes straight to the result screen with a fixed message. On create,
 * initView reads the optional source extra, logs the page-show event, listens to the lottie
 * animation and calls startTask, which on the first run asks for storage permission before the
 * animation plays. When the animation ends, executeTaskFinishRunnable is called; mFinishRunnable,
 * which is also handed to the base class through getTaskFinishRunnableInfo, records the clean time
 * and opens FreResultActivity.
 */
package com.ralrarel.server.ctshost.function.accspeed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.databinding.FreActivityAccSpeedBinding;
import com.ralrarel.server.ctshost.dialog.FreTowBtnHorizontalDialog;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import shared.sdk.stats.AnalyticsTracker;
import lib.main.app.core.model.ButtonConfig;
import ad.wrapper.AdScene;
import app.mirilin.MiriLinPrefs;
import app.signal2.PermissionUtils;
import app.signal2.resources.DrawableResources;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreAccSpeedActivity extends FreBaseTaskRunActivity<FreMiriLinViewModel, FreActivityAccSpeedBinding> implements Animator.AnimatorListener {
    private static final String KEY_SOURCE = "source";
    public static final int REQUEST_PERMISSION_CODE = 101;
    /**
     * Optional source extra read by parseBundle. It is null when the launch Intent had none, and
     * then the show event is logged without a parameter.
     */
    private String mSource;
    public static final FreAccSpeedActivity.Companion Companion = new FreAccSpeedActivity.Companion((DefaultConstructorMarker)null);

    /**
     * Static shortcut that never passes a source, so screens opened this way log the show event
     * without one.
     */
    public static final void launch(Context context, String location) {
        Companion.launch(context, location, null);
    }

    /**
     * Created once per activity. showResult records the clean time and starts the result screen
     * with a provider that has no message, so its tip text is left as inflated.
     */
    private final Runnable mFinishRunnable = () -> showResult(this);

    private final void parseBundle() {
        Intent intent = this.getIntent();
        if (intent.hasExtra("source")) {
            this.mSource = intent.getStringExtra("source");
        }

    }

    private final void trackShowEvent() {
        if (TextUtils.isEmpty(this.mSource)) {
            AnalyticsTracker.trackEvent("event_accelerate_page_show");
        } else {
            AnalyticsTracker.trackEventWithParam("event_accelerate_page_show", "source", this.mSource);
        }

    }

    /**
     * Shows the dialog only when storage permission is missing; otherwise nextCall runs at once.
     * The left button runs nextCall through NextCallWrapper. The right button requests the
     * permission, and the animation then starts from onRequestPermissionsResult instead.
     */
    private final void showSdPermissionDialog(Function0<Unit> nextCall) {
        if (!PermissionUtils.INSTANCE.hasStoragePermission(this)) {
            // The title is the resource string followed directly by a fixed message, with no
            // separator added.
            String title = DrawableResources.getContext(App.Companion).getResources().getString(R.string.phone_permission_dialog_title) + "需要手机存储权限来开启一键加速手机的全部功能";
            ButtonConfig leftBtn = new ButtonConfig("暂不开启", R.drawable.ct_dialog_btn, R.color.common_shallow_text_color, new NextCallWrapper(nextCall));
            ButtonConfig rightBtn = new ButtonConfig("立即开启", R.drawable.ct_dialog_btn_flash, R.color.fun_list_dialog_btn_text_color, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.doInvoke();
                    return Unit.INSTANCE;
                }

                public final void doInvoke() {
                    PermissionUtils.INSTANCE.markRequested(FreAccSpeedActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                    ActivityCompat.requestPermissions(FreAccSpeedActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                }
            });
            FreTowBtnHorizontalDialog dialog = new FreTowBtnHorizontalDialog(title, leftBtn, rightBtn, null, 8, null);
            // Not cancelable, so the user must pick a button; dismissing it would otherwise leave
            // nextCall unrun and the animation never started.
            dialog.setCancelable(false);
            dialog.show(this, "wifi_open");
        } else {
            nextCall.invoke();
        }

    }

    @Override
    public Class<FreMiriLinViewModel> getViewModelClass() {
        return FreMiriLinViewModel.class;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_acc_speed;
    }

    @Override
    public FreBaseTaskRunActivity.RunnableInfo getTaskFinishRunnableInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The same mFinishRunnable instance is returned on every call, together with 0L and the
        // label "accelerate".
        return new FreBaseTaskRunActivity.RunnableInfo(this.mFinishRunnable, 0L, "accelerate");
    }

    @Override
    public AdScene getMAdsPage() {
        return AdScene.ACCELERATE;
    }

    @Override
    public void initView() {
        this.parseBundle();
        this.trackShowEvent();
        this.getBinding().lottie.addAnimatorListener(this);
        // The animation does not start here directly; it waits until startTask has either skipped
        // or resolved the permission step.
        this.startTask(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                this.doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                FreAccSpeedActivity.this.getBinding().lottie.playAnimation();
            }
        });
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animation end is the only trigger for the finish step in this class; cancel and repeat
        // are ignored.
        this.executeTaskFinishRunnable();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed so the destroyed activity no longer receives animator callbacks
        // from the view.
        this.getBinding().lottie.cancelAnimation();
        this.getBinding().lottie.removeAnimatorListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // grantResults is not inspected, so for request code 101 the animation plays whether the
        // permission was granted or denied.
        if (requestCode == 101) {
            this.getBinding().lottie.playAnimation();
        }

    }

    public final void startTask(Function0<Unit> nextCall) {
        Intrinsics.checkNotNullParameter(nextCall, "nextCall");
        MiriLinPrefs prefs = MiriLinPrefs.instance;
        // The first-run flag is cleared right after the dialog is shown, before the user answers,
        // so later launches skip the dialog even if the permission is still missing.
        if (prefs.isFirstAccSpeed(this)) {
            this.showSdPermissionDialog(nextCall);
            prefs.clearFirstAccSpeedFlag(this);
        } else {
            nextCall.invoke();
        }

    }

    private static final void showResult(FreAccSpeedActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MiriLinPrefs.instance.recordCleanTime(this$0);
        FreAccSpeedResultProvider provider = new FreAccSpeedResultProvider((String)null, 1, (DefaultConstructorMarker)null);
        FreResultActivity.Companion.start(this$0, provider, AdScene.ACCELERATE);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void launch(Context context, String location, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (location != null) {
                AnalyticsTracker.trackEventWithParam("event_accelerate_click", "location", location);
            }

            // When the phone was recently cleaned, this activity is not started, though the
            // location click is still logged; the result screen gets a provider with the fixed
            // message instead.
            boolean hasOptimized = MiriLinPrefs.instance.isRecentlyCleaned(context);
            if (hasOptimized) {
                FreAccSpeedResultProvider provider = new FreAccSpeedResultProvider("您已经优化过了");
                FreResultActivity.Companion.start(context, provider, AdScene.ACCELERATE);
            } else {
                Intent intent = new Intent(context, FreAccSpeedActivity.class);
                // The extra is added only for a non-null source, so parseBundle's hasExtra check
                // tells whether one was given.
                if (source != null) {
                    intent.putExtra("source", source);
                }

                context.startActivity(intent);
            }

        }

        // Default-argument overload: bits 2 and 4 of mask stand for an omitted location and source.
        public static void launchWithDefaults(FreAccSpeedActivity.Companion companion, Context context, String location, String source, int mask, Object marker) {
            if ((mask & 2) != 0) {
                location = null;
            }

            if ((mask & 4) != 0) {
                source = null;
            }

            companion.launch(context, location, source);
        }
    }
}
