/*
 * Callback that is handed the list of Wi-Fi scan results once they are ready.
 */
package app.util.network;

import com.ralrarel.server.ctshost.function.network.FreIWifiInfo;

import java.util.List;

/**
 * WIFI扫描结果回调
 */
public interface WifiResultsListener {
    void onResultsReady(List<? extends FreIWifiInfo> results);
}
