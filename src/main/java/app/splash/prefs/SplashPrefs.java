/*
 * Keeps one-shot boolean flags for the splash flow in the app-private "fre_splash" preferences
 * file. Flags are only ever set to true, never cleared. One policy flag is written to a separate
 * "splash" file instead. setFlag writes synchronously with commit, while markPolicyShown writes
 * asynchronously with apply.
 */
package app.splash.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.util.PermissionChecker;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SplashPrefs {
    public static final SplashPrefs instance = new SplashPrefs();

    public final SharedPreferences getPrefs(Context context) {
        // The "fre_splash" file is private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("fre_splash", Context.MODE_PRIVATE);
        // Kotlin intrinsic that throws if the framework call returned null.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    @SuppressLint("ApplySharedPref")
    public final void setFlag(Context context, String key) {
        // commit blocks until the write is done, so the flag is stored before the call returns.
        // The lint suppression silences the warning to use apply.
        getPrefs(context).edit().putBoolean(key, true).commit();
    }

    public final boolean isPermissionMissing(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Negates PermissionChecker.shouldShowPolicy, so it is true exactly when that check is
        // false.
        return !PermissionChecker.INSTANCE.shouldShowPolicy(context);
    }

    public final boolean hasOpenedApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean("has_open_app", false);
    }

    public final boolean isPermissionDesShown(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean("permission_des_dialog", false);
    }

    public final void markPolicyShown(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Writes to the "splash" file rather than "fre_splash", so getPrefs and its readers never
        // see this flag.
        context.getSharedPreferences("splash", Context.MODE_PRIVATE).edit().putBoolean("has_shown_policy", true).apply();
    }

    public final void markAppOpened(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        setFlag(context, "has_open_app");
    }

    public final void markPermissionDesShown(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        setFlag(context, "permission_des_dialog");
    }
}
