/*
 * Decides at startup whether the app runs in strict verify mode and, once that mode is lifted,
 * runs deferred SDK setup. When userAllowed holds, init resets the page_default policy
 * preferences; otherwise it registers a listener on them. When the listener sees
 * strict_verify_mode or disable_android_id turn false, it calls initByStrictMode and
 * initByAndroidId, and each of these runs its body once. The listener is removed once both have
 * run.
 */
package app.verify;

import android.content.SharedPreferences;
import android.os.Build;

import com.zenralix.policy.PolicyManager;
import com.ralrarel.server.ctshost.App;

import util.log.DebugLog;
import app.signal2.SignalReader;
import app.splash.prefs.SplashPrefs;
import app.wifi.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;
import lib.sdk.util.DisplayUtils;
import shared.sdk.stats.AnalyticsTracker;
import sdk.device.DeviceConfig;
import sdk.policy.PolicyBootstrap;

/**
 * 负责初始化 verify mode
 */
public final class VerifyManager {

    public static final VerifyManager INSTANCE = new VerifyManager();

    /**
     * Computed once when the class loads, so later changes to the splash preferences are not seen.
     */
    public static final boolean userAllowed = SplashPrefs.instance
            .isPermissionMissing(App.Companion.getContext());

    public static boolean strictVerifyMode = false;

    public static boolean disableAndroidId = false;

    public static boolean initialized = false;

    public static boolean strictInitialized = false;

    static {
        // Strict mode needs API 26 or higher and the compile-time flag. Disabling the Android ID
        // also needs strict mode and its own flag, which is off, so disableAndroidId starts false.
        strictVerifyMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && FlagConstants.VERIFY_MODE;
        disableAndroidId = strictVerifyMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && FlagConstants.DISABLE_ANDROIDID;
        // Held in a static final field so the same instance can later be unregistered in
        // initByAndroidId. SharedPreferences keeps only weak references to its listeners, so this
        // field is also what keeps the listener alive.
        preferenceListener = (sharedPreferences, key) -> onPreferenceChanged(sharedPreferences, key);
    }

    public static final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public static final void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        DebugLog.log("mars", "receive sp changed key is " + key);
        // A null key, which Android sends from API 30 when the file is cleared, is handled as a
        // strict mode change, and only a switch to false acts. Strict setup runs first so that its
        // flag is already set when initByAndroidId checks whether to unregister.
        if (key == null || Intrinsics.areEqual(key, "strict_verify_mode")) {
            boolean strictVerifyMode = sharedPreferences.getBoolean("strict_verify_mode", true);
            if (strictVerifyMode) {
                return;
            }
            DebugLog.log("mars", "receive strict changed " + VerifyManager.INSTANCE.isStrictVerifyMode());
            VerifyManager.INSTANCE.initByStrictMode();
            VerifyManager.INSTANCE.initByAndroidId();
        } else if (key == null || Intrinsics.areEqual(key, "disable_android_id")) {
            // The default true means a missing key also leaves things alone.
            boolean enable = sharedPreferences.getBoolean("disable_android_id", true);
            if (enable) {
                return;
            }
            DebugLog.log("mars", "receive disable android id changed " + VerifyManager.INSTANCE.shouldDisableAndroidId());
            VerifyManager.INSTANCE.initByAndroidId();
        }
    }

    public final boolean isAndroidIdDisabled() {
        return disableAndroidId;
    }

    public final boolean shouldDisableAndroidId() {
        // Reads page_default only when userAllowed is false and strict mode holds, with the static
        // flag as fallback; otherwise the result is false.
        return !userAllowed && isStrictVerifyMode() ? PolicyManager.get().getPreference("page_default")
                .getBoolean("disable_android_id", disableAndroidId) : false;
    }

    public final boolean isStrictVerifyMode() {
        boolean strict = false;
        // When userAllowed holds the result is false and nothing is read; otherwise the stored
        // value wins, with the static strict flag as its default.
        if (!userAllowed) {
            // 读取失败时保持严格模式
            strict = true;
            try {
                strict = PolicyManager.get().getPreference("page_default")
                        .getBoolean("strict_verify_mode", strictVerifyMode);
            } catch (Exception e) {
            }
        }
        return strict;
    }

    public final boolean isVerifyMode() {
        return strictVerifyMode;
    }

    public final void init() {
        // With userAllowed the stored flags are reset to false and no listener is registered;
        // otherwise changes to page_default are watched.
        if (userAllowed) {
            resetPreferences();
        } else {
            PolicyManager.get().getPreference("page_default").registerOnSharedPreferenceChangeListener(preferenceListener);
        }
        DebugLog.log("mars", "strict mode is " + isStrictVerifyMode());
        DebugLog.log("mars", "disable android id is " + shouldDisableAndroidId());
        DebugLog.log("mars", "user allowed is " + userAllowed);
        // The MAC address is read only when neither strict mode nor the Android ID block applies.
        if (!isStrictVerifyMode() && !shouldDisableAndroidId()) {
            DebugLog.log("mars", "mac address is " + DisplayUtils.getMacAddress("wlan0"));
        }
    }

    public final synchronized void initByAndroidId() {
        // The initialized flag makes the SDK startup run once, and synchronized keeps two listener
        // callbacks from both entering it.
        if (!initialized) {
            initialized = true;
            DebugLog.log("mars", "initByAndroidId() called state:" + DebugLog.INSTANCE.getState() +
                    " androidId:" + DisplayUtils.getDeviceId(App.Companion.getContext().getApplicationContext()));
            AnalyticsTracker.initialize();
            AnalyticsTracker.activate();
            PolicyBootstrap.init();
            PolicyManager.get().updateNow(null);
        }
        // 两种初始化都完成后不再监听配置变化
        if (strictInitialized && initialized) {
            PolicyManager.get().getPreference("page_default").unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
    }

    // 只能执行一次
    public final synchronized void initByStrictMode() {
        // Runs its four setup calls once; later calls return at once and never unregister the
        // listener, which initByAndroidId handles.
        if (!strictInitialized) {
            strictInitialized = true;
            AppContextHolder.Companion.init(App.Companion.getContext());
            DeviceConfig.init(App.Companion.getContext().getApplicationContext(), true);
            App.Companion.getContext().initBugly();
            SignalReader.INSTANCE.startSignalListening(App.Companion.getContext());
        }
    }

    public final void resetPreferences() {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        PolicyManager.get().getPreference("page_default")
                .edit()
                .putBoolean("strict_verify_mode", false)
                .putBoolean("disable_android_id", false)
                .commit();
    }
}
