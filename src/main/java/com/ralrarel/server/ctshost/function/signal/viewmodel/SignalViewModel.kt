/*
 * Backs a signal screen with two SIM pages and a Wi-Fi page. loadSimInfo and loadWifi build
 * SignalInfoState objects in viewModelScope and post them to LiveData. Derived LiveData turn those
 * states and the current page index into the button's enabled state and alpha, the tab backgrounds
 * and the indicator visibility. The object registers with WifiMonitor when created and unregisters
 * in onCleared, reloading Wi-Fi data on Wi-Fi events only while the Wi-Fi page is shown. btnClick
 * logs an analytics event, opens FreSignalOptingActivity and posts a finish timestamp.
 */
package com.ralrarel.server.ctshost.function.signal.viewmodel

import android.graphics.drawable.Drawable
import android.net.NetworkInfo
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import shared.sdk.stats.AnalyticsTracker
import app.util.network.WifiController
import app.signal.ui2.SignalInfoState
import app.wifi2.WifiMonitor
import app.signal2.CameraSupportUtil
import app.signal2.SignalReader
import app.signal2.resources.getAppContext
import app.signal2.resources.getDrawable
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import com.ralrarel.server.ctshost.function.signal.FreSignalOptingActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

class SignalViewModel : FreBaseTaskRunViewModel(), WifiMonitor.WifiListener {
    private val liveCurrentPage = MutableLiveData<Int>()
    val liveSignalInfo = MutableLiveData<SimInfo>()
    val liveSignalInfoStateWifi = MutableLiveData<SignalInfoState>()
    val isWifiPage = MutableLiveData<Boolean>()
    val liveFinishPage = MutableLiveData<Long>()

    var netType = 1
    
    /**
     * Runs again only when the page index changes, reading isWifiPage at that moment, so
     * isWifiPage should be set before pageChanged is called. Position 0 follows sim1Enable and any
     * other position follows sim2Enable.
     */
    val liveBtnEnable = liveCurrentPage.switchMap {
        if (isWifiPage.value == true) {
            wifiEnable
        } else {
            when(it) {
                0 -> sim1Enable
                else -> sim2Enable
            }
        }
    }
    /**
     * A disabled button is drawn at 0.4 opacity rather than hidden.
     */
    val liveBtnAlpha = liveBtnEnable.map {
        if (it) 1.0f else 0.4f
    }

