/*
 * Small UI helpers reached through the static Companion: a main-thread check, dp to pixel
 * conversion and an activity liveness test.
 */
package app.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UiUtils {

    public static final UiHelper Companion = new UiHelper(null);

    @Metadata
    public static final class UiHelper {
        public UiHelper() {
        }

        public /* synthetic */ UiHelper(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isMainThread() {
            return Looper.getMainLooper().getThread() == Thread.currentThread();
        }

        public final int dpToPx(Context context, int dp) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Adding 0.5 before the cast rounds to nearest for non-negative values: 10 dp at
            // density 2.75 is 27.5, which gives 28 px.
            return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
        }

        public final boolean isActivityAlive(Activity activity) {
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone; a
            // null activity counts as not alive.
            if (activity != null && !activity.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed())) {
                return true;
            }
            return false;
        }
    }
}
