/*
 * The constructor registers the receiver on the application context. Each WIFI_STATE_CHANGED
 * broadcast is mapped by stateOf and delivered to every registered listener in registration order.
 * Listeners live in a copy-on-write list, so a callback can add or remove listeners without
 * disturbing the delivery in progress. Subclasses read networks through fetchScanResults, which
 * builds each record from a scan result together with the current connection.
 */
package app.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ralrarel.server.ctshost.function.network.FreIWifiInfo;
import com.ralrarel.server.ctshost.function.network.FreWifiInfoImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the system WifiManager, turns its scan results into FreIWifiInfo records and passes WIFI
 * on/off changes to the registered listeners. The receiver stays registered for the app's life.
 */
public abstract class WifiControllerBase {
    private final WifiManager wifiManager;
    private final List<WifiStateListener> stateListeners = new CopyOnWriteArrayList<>();

    public WifiControllerBase(Context context) {
        // Registering on the application context keeps the receiver from holding whatever activity
        // was passed in.
        Context appContext = context.getApplicationContext();
        this.wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A broadcast without the extra falls back to WIFI_STATE_UNKNOWN, which maps to
                // UNKNOWN.
                WifiState state = stateOf(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN));
                // This iterates a snapshot, so listeners added or removed by a callback take
                // effect from the next broadcast.
                for (WifiStateListener listener : stateListeners) {
                    listener.onStateChanged(state);
                }
            }
        }, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    private static WifiState stateOf(int wifiState) {
        switch (wifiState) {
            case WifiManager.WIFI_STATE_ENABLING:
                return WifiState.ENABLING;
            case WifiManager.WIFI_STATE_ENABLED:
                return WifiState.ENABLED;
            case WifiManager.WIFI_STATE_DISABLING:
                return WifiState.DISABLING;
            case WifiManager.WIFI_STATE_DISABLED:
                return WifiState.DISABLED;
            // Any value outside the four known states, including WIFI_STATE_UNKNOWN itself,
            // becomes UNKNOWN.
            default:
                return WifiState.UNKNOWN;
        }
    }

    public final WifiManager getWifiManager() {
        return this.wifiManager;
    }

    protected final List<FreIWifiInfo> fetchScanResults() {
        List<FreIWifiInfo> results = new ArrayList<>();
        List<ScanResult> scanResults = this.wifiManager.getScanResults();
        // A null scan list gives an empty list, so callers never get null.
        if (scanResults == null) {
            return results;
        }
        // The connection is read once per call, so every record is built with the same connection
        // snapshot.
        WifiInfo connection = this.wifiManager.getConnectionInfo();
        for (ScanResult scanResult : scanResults) {
            results.add(new FreWifiInfoImpl(scanResult, connection));
        }
        return results;
    }

    public final void addStateListener(WifiStateListener listener) {
        // Adding the same listener twice keeps a single entry, so it is called once per broadcast.
        if (!this.stateListeners.contains(listener)) {
            this.stateListeners.add(listener);
        }
    }

    public final void removeStateListener(WifiStateListener listener) {
        // Removing a listener that isn't registered does nothing.
        this.stateListeners.remove(listener);
    }

    /**
     * Adds the listener, or removes it when it is already registered: FreToolManagerViewModel calls
     * this once in init and once more in onCleared.
     */
    public final void updateListener(WifiStateListener listener) {
        // remove returns true only when the listener was present. So the first call adds it, the
        // second takes it out, and a third would add it again.
        if (!this.stateListeners.remove(listener)) {
            this.stateListeners.add(listener);
        }
    }
}
