package app.host.main.core.util;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.function.network.FreIWifiInfo;
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationViewModel;

import app.mirilin.MiriLinPrefs;
import app.wifi.evaluation.EvaluationTimestampStore;
import battery.prefs.BatteryPrefs;
import clean.timer.CleanTimer;

/**
 * Whether a feature ran recently enough to be left out of the recommendations.
 */
public final class FeatureCooldown {
    public static boolean isDeepAccInCd() {
        return CleanTimer.instance.wasCleanedRecently();
    }

    public static boolean isAccSpeedInCd() {
        return MiriLinPrefs.instance.isRecentlyCleaned(App.Companion.getContext());
    }

    public static boolean isSuperPowerSaveInCd() {
        return BatteryPrefs.instance.wasCheckedRecently(App.Companion.getContext());
    }

    /**
     * The current Wi-Fi network was evaluated within the result's validity; false without Wi-Fi.
     */
    public static boolean isNetworkScoreInCd() {
        FreIWifiInfo info = NetworkEvaluationViewModel.Companion.getCurrentWifiInfo();
        return info != null && EvaluationTimestampStore.INSTANCE.isRecentlyEvaluated(App.Companion.getContext(), info);
    }
}
