/*
 * Connects the device to a Wi-Fi network through the framework WifiManager. Both entry points look
 * up a saved configuration for the SSID through WifiMonitor and reuse it when one exists.
 * Otherwise they build a new WifiConfiguration from the SSID, the password and a cipher type that
 * securityOf derives from a capabilities string. connectNetwork then drops any current connection,
 * waits one second, and either enables the saved network or adds, saves and enables the new one.
 * Every method is static and none keeps state between calls.
 */
package app.wifi2;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

public final class WifiConnector {
    public static final WifiConnector instance = new WifiConnector();

    /**
     * Cipher kinds produced by securityOf; INVALID comes from an empty capabilities string and
     * makes buildConfiguration set only the SSID and priority.
     */
    public enum WifiCipher {
        WIFICIPHER_WEP,
        WIFICIPHER_WPA,
        WIFICIPHER_NOPASS,
        WIFICIPHER_INVALID;

    }

    // Drops the current connection, then enables the saved network or adds and enables a new one.
    public static final boolean connectNetwork(WifiConfiguration wifiConfiguration, Context context) {
        // "wifi" is the value of Context.WIFI_SERVICE; a null service makes the method return
        // false without doing anything.
        Object systemService = context.getSystemService("wifi");
        if (systemService != null) {
            WifiManager wifiManager = (WifiManager) systemService;
            // A disconnect followed by a one-second SystemClock.sleep comes before the switch, so
            // this call blocks its thread for at least a second whenever connection info is
            // present.
            if (wifiManager.getConnectionInfo() != null) {
                wifiManager.disconnect();
                SystemClock.sleep(1000L);
            }
            // A networkId other than -1 counts as already saved; -1 is added as a new network.
            if (wifiConfiguration.networkId != -1) {
                // Passing true asks the framework to disable other networks while connecting; the
                // result comes from enableNetwork alone, and the return value of updateNetwork is
                // not checked.
                boolean enableNetwork = wifiManager.enableNetwork(wifiConfiguration.networkId, true);
                wifiManager.updateNetwork(wifiConfiguration);
                return enableNetwork;
            }
            int addNetwork = wifiManager.addNetwork(wifiConfiguration);
            // addNetwork returns -1 on failure.
            if (addNetwork == -1) {
                return false;
            }
            // Persists the newly added network before enabling it by the id that addNetwork
            // returned.
            wifiManager.saveConfiguration();
            return wifiManager.enableNetwork(addNetwork, true);
        }
        return false;
    }

    public static final WifiConfiguration buildConfiguration(String ssid, String password, WifiCipher cipher) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // A high priority value ranks this configuration above other saved networks.
        wifiConfiguration.priority = 999999;
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        // The framework expects plain-text SSIDs in quotes, so "Home" is stored as "\"Home\""; the
        // WEP key and pre-shared key below get the same quoting.
        wifiConfiguration.SSID = "\"" + ssid + "\"";
        // NOPASS sets only KeyMgmt.NONE and never reads password, so connectOpen can pass null.
        if (cipher == WifiCipher.WIFICIPHER_NOPASS) {
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        if (cipher == WifiCipher.WIFICIPHER_WEP) {
            // WEP stores the quoted password as key 0 and also uses KeyMgmt.NONE, with all four
            // group ciphers allowed.
            wifiConfiguration.wepKeys[0] = "\"" + password + "\"";
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;
        }
        if (cipher == WifiCipher.WIFICIPHER_WPA) {
            // WPA covers every capabilities string containing WPA, WPA2 or WPS, using WPA_PSK with
            // TKIP and CCMP for both pairwise and group ciphers.
            wifiConfiguration.preSharedKey = "\"" + password + "\"";
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        }
        return wifiConfiguration;
    }


    public static final WifiCipher securityOf(String capabilities) {
        // capabilities must be non-null, because length() is read before any null check.
        if (capabilities.length() == 0) {
            return WifiCipher.WIFICIPHER_INVALID;
        }
        // WEP is tested first, so a string containing both WEP and WPA yields WEP. Examples:
        // "[WPA2-PSK-CCMP][ESS]" gives WPA, and "[ESS]" gives NOPASS.
        if (containsText(capabilities, "WEP", false, 2, null)) {
            return WifiCipher.WIFICIPHER_WEP;
        } else if (containsText(capabilities, "WPA", false, 2, null) || containsText(capabilities, "WPA2", false, 2, null) || containsText(capabilities, "WPS", false, 2, null)) {
            return WifiCipher.WIFICIPHER_WPA;
        } else {
            return WifiCipher.WIFICIPHER_NOPASS;
        }
    }

    public static final WifiConfiguration findSavedConfiguration(String ssid, Context context) {
        // Delegates the lookup to WifiMonitor's saved networks; a null result means the SSID has
        // no saved entry, and the callers then build a new configuration.
        return WifiMonitor.instance.getSavedNetwork(ssid);
    }

    public static void connectOpen(String ssid, String password, Context context) {
        // A saved configuration for the SSID is reused; otherwise an open configuration is built.
        // Any failure is printed and swallowed, and the boolean from connectNetwork is dropped, so
        // the caller learns nothing of the outcome.
        try {
            WifiConfiguration savedConfiguration = findSavedConfiguration(ssid, context);
            if (savedConfiguration != null) {
                connectNetwork(savedConfiguration, context);
            } else {
                connectNetwork(buildConfiguration(ssid, null, WifiCipher.WIFICIPHER_NOPASS), context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void connectSecured(String ssid, String password, String capabilities, Context context) {
        try {
            WifiConfiguration savedConfiguration = findSavedConfiguration(ssid, context);
            // A saved configuration wins even when a password is given, so the password and
            // capabilities only matter for networks not yet saved.
            if (savedConfiguration == null) {
                connectNetwork(buildConfiguration(ssid, password, securityOf(capabilities)), context);
            } else {
                connectNetwork(savedConfiguration, context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

	// Case-sensitive check; the last three parameters are not used.
	public static boolean containsText(String text, String other, boolean ignoreCase, int mask, Object unused) {
		// Null text gives false, while a null other would throw from String.contains.
		if (text == null) {
			return false;
		}
		return text.contains(other);
	}



}
