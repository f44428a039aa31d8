/*
 * Forwards a captured detailed network state and SSID to a listener's networkStateChanged. The
 * SSID is read from the shared Ref on each call, so later writes to it are seen.
 */
package com.ralrarel.server.ctshost.function.wifilist

import android.net.NetworkInfo

import app.wifi2.WifiMonitor.WifiListener as OnWifiChangeListener

import kotlin.jvm.internal.Ref

class NetworkStateChangeActionHandler(
    private val state: NetworkInfo.DetailedState,
    private val ssidRef: Ref.ObjectRef<String>
) : (OnWifiChangeListener) -> Unit {
    override fun invoke(it: OnWifiChangeListener) = it.networkStateChanged(state, ssidRef.element)
}
