/*
 * Callback that receives a Wi-Fi error as one message string.
 */
package app.util.network;

public interface WifiErrorListener {
    void onError(String str);
}
