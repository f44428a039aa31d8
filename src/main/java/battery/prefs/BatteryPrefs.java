/*
 * Stores the time of the last battery check in a private "battery" preferences file and reports
 * whether that check falls within the last 30 minutes.
 */
package battery.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BatteryPrefs {
    public static final BatteryPrefs instance = new BatteryPrefs();

    /**
     * 30 minutes, which is 1,800,000 ms.
     */
    public static final long recentWindowMs = TimeUnit.MINUTES.toMillis(30);

    public final SharedPreferences getPrefs(Context context) {
        SharedPreferences sp = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return sp;
    }

    public final boolean wasCheckedRecently(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing key gives 0, so the elapsed time is huge and the result is false. A check 20
        // minutes ago gives 1,200,000 < 1,800,000, which is true.
        long lastCheck = getPrefs(context).getLong("time", 0L);
        return System.currentTimeMillis() - lastCheck < recentWindowMs;
    }

    @SuppressLint("ApplySharedPref")
    public final void recordCheckTime(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong("time", System.currentTimeMillis());
        // commit writes synchronously, which is why the lint warning is suppressed above.
        editor.commit();
    }
}
