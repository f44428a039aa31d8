/*
 * Callback that carries no data; onTriggered only signals that an event happened.
 */
package app.util.network;

public interface WifiTriggerListener {
    void onTriggered();
}
