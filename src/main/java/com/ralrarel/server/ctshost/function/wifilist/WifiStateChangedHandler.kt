/*
 * Callback that passes a captured Wi-Fi state integer to a listener's wifiStateChanged.
 */
package com.ralrarel.server.ctshost.function.wifilist

import app.wifi2.WifiMonitor.WifiListener as OnWifiChangeListener

class WifiStateChangedHandler(private val state: Int) : (OnWifiChangeListener) -> Unit {
    override fun invoke(it: OnWifiChangeListener) = it.wifiStateChanged(state)
}
