/*
 * Opens the system usage-access settings and plays a timed two-step guide before finishing.
 * onCreate finds both step views, hides them, sizes each to the full screen, then calls
 * requestReadNetworkStats. That call launches settings, brings this task back to the front and
 * schedules showStep1 after 1 s. showStep1 fades step 1 in over 1 s and schedules showStep2 3 s
 * later. showStep2 swaps to step 2, fades it in and schedules runFinish after another 3 s, about 7
 * s in all. Each delayed step checks isActivityAlive first, and tapping step 2 finishes early.
 */
package com.ralrarel.server.ctshost.function.deepacc;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrarel.server.ctshost.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.sdk.util.DisplayUtils;

@Metadata
public final class FreUsageSettingActivity extends AppCompatActivity {
    public static final FreUsageSettingActivity.UsageSettingLauncher Companion = new FreUsageSettingActivity.UsageSettingLauncher(null);
    /**
     * Created on the thread that constructs the activity, so the delayed step changes run on that
     * thread's looper.
     */
    private final Handler handler = new Handler();
    /**
     * Full-screen guide layers, assigned in onCreate. Every later method throws if either is still
     * unset.
     */
    private View step1View;
    private View step2View;

    // Brings this task back in front of the opened settings screen.
    private final void moveTaskToFont() {
        ActivityManager activityManager;
        try {
            // Without an ActivityManager service, the method returns without reordering.
            Object systemService = getSystemService("activity");
            if (systemService instanceof ActivityManager) {
                activityManager = (ActivityManager) systemService;
            } else {
                activityManager = null;
            }
            if (activityManager == null) {
                return;
            }
            activityManager.moveTaskToFront(getTaskId(), 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private final void requestReadNetworkStats(Context context) {
        try {
            // NEW_TASK opens the settings screen in its own task, so this activity's task can then
            // be moved in front of it.
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            moveTaskToFont();
            // If starting settings throws, no step is ever scheduled and the activity finishes.
            this.handler.postDelayed(() -> showStep1(), 1000L);
        } catch (Throwable e) {
            e.printStackTrace();
            runFinish();
        }
    }

    private final void runFinish() {
        // Skips finish if the activity is already finishing or destroyed, since delayed calls can
        // arrive late.
        if (DisplayUtils.isActivityAlive(this)) {
            finish();
        }
    }

    private final void showStep1() {
        if (!DisplayUtils.isActivityAlive(this)) {
            return;
        }
        View step1 = this.step1View;
        if (step1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step1View");
            throw null;
        }
        step1.setVisibility(View.VISIBLE);
        View step2 = this.step2View;
        if (step2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step2View");
            throw null;
        }
        step2.setVisibility(View.GONE);
        // Fades alpha from 0 to 1 over the duration, feeding each frame's value to
        // onStep1AlphaUpdate.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(animation -> onStep1AlphaUpdate(this, animation));
        animator.setDuration(1000L);
        animator.start();
        // Step 2 appears 3 s after step 1 starts: a 1 s fade, then about 2 s fully visible.
        this.handler.postDelayed(() -> showStep2(), 3000L);
    }

    private static final void onStep1AlphaUpdate(FreUsageSettingActivity this$0, ValueAnimator animation) {
        Float f;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Object animatedValue = animation.getAnimatedValue();
        // ofFloat produces Float values, so this check only guards the cast.
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        } else {
            f = null;
        }
        if (f == null) {
            return;
        }
        float floatValue = f.floatValue();
        View view = this$0.step1View;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step1View");
            throw null;
        }
        view.setAlpha(floatValue);
    }

    private final void showStep2() {
        if (!DisplayUtils.isActivityAlive(this)) {
            return;
        }
        View step1 = this.step1View;
        if (step1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step1View");
            throw null;
        }
        step1.setVisibility(View.GONE);
        View step2 = this.step2View;
        if (step2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step2View");
            throw null;
        }
        step2.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(animation -> onStep2AlphaUpdate(this, animation));
        animator.setDuration(1000L);
        animator.start();
        // Finishes 3 s after step 2 appears, unless a tap on step 2 finishes first.
        this.handler.postDelayed(() -> runFinish(), 3000L);
    }

    private static final void onStep2AlphaUpdate(FreUsageSettingActivity this$0, ValueAnimator animation) {
        Float f;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Object animatedValue = animation.getAnimatedValue();
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        } else {
            f = null;
        }
        if (f == null) {
            return;
        }
        float floatValue = f.floatValue();
        View view = this$0.step2View;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step2View");
            throw null;
        }
        view.setAlpha(floatValue);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fre_usage_setting_activity);
        View rootStep1 = findViewById(R.id.root_step1);
        Intrinsics.checkNotNullExpressionValue(rootStep1, "findViewById<View>(R.id.root_step1)");
        this.step1View = rootStep1;
        View rootStep2 = findViewById(R.id.root_step2);
        Intrinsics.checkNotNullExpressionValue(rootStep2, "findViewById<View>(R.id.root_step2)");
        this.step2View = rootStep2;
        View step1 = this.step1View;
        if (step1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step1View");
            throw null;
        }
        step1.setVisibility(View.GONE);
        ViewGroup.LayoutParams step1Params = step1.getLayoutParams();
        // Sets each step view to the screen's width and height in onCreate, before the first
        // layout pass picks the params up.
        step1Params.width = DisplayUtils.getScreenWidth(step1.getContext());
        step1Params.height = DisplayUtils.getScreenHeight(step1.getContext());
        View step2 = this.step2View;
        if (step2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step2View");
            throw null;
        }
        step2.setVisibility(View.GONE);
        ViewGroup.LayoutParams step2Params = step2.getLayoutParams();
        step2Params.width = DisplayUtils.getScreenWidth(step2.getContext());
        step2Params.height = DisplayUtils.getScreenHeight(step2.getContext());
        FreUsageSettingActivity activity = this;
        // Only step 2 responds to taps; a tap ends the guide early.
        step2.setOnClickListener(clicked -> onStep2Click(activity, clicked));
        // Settings are opened from onCreate, so the guide plays once per creation of this
        // activity.
        requestReadNetworkStats(this);
    }

    private static final void onStep2Click(FreUsageSettingActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending handler posts are not cancelled here; the delayed steps rely on their own
        // isActivityAlive checks.
        View step1 = this.step1View;
        if (step1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step1View");
            throw null;
        }
        step1.clearAnimation();
        View step2 = this.step2View;
        if (step2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step2View");
            throw null;
        }
        step2.clearAnimation();
    }

    @Metadata
    public static final class UsageSettingLauncher {
        public UsageSettingLauncher() {
        }

        /**
         * Plain explicit start from an Activity, so no NEW_TASK flag is needed.
         */
        public final void startUsageSettings(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, FreUsageSettingActivity.class));
        }

        public UsageSettingLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
