/*
 * Holds one app-wide Wi-Fi controller, built lazily on first use, and exposes thin wrappers around
 * the system Wi-Fi manager that the base class provides. The static instanceHolder hands creation
 * to WifiControllerFactory. Both getInstance and Companion.getSharedInstance read that same Lazy,
 * so every caller shares one object. The wrappers read the active connection, check or turn on
 * Wi-Fi, start a scan, and pass on the base class's fetchScanResults.
 */
package app.util.network;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;

import com.ralrarel.server.ctshost.function.network.FreIWifiInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * WIFI管理
 */
public final class WifiController extends WifiControllerBase {
    public static final Companion Companion = new Companion(null);
    public static final Lazy<WifiController> instanceHolder;

    static {
        // The lazy call without a mode uses Kotlin's synchronized default, so the factory runs at
        // most once even if several threads ask first.
        instanceHolder = LazyKt.lazy(WifiControllerFactory.INSTANCE);
    }

    public static WifiController getInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getInstanceHolder() {
        return instanceHolder;
    }

    public WifiController(Context context) {
        super(context);
    }

    /**
     * Only forwards to the plain constructor; the factory calls it with a null marker.
     */
    public WifiController(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WifiController getInstance() {
            return getSharedInstance();
        }

        public final WifiController getSharedInstance() {
            return (WifiController) getInstanceHolder().getValue();
        }
    }

    /**
     * 获取当前连接的WIFI信息，未连接时返回空
     */
    public final WifiInfo getActiveConnection() {
        // A non-null info whose supplicant state is DISCONNECTED is treated as no connection, so
        // callers get null both then and when the manager returns null.
        WifiInfo info = getWifiManager().getConnectionInfo();
        if (info != null && info.getSupplicantState() != SupplicantState.DISCONNECTED)
            return info;
        return null;
    }

    /**
     * 获取WIFI扫描结果
     */
    public List<FreIWifiInfo> getScanResults() {
        return fetchScanResults();
    }

    /**
     * 是否已开启WIFI
     */
    public boolean isWifiEnabled() {
        return getWifiManager().isWifiEnabled();
    }

    public void enableWifi() {
        // The check means setWifiEnabled is only called while Wi-Fi is off.
        if (!getWifiManager().isWifiEnabled()) {
            getWifiManager().setWifiEnabled(true);
        }
    }

    public void startScan() {
        getWifiManager().startScan();
    }
}
