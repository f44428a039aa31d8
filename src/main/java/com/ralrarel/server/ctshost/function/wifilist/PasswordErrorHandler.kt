/*
 * Reports a password error to a listener, using WifiMonitor.currentSsid as it stands when invoked.
 */
package com.ralrarel.server.ctshost.function.wifilist

import app.wifi2.WifiMonitor
import app.wifi2.WifiMonitor.WifiListener as OnWifiChangeListener

object PasswordErrorHandler : (OnWifiChangeListener) -> Unit {
    override fun invoke(p1: OnWifiChangeListener) = p1.pwdError(WifiMonitor.currentSsid)
}
