package com.ralrarel.server.ctshost.function.network

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo

import com.ralrarel.server.ctshost.App

/**
 * Single shared Wi-Fi manager built from the App context that reports and enables Wi-Fi and
 * exposes the active connection.
 */
class FreWifiManager private constructor(context: Context) : BaseWifiManager(context) {


    val currentConnection: WifiInfo?
        get() {
            val connect = systemWifiManager.connectionInfo
            // Null for missing info or a DISCONNECTED supplicant state; any other state counts as
            // connected.
            return if (connect != null && connect.supplicantState != SupplicantState.DISCONNECTED) {
                connect
            } else null
        }


    override fun isWifiOn(): Boolean {
        return systemWifiManager.isWifiEnabled
    }

    override fun enableWifi() {
        // Only sets the flag when Wi-Fi is off.
        if (!systemWifiManager.isWifiEnabled) {
            systemWifiManager.isWifiEnabled = true
        }
    }

    companion object {


        /**
         * The default lazy mode is synchronized, so one instance is built.
         */
        private val wifiManager = lazy {
            FreWifiManager(App.Companion.getContext())
        }

        @JvmStatic
        fun getInstance(): FreWifiManager {
            return wifiManager.value
        }


    }

}
