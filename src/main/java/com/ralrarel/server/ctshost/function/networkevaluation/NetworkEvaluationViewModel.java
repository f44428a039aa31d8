/*
 * Backs the network evaluation screen and shows an error dialog whenever Wi-Fi is unavailable.
 * While the view model is alive, it listens to the shared WifiController: it registers in the
 * constructor and unregisters in onCleared. The companion finds the current network by matching
 * the active connection's SSID against the scan results. If none matches, it builds a
 * hidden-network record from the connection itself.
 */
package com.ralrarel.server.ctshost.function.networkevaluation;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel;
import com.ralrarel.server.ctshost.function.network.FreIWifiInfo;
import com.ralrarel.server.ctshost.function.network.FreWifiInfoImpl;

import java.util.Arrays;
import java.util.Iterator;

import app.util.network.NetworkStatus;
import app.util.network.WifiController;
import app.util.network.WifiState;
import app.util.network.WifiStateListener;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

@Metadata
public final class NetworkEvaluationViewModel extends FreBaseTaskRunViewModel implements WifiStateListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Once this is true, nothing in the class sets it back to false, so the dialog request stays
     * raised.
     */
    private final MutableLiveData<Boolean> mShowErrorDialog = new MutableLiveData<>();

    public NetworkEvaluationViewModel() {
        // The controller keeps a reference to this listener until onCleared removes it. Without
        // that removal the controller would still call a cleared view model.
        WifiController.Companion.getInstance().addStateListener(this);
        // Handles the case where Wi-Fi is already down when the screen opens, because no state
        // change may arrive later.
        if (!NetworkStatus.instance.isWifiConnected(App.Companion.getInstance())) {
            showErrorDialog();
        }
    }

    private final void showErrorDialog() {
        // Skips posting if the value is already true, so repeated DISABLED or UNKNOWN events do
        // not notify observers again. postValue is used because listener callbacks may arrive off
        // the main thread.
        if (!Intrinsics.areEqual(this.mShowErrorDialog.getValue(), Boolean.TRUE)) {
            this.mShowErrorDialog.postValue(Boolean.TRUE);
        }
    }

    public final MutableLiveData<Boolean> getMShowErrorDialog() {
        return this.mShowErrorDialog;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        WifiController instance = WifiController.Companion.getInstance();
        instance.removeStateListener(this);
    }

    @Override
    public void onStateChanged(WifiState wifiStateListener) {
        // Only DISABLED and UNKNOWN raise the dialog. A null state or any other state is ignored.
        if (wifiStateListener != null && (wifiStateListener == WifiState.DISABLED || wifiStateListener == WifiState.UNKNOWN)) {
            showErrorDialog();
        }
    }

    public static FreIWifiInfo getWifiInfo() {
        return Companion.getCurrentWifiInfo();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FreIWifiInfo getCurrentWifiInfo() {
            WifiController instance = WifiController.Companion.getInstance();
            WifiInfo activeConnection = instance.getActiveConnection();
            // Each scan result is cast to FreIWifiInfo, so the controller's list must hold that
            // type.
            Iterator iterator = instance.getScanResults().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    // TextUtils.equals accepts nulls. When there is no active connection, the
                    // comparison is against null, so only a scan result with a null SSID could
                    // match.
                    if (TextUtils.equals(((FreIWifiInfo) next).getSsid(), activeConnection == null ? null : activeConnection.getSSID())) {
                        return (FreIWifiInfo) next;
                    }
                } else {
                    // With no match and no active connection, no network can be reported.
                    if (activeConnection == null) {
                        return null;
                    }
                    FreWifiInfoImpl wifiInfoImpl = new FreWifiInfoImpl();
                    wifiInfoImpl.setSsid(activeConnection.getSSID());
                    wifiInfoImpl.setName(activeConnection.getSSID());
                    // Marked hidden because the active network was not among the scan results.
                    wifiInfoImpl.setHidden(true);
                    int ipAddress = activeConnection.getIpAddress();
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    // The int stores the lowest byte first, and each byte is masked to 0 to 255 so
                    // sign extension does not matter. For example, 0x0101A8C0 gives 0xC0, 0xA8,
                    // 0x01 and 0x01, which formats as 192.168.1.1.
                    String format = String.format("%d.%d.%d.%d", Arrays.copyOf(new Object[]{Integer.valueOf(ipAddress & 255), Integer.valueOf((ipAddress >> 8) & 255), Integer.valueOf((ipAddress >> 16) & 255), Integer.valueOf((ipAddress >> 24) & 255)}, 4));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    wifiInfoImpl.setIpAddress(format);
                    return wifiInfoImpl;
                }
            }
        }
    }
}
