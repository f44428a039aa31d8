package com.ralrarel.server.ctshost.function.wifilist

import com.ralrarel.server.ctshost.function.wifilist.FreWifiManagerHelper.OnWifiChangeListener

/**
 * Hands each listener the state captured at construction.
 */
class WifiStateChangedHandler(private val state: Int) : (OnWifiChangeListener) -> Unit {
    override fun invoke(it: OnWifiChangeListener) = it.onWifiStateChanged(state)
}
