/*
 * Defines a Parcelable Wi-Fi network record that exposes SSID, BSSID, IP address, security, signal
 * level, network id and connection state, with setters for the hidden flag, the BSSID and the
 * detailed state, and a merge with another record.
 */
package com.ralrarel.server.ctshost.function.network;

import android.net.NetworkInfo;
import android.os.Parcelable;

import kotlin.Metadata;

@Metadata
public interface FreIWifiInfo extends Parcelable {
    String getBssid();

    String getIpAddress();

    FreIWifiInfo mergeWith(FreIWifiInfo other);

    void setDetailedState(NetworkInfo.DetailedState detailedState);

    void setBssid(String ssid);

    String getSecurity();

    boolean isConnected();

    int level();

    String getSsid();

    int getNetworkId();

    boolean isHidden();

    void setHidden(boolean hidden);
}
