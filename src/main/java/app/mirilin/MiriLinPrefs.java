/*
 * Keeps two values in the private memory_clean preferences. The first is the time of the last
 * recorded clean, which isRecentlyCleaned compares against a 30-minute window. The second is the
 * key_first_in_acc_speed flag, which reads true until clearFirstAccSpeedFlag stores false. Writes
 * use commit, so they are stored when the call returns.
 */
package app.mirilin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MiriLinPrefs {
    public static final long cleanIntervalMillis;
    public static final MiriLinPrefs instance;

    static {
        MiriLinPrefs miriLinPrefs = new MiriLinPrefs();
        instance = miriLinPrefs;
        // 30 minutes is 1,800,000 ms.
        cleanIntervalMillis = TimeUnit.MINUTES.toMillis(30L);
    }

    public final SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("memory_clean", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    // True while the last recorded clean lies within the clean interval.
    public final boolean isRecentlyCleaned(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With no stored time, the default 0 makes the difference huge, so the result is false; a
        // stored time in the future gives a negative difference and true.
        return System.currentTimeMillis() - getPrefs(context).getLong("time", 0L) < cleanIntervalMillis;
    }

    public final boolean isFirstAccSpeed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean("key_first_in_acc_speed", true);
    }

    @SuppressLint({"ApplySharedPref"})
    public final void recordCleanTime(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong("time", System.currentTimeMillis());
        editor.commit();
    }

    public final void clearFirstAccSpeedFlag(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("key_first_in_acc_speed", false);
        editor.commit();
    }
}
