package com.ralrarel.server.ctshost.function;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import app.util.network.WifiController;
import app.wifi2.WifiMonitor;

/** The network jobs' input: Wi-Fi in the air, the connection. */
public final class NetInput {

    /**
     * The WifiManagers the app reads: the application's, and those that the app-wide WifiController and
     * WifiMonitor took when first used (in an earlier test of this JVM, perhaps).
     */
    public static Set<WifiManager> wifiManagers() {
        return new LinkedHashSet<>(Arrays.asList(
                (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE),
                WifiController.getInstance().getWifiManager(), WifiMonitor.INSTANCE.getWifiManager$ctshost()));
    }

    public static ScanResult scan(String ssid, String capabilities, int level, int frequency) {
        ScanResult scan = new ScanResult();
        scan.SSID = ssid;
        scan.capabilities = capabilities;
        scan.level = level;
        scan.frequency = frequency;
        return scan;
    }

    /** No network in the air, saved or connected, on each WifiManager the app reads (for the tests that follow, too). */
    public static void offAir() {
        for (WifiManager manager : wifiManagers()) {
            for (WifiConfiguration saved : manager.getConfiguredNetworks()) {
                manager.disableNetwork(saved.networkId);
                manager.removeNetwork(saved.networkId);
            }
            shadowOf(manager).setScanResults(new ArrayList<>());
            shadowOf(manager).setConnectionInfo(ShadowWifiInfo.newInstance());
        }
    }

    /**
     * Wi-Fi on with these networks in the air and none saved, connected to the first at 127.0.0.1 (so the LAN is
     * the loopback's), and the location and phone permissions that reading them takes granted.
     */
    public static void wifi(int linkSpeed, ScanResult... scans) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSSID(scans[0].SSID);
        shadowOf(connection).setRssi(scans[0].level);
        shadowOf(connection).setFrequency(scans[0].frequency);
        shadowOf(connection).setLinkSpeed(linkSpeed);
        shadowOf(connection).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(connection).setSupplicantState(SupplicantState.COMPLETED);
        offAir();
        for (WifiManager manager : wifiManagers()) {
            manager.setWifiEnabled(true);
            shadowOf(manager).setScanResults(Arrays.asList(scans));
            shadowOf(manager).setConnectionInfo(connection);
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(connectivity).setActiveNetworkInfo(info);
    }
}