    val indicatorVisible = isWifiPage.map {
        if (it) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    
    /**
     * Evaluated once on first read, so later changes in camera support are not reflected.
     */
    val btnVisible: Int by lazy {
        if (CameraSupportUtil.isSupported()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Page 0 gives SIM 1 the left drawable and SIM 2 the right one; page 1 swaps them, so the
     * selected tab always gets the left drawable.
     */
    val sim1Bg = liveCurrentPage.map {
        when(it) {
            0 -> getDrawable(R.drawable.free_signal1_left)
            else -> getDrawable(R.drawable.free_signal1_right)
        }
    }

    val sim2Bg = liveCurrentPage.map {
        when(it) {
            1 -> getDrawable(R.drawable.free_signal1_left)
            else -> getDrawable(R.drawable.free_signal1_right)
        }
    }

    /**
     * Follows the state shown on the first page, not always SIM 1, so it matches the reordering in
     * getFirstPage. A null value or null info gives false.
     */
    val sim1Enable = liveSignalInfo.map {
        if (it != null) {
            val info = getFirstPage(it).info
            if (info != null) {
                info.isConnected
            } else {
                false
            }
        } else {
            false
        }
    }

    val sim2Enable = liveSignalInfo.map {
        if (it != null) {
            val info = getSecondPage(it).info
            if (info != null) {
                info.isConnected
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Enabled whenever info is present, which getWifiSignal guarantees only while a Wi-Fi
     * connection is active.
     */
    private val wifiEnable = liveSignalInfoStateWifi.map {
        if (it != null && it.info != null) {
            true
        } else {
            false
        }
    }

    /**
     * Balanced by removeListener in onCleared so the monitor does not keep this ViewModel alive.
     */
    init {
        WifiMonitor.addListener(this)
    }

    // SIM 1 comes first unless only SIM 2 is connected
    private fun getFirstPage(simInfo: SimInfo): SignalInfoState {
        // For example, with SIM 1 disconnected and SIM 2 connected both checks fail and SIM 2 is
        // shown first. When both or neither are connected, SIM 1 stays first. getSecondPage uses
        // the same test with the branches swapped, so the two pages never show the same state.
        return if ((simInfo.sim1State.info?.isConnected == true) || (simInfo.sim2State.info?.isConnected != true)) {
            simInfo.sim1State
        } else {
            simInfo.sim2State
        }
    }


    private fun getSecondPage(simInfo: SimInfo): SignalInfoState {
        return if ((simInfo.sim1State.info?.isConnected == true) || (simInfo.sim2State.info?.isConnected != true)) {
            simInfo.sim2State
        } else {
            simInfo.sim1State
        }
    }

    private fun getWifiSignal(): SignalReader.SignalInfo? {
        // Returning null here, when there is no active connection, is what disables the Wi-Fi
        // button.
        val activeWifi = WifiController.getInstance().activeConnection
        return if (activeWifi == null) {
            null
        } else {
            val wifiInfo = SignalReader.SignalInfo()
            wifiInfo.dbm = SignalReader.getWifiRssi(getAppContext())
            wifiInfo.carrier = WifiMonitor.normalizeSsid(activeWifi.ssid)
            wifiInfo.netType = "WiFi"
            wifiInfo
        }
    }

    fun btnClick() {
        val json = JSONObject()
        // netType 1 is logged as cellular and any other value as wifi, both under the same event
        // name.
        if (netType == 1) {
            json.put("type", "cellular")
            json.put("location", "signal_info")
            AnalyticsTracker.logEvent("event_signal_boost_start_click", json)
        } else {
            json.put("type", "wifi")
            json.put("location", "signal_info")
            AnalyticsTracker.logEvent("event_signal_boost_start_click", json)
        }

        FreSignalOptingActivity.start(getAppContext())
        // A fresh timestamp makes every click a distinct value, so observers react even to
        // repeated clicks.
        liveFinishPage.value = System.currentTimeMillis()
    }

    fun loadSimInfo() {
        viewModelScope.launch {
            val info1 = SignalInfoState(this@SignalViewModel, SignalReader.getSim0Info(), 1)
            val info2 = SignalInfoState(this@SignalViewModel, SignalReader.getSim1Info(), 2)
            liveSignalInfo.postValue(SimInfo(sim1State = info1, sim2State = info2))
        }
    }

    fun loadWifi() {
        viewModelScope.launch {
            val info = SignalInfoState(this@SignalViewModel, getWifiSignal(), 3)
            liveSignalInfoStateWifi.postValue(info)
        }
    }

    override fun networkStateChanged(state: NetworkInfo.DetailedState, ssid: String?) {
        super.networkStateChanged(state, ssid)
        // Events that arrive while a SIM page is shown are ignored.
        if (isWifiPage.value == true) {
            loadWifi()
        }
    }

    override fun wifiStateChanged(wifiState: Int) {
        super.wifiStateChanged(wifiState)
        if (isWifiPage.value == true) {
            loadWifi()
        }
    }

    public override fun onCleared() {
        super.onCleared()
        WifiMonitor.removeListener(this)
    }

    fun pageChanged(position: Int) {
        // Must be called on the main thread because it uses setValue. It drives liveBtnEnable,
        // sim1Bg and sim2Bg.
        liveCurrentPage.value = position
    }

    data class SimInfo(val sim1State: SignalInfoState, val sim2State: SignalInfoState)

}
