/*
 * Records in shared preferences when each Wi-Fi network was last evaluated, keyed by SSID, and
 * says whether that was within the last 30 minutes. markEvaluated stores the current time under
 * the key from buildKey. isRecentlyEvaluated reads it back from the same fre_network_evaluation
 * file. Networks that share an SSID share one timestamp.
 */
package app.wifi.evaluation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralrarel.server.ctshost.function.network.FreIWifiInfo;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网络测试评估时间戳
 */
public final class EvaluationTimestampStore {
    public static final EvaluationTimestampStore INSTANCE;

    public static final long CACHE_VALID_MILLIS;

    static {
        INSTANCE = new EvaluationTimestampStore();
        // 有效期：30分钟
        CACHE_VALID_MILLIS = TimeUnit.MINUTES.toMillis(30);
    }

    /**
     * 构造网络SSID的唯一id
     */
    public final String buildKey(FreIWifiInfo info) {
        // stringPlus joins the two values, so a null SSID gives the key ending in "null".
        return Intrinsics.stringPlus("fre_network_last_time_", info.getSsid());
    }

    public final SharedPreferences getPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fre_network_evaluation", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return prefs;
    }

    /**
     * 检测网络评估是否仍在有效期内
     */
    public final boolean isRecentlyEvaluated(Context context, FreIWifiInfo info) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(info, "info");
        // A network that was never marked reads 0, so the gap is the whole epoch time and the
        // check is false. Marked at t and checked at t + 29 min, the gap is 29 min <= 30, so it is
        // true; at t + 31 min it is false.
        long lastReported = getPrefs(context).getLong(buildKey(info), 0L);
        return System.currentTimeMillis() - lastReported <= CACHE_VALID_MILLIS;
    }

    /**
     * 更新某网络评估触发计时
     */
    @SuppressLint({ "ApplySharedPref" })
    public final void markEvaluated(Context context, FreIWifiInfo info) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(info, "info");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // commit writes synchronously, so the timestamp is stored before the method returns; its
        // boolean result is ignored.
        editor.putLong(buildKey(info), System.currentTimeMillis()).commit();
    }
}
