package com.ralrarel.server.ctshost.function;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import app.util.network.WifiController;
import app.wifi2.WifiMonitor;

/** The network jobs' input (Wi-Fi in the air, the connection) and the home screen they start from. */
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
     * the loopback's).
     */
    public static void wifi(int linkSpeed, ScanResult... scans) throws Exception {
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

    /** Home (the tool dashboard) with location and phone permissions granted; what its first open starts is dropped. */
    public static FreMainActivity home() {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        FreMainActivity home = Robolectric.buildActivity(FreMainActivity.class, new Intent(app, FreMainActivity.class)).setup().get();
        idle(1000);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the first open's own start (speed-up or signal boost) is not the job under test
        }
        return home;
    }

    /** The activity of this type that `from` started (others it started are passed over), created and shown. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                T activity = Robolectric.buildActivity(type, next).setup().get();
                idle(100);
                return activity;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not start " + type.getSimpleName());
    }

    /** Runs the main looper this much further, letting background work land between steps. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    /** Runs the main looper until the background work it waits for has landed (at most about 20 s). */
    public static void idleUntil(BooleanSupplier landed) {
        for (int i = 0; i < 1000 && !landed.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
