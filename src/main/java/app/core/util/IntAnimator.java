/*
 * Builds integer ValueAnimators that run for 500 ms and strip their own listeners when they end,
 * and lazily holds one shared ArgbEvaluator for colour interpolation.
 */
package app.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 有关 整数的 动画 API.
 *
 */
public final class IntAnimator {

    public static final IntAnimator INSTANCE = new IntAnimator();

    /**
     * The evaluator is created on the first read of the Lazy value and reused after that.
     */
    public static final Lazy<ArgbEvaluator> ARGB_EVALUATOR = LazyKt.lazy(() -> {

        return new ArgbEvaluator();
    });

    public final ValueAnimator createIntAnimator(int startValue, int endValue,
                                                 ValueAnimator.AnimatorUpdateListener updateListener) {
        final ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.addUpdateListener(updateListener);
        animator.setDuration(500);
        // Clearing both kinds of listener on end drops the references to the caller's callbacks;
        // restarting the same animator afterwards reports no updates.
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
            }
        });
        return animator;
    }

}
