package com.ralrarel.server.ctshost.function.wifilist

import com.ralrarel.server.ctshost.function.wifilist.FreWifiManagerHelper.OnWifiChangeListener

object PasswordErrorSsidHandler : (OnWifiChangeListener) -> Unit {
    /**
     * Passes null when wifiManager or its connection info is null.
     */
    override fun invoke(p1: OnWifiChangeListener) = p1.onPasswordError(FreWifiManagerHelper.wifiManager?.connectionInfo?.ssid)
}
