/*
 * Callback that receives the new WifiState when the Wi-Fi state changes.
 */
package app.util.network;

public interface WifiStateListener {
    void onStateChanged(WifiState wifiState);
}
