/*
 * Wraps one Wi-Fi access point built from a ScanResult: its SSID, a security code taken from the
 * capabilities string, and a signal level. update(ScanResult) merges another result for the same
 * network and keeps the stronger level. update(WifiInfo, …) links the entry to the live connection
 * when the network ids match. networkId starts at -1, which that overload treats as no match.
 */
package app.wifi.evaluation.model;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * WIFI扫描结果
 */
public class ScanResultEntry {
    public int security; // 0：无，1：WEP，2：PSK，3：EAP
    public int networkId;
    public int level;
    public String ssid;
    public WifiInfo connectionInfo;

    public ScanResultEntry(ScanResult scanResult) {
        this.ssid = scanResult.SSID;
        this.security = parseSecurity(scanResult);
        this.networkId = -1;
        this.level = scanResult.level;
    }

    public final int parseSecurity(ScanResult scanResult) {
        // Order matters: capabilities that contain both WEP and PSK count as WEP, PSK with EAP
        // counts as PSK, and none of the three gives 0.
        if (scanResult.capabilities.contains("WEP")) {
            return 1; // 1：WEP
        } else if (scanResult.capabilities.contains("PSK")) {
            return 2; // 2：PSK
        } else if (scanResult.capabilities.contains("EAP")) {
            return 3; // 3：EAP
        } else {
            return 0; // 0：无
        }
    }

    public boolean update(ScanResult scanResult) {
        if (this.ssid.equals(scanResult.SSID) && this.security == parseSecurity(scanResult)) {
            // compareSignalLevel is positive when the first level is stronger, so level only
            // rises. A stored -70 with a new -55 becomes -55, while a new -80 leaves -70.
            if (WifiManager.compareSignalLevel(scanResult.level, this.level) > 0) {
                this.level = scanResult.level;
            }
            // Returns true whenever SSID and security match, whether or not the level changed.
            return true;
        }
        return false;
    }

    public void update(WifiInfo wifiInfo, NetworkInfo.DetailedState detailedState) {
        // On a match, the connection's RSSI replaces level; otherwise any connectionInfo held from
        // before is dropped.
        if (wifiInfo != null && this.networkId != -1 && this.networkId == wifiInfo.getNetworkId()) {
            this.level = wifiInfo.getRssi();
            this.connectionInfo = wifiInfo;
        } else if (this.connectionInfo != null) {
            this.connectionInfo = null;
        }
    }

    public int getSecurity() {
        return this.security;
    }
}
