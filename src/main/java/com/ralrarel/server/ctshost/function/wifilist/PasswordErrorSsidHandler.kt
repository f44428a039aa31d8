/*
 * Reports a password error with the SSID from WifiMonitor.wifiManager's connection info, passing
 * null when either is absent.
 */
package com.ralrarel.server.ctshost.function.wifilist

import app.wifi2.WifiMonitor
import app.wifi2.WifiMonitor.WifiListener as OnWifiChangeListener

object PasswordErrorSsidHandler : (OnWifiChangeListener) -> Unit {
    override fun invoke(p1: OnWifiChangeListener) = p1.pwdError(WifiMonitor.wifiManager?.connectionInfo?.ssid)
}
