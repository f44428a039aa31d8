/*
 * Holds one Wi-Fi network's name, quoted SSID, BSSID, IP address, security capabilities, signal
 * level and connection state, and passes it between components as a Parcelable. The scan-result
 * constructor fills it from a ScanResult, and also from the WifiInfo when that network is the
 * active connection. mergeWith folds a second record of the same network into this one. The parcel
 * reader and writer must keep the same field order.
 */
package com.ralrarel.server.ctshost.function.network;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.Formatter;

import kotlin.Metadata;

/**
 * One Wi-Fi network: a scan result, or a record built from the active connection.
 */
@Metadata
public final class FreWifiInfoImpl implements FreIWifiInfo {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    public static final Parcelable.Creator<FreWifiInfoImpl> CREATOR = new Parcelable.Creator<FreWifiInfoImpl>() {
        @Override
        public FreWifiInfoImpl createFromParcel(Parcel in) {
            FreWifiInfoImpl info = new FreWifiInfoImpl();
            info.name = in.readString();
            info.ssid = in.readString();
            info.bssid = in.readString();
            info.ipAddress = in.readString();
            info.security = in.readString();
            info.level = in.readInt();
            info.networkId = in.readInt();
            // The flag travels as the int 1 or 0, because writeToParcel writes it with writeInt.
            info.hidden = in.readInt() != 0;
            String state = in.readString();
            // A null string means no state was set; otherwise the enum name written by
            // writeToParcel is mapped back to the state.
            info.detailedState = state == null ? null : NetworkInfo.DetailedState.valueOf(state);
            return info;
        }

        @Override
        public FreWifiInfoImpl[] newArray(int size) {
            return new FreWifiInfoImpl[size];
        }
    };

    private String name;
    private String ssid;
    private String bssid;
    private String ipAddress;
    private String security;
    private int level;
    /**
     * Stays -1 until a connection is seen, so a network that is not connected has no id.
     */
    private int networkId = -1;
    private boolean hidden;
    private NetworkInfo.DetailedState detailedState;

    public FreWifiInfoImpl() {
    }

    /**
     * The SSID is kept quoted, as WifiInfo.getSSID() gives it, so callers can match a scan result
     * to the active connection; the name is the bare SSID.
     */
    public FreWifiInfoImpl(ScanResult scanResult, WifiInfo connection) {
        this.name = scanResult.SSID;
        this.ssid = "\"" + scanResult.SSID + "\"";
        this.bssid = scanResult.BSSID;
        this.security = scanResult.capabilities;
        this.level = scanResult.level;
        // An empty or null SSID marks the network as hidden.
        this.hidden = TextUtils.isEmpty(scanResult.SSID);
        // The quoted SSID is compared with the connection's, so only the connected network gets
        // the state, id and address.
        if (connection != null && TextUtils.equals(this.ssid, connection.getSSID())) {
            this.detailedState = NetworkInfo.DetailedState.CONNECTED;
            this.networkId = connection.getNetworkId();
            // The int address is in the byte order formatIpAddress expects: 0x0100A8C0 becomes
            // 192.168.0.1.
            this.ipAddress = Formatter.formatIpAddress(connection.getIpAddress());
        }
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String getBssid() {
        return this.bssid;
    }

    @Override
    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    @Override
    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    @Override
    public String getSecurity() {
        return this.security;
    }

    @Override
    public int level() {
        return this.level;
    }

    @Override
    public int getNetworkId() {
        return this.networkId;
    }

    @Override
    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void setDetailedState(NetworkInfo.DetailedState detailedState) {
        this.detailedState = detailedState;
    }

    @Override
    public boolean isConnected() {
        // Only the CONNECTED state counts; any other state, or none, gives false.
        return this.detailedState == NetworkInfo.DetailedState.CONNECTED;
    }

    /**
     * Folds another record of the same network into this one: the stronger signal wins, and the
     * connection details come from the record that is connected.
     */
    @Override
    public FreIWifiInfo mergeWith(FreIWifiInfo other) {
        // Levels are negative dBm, so the larger value is the stronger signal: -70 and -55 keep
        // -55.
        this.level = Math.max(this.level, other.level());
        // When the other record is not connected, this record keeps its own connection details.
        if (other.isConnected()) {
            this.detailedState = NetworkInfo.DetailedState.CONNECTED;
            this.networkId = other.getNetworkId();
            this.ipAddress = other.getIpAddress();
        }
        // Returns this same object, now changed, rather than a new record.
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.ssid);
        dest.writeString(this.bssid);
        dest.writeString(this.ipAddress);
        dest.writeString(this.security);
        dest.writeInt(this.level);
        dest.writeInt(this.networkId);
        dest.writeInt(this.hidden ? 1 : 0);
        // Writes the enum name, or null when no state is set, to match the reader.
        dest.writeString(this.detailedState == null ? null : this.detailedState.name());
    }
}
