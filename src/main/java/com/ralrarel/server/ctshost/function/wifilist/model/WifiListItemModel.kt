/*
 * Serializable value for one Wi-Fi list row, holding signal level, encryption, saved flag, names,
 * connection state, frequency, address and link speeds. Equality and hashing are hand-written, so
 * two items that differ only in the excluded field compare equal and collapse together in
 * hash-based collections.
 */
package com.ralrarel.server.ctshost.function.wifilist.model

import java.io.Serializable

data class WifiListItemModel(
    val sigLevel: Int,
    val encryption: String?,
    val isRemember: Boolean,
    val wifiName: String?,
    val ssid: String,
    val state: Int,
    val frequency: Int?,
    val ip: Int?,
    val rxLinkSpeedMbps: Int?,
    val txLinkSpeedMbps: Int?,
    val capabilities: String?
) : Serializable {

    // capabilities is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WifiListItemModel
        if (sigLevel != other.sigLevel) return false
        if (encryption != other.encryption) return false
        if (isRemember != other.isRemember) return false
        if (wifiName != other.wifiName) return false
        if (ssid != other.ssid) return false
        if (state != other.state) return false
        if (frequency != other.frequency) return false
        if (ip != other.ip) return false
        if (rxLinkSpeedMbps != other.rxLinkSpeedMbps) return false
        if (txLinkSpeedMbps != other.txLinkSpeedMbps) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field in by multiplying by 31, and null fields add 0. It covers exactly the
        // fields equals checks, so equal items always hash alike.
        var result = sigLevel
        result = 31 * result + (encryption?.hashCode() ?: 0)
        result = 31 * result + isRemember.hashCode()
        result = 31 * result + (wifiName?.hashCode() ?: 0)
        result = 31 * result + ssid.hashCode()
        result = 31 * result + state
        result = 31 * result + (frequency ?: 0)
        result = 31 * result + (ip ?: 0)
        result = 31 * result + (rxLinkSpeedMbps ?: 0)
        result = 31 * result + (txLinkSpeedMbps ?: 0)
        return result
    }

    companion object {
        /**
         * Codes for the state field. State is a plain Int, so values outside 1 to 4 are not
         * rejected here.
         */
        const val WIFI_STATE_CONNECTED = 1
        const val WIFI_STATE_CONNECTING = 2
        const val WIFI_STATE_ERR = 3
        const val WIFI_STATE_NONE = 4
    }
}
