/*
 * Stateless callback that tells a WifiListener the scan results have changed.
 */
package com.ralrarel.server.ctshost.function.wifilist

import app.wifi2.WifiMonitor.WifiListener as OnWifiChangeListener

object ScanResultHandler : (OnWifiChangeListener) -> Unit {
    override fun invoke(p1: OnWifiChangeListener) = p1.scanResultChanged();
}
