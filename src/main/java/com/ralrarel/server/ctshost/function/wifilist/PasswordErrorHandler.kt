package com.ralrarel.server.ctshost.function.wifilist

import com.ralrarel.server.ctshost.function.wifilist.FreWifiManagerHelper.OnWifiChangeListener

object PasswordErrorHandler : (OnWifiChangeListener) -> Unit {
    /**
     * Reports currentSsid rather than the live connection's SSID.
     */
    override fun invoke(p1: OnWifiChangeListener) = p1.onPasswordError(FreWifiManagerHelper.currentSsid)
}
