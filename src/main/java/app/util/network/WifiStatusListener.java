/*
 * Callback for changes to the Wi-Fi enabled flag and for status messages.
 */
package app.util.network;

public interface WifiStatusListener {
    void onEnabledChanged(boolean enabled);
    void onMessage(String message);
}
