/*
 * Helpers for Wi-Fi lists and saved networks. They delete saved configurations by SSID, turn a
 * signal level into a strength label, and order scan results so the connected network comes first.
 * currentConfig is a shared static slot that is read through getCurrentConfig.
 */
package app.util.network;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.ralrarel.server.ctshost.function.network.FreIWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WifiUtils {
    public static WifiConfiguration currentConfig;

    public static final WifiUtils INSTANCE = new WifiUtils();

    /**
     * 根据SSID(网络名称)删除已配置网络
     */
    public static final void removeNetworksBySsid(WifiManager wifiManager, String targetSsid) {
        Intrinsics.checkNotNullParameter(wifiManager, "wifiManager");
        Intrinsics.checkNotNullParameter(targetSsid, "targetSsid");

        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        // WIFI关闭或获取失败时可能为空
        if (configuredNetworks == null) {
            // getConfiguredNetworks can return null, and then nothing is removed.
            return;
        }
        for (WifiConfiguration cfg : configuredNetworks) {
            if (Intrinsics.areEqual(cfg.SSID, targetSsid)) {
                int networkId = cfg.networkId;
                // Each matching entry is removed and saved at once, so several saved entries with
                // the same SSID are all deleted. The match is exact, so targetSsid must equal
                // cfg.SSID as stored, including any quotes.
                wifiManager.removeNetwork(networkId);
                wifiManager.saveConfiguration();
            }
        }
    }

    /**
     * WIFI信号等级转等级描述文本
     */
    public final String levelToText(int level) {
        // Only the magnitude counts. For level -60, |-60| is 60, which is not below 50 but is
        // below 75, giving 中. A magnitude of 90 or more gives 微弱.
        return (Math.abs(level) < 50) ? "强" : (Math.abs(level) < 75) ? "中" : (Math.abs(level) < 90) ? "弱" : "微弱";
    }

    /**
     * 将连接WIFI排序至首位
     */
    public final List<FreIWifiInfo> sortConnectedFirst(List<? extends FreIWifiInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Sorts the caller's own list in place, strongest level first.
        Collections.sort(list, WifiUtils::compareBySignal);
        List<FreIWifiInfo> result = new ArrayList<>();
        for (FreIWifiInfo info : list) {
            // Skips entries that are already in result by equals, which drops duplicates.
            if (result.contains(info))
                continue;
            if (info.isConnected()) {
                // A connected entry goes to index 0, ahead of stronger networks added earlier. If
                // more than one entry is connected, the last one met ends up first.
                result.add(0, info);
            } else {
                result.add(info);
            }
        }
        return result;
    }

    public static final int compareBySignal(FreIWifiInfo o1, FreIWifiInfo o2) {
        // Sorts by level, highest first. For o1 at -40 and o2 at -70, the result is -70 - (-40) =
        // -30, which is negative, so -40 sorts first.
        return o2.level() - o1.level();
    }

    public final WifiConfiguration getCurrentConfig() {
        return currentConfig;
    }
}
