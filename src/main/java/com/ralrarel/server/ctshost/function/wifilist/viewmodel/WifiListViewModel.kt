/*
 * Builds the on-screen Wi‑Fi list from scan results and the active connection, and exposes it
 * through LiveData together with visibility flags and scan progress. The view model registers as a
 * WifiMonitor listener when it is created and unregisters in onCleared. Each Wi‑Fi state, network
 * state, scan or password-error callback triggers load. Loads run one at a time, and each one
 * posts a fresh list and hides the scanning layout. The network-state callback keeps
 * connectingSsid up to date, so a network that is still being joined is marked as connecting and
 * moved to the top.
 */
package com.ralrarel.server.ctshost.function.wifilist.viewmodel

import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.signal2.resources.getContext
import app.wifi.model.WifiListItemModel
import app.wifi2.WifiMonitor
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import com.ralrarel.server.ctshost.function.wifilist.FreWifiDetailActivity
import com.ralrarel.server.ctshost.function.wifilist.FreWifiPwdInputActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.sdk.util.DisplayUtils

class WifiListViewModel : FreBaseTaskRunViewModel() , WifiMonitor.WifiListener {

    @Volatile
    private var connectingSsid: String? = null

    // Loads run one at a time, in the order they were started.
    private val loadDispatcher = Dispatchers.Default.limitedParallelism(1)

    val liveWifiList = MutableLiveData<List<WifiListItemModel>>()
    val gotoResultPage = MutableLiveData<Long>()
    val liveScanningLayoutVisible = MutableLiveData<Int>()

    val scanningProgress = MutableLiveData<Int>()

    /**
     * A null or empty list shows the empty view, which includes the Wi‑Fi-off case where load
     * posts an empty list.
     */
    val emptyLayoutVisible: LiveData<Int> = liveWifiList.map { list ->
        return@map if (list.isNullOrEmpty()) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * Visible only when the list has exactly one entry; with zero entries or two or more it stays
     * gone.
     */
    val noMoreLayoutVisible: LiveData<Int> = liveWifiList.map { list ->
        return@map if (list.isNullOrEmpty()) {
            View.GONE
        } else if (list.size == 1){
            View.VISIBLE
        } else View.GONE
    }

    val listLayoutVisible: LiveData<Int> = liveWifiList.map { list ->
        return@map if (list.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    init {
        // Paired with removeListener in onCleared so the monitor drops this instance when the view
        // model is cleared.
        WifiMonitor.addListener(this)
    }

    /**
     * Only this path passes isFirstLoad, so only the first load posts scanningProgress;
     * callback-driven reloads leave the progress alone.
     */
    fun init() {
        this.liveScanningLayoutVisible.postValue(View.VISIBLE)
        load(true)
    }

    fun load(isFirstLoad:Boolean = false){
        viewModelScope.launch(loadDispatcher) {
            val newData: MutableList<WifiListItemModel> = mutableListOf()
            if (!WifiMonitor.isWifiEnabled()) {
                this@WifiListViewModel.liveScanningLayoutVisible.postValue(View.GONE)
                this@WifiListViewModel.liveWifiList.postValue(newData)
                return@launch
            }

            val scanResults = WifiMonitor.getUniqueScanResults()

            log("scan results size:"+scanResults.size)
            // With zero or one result a new scan is requested, but this load still goes on with
            // the current results; a later scanResultChanged callback reloads the list.
            if (scanResults.isNullOrEmpty() || scanResults.size == 1) {
                WifiMonitor.startScan()
            }

            val connectedWifiInfo: WifiInfo? = WifiMonitor.getActiveConnectionInfo()


            // With no scan results, the list holds only the active connection, if there is one,
            // with a fixed security label and no capabilities; otherwise it is empty.
            if (scanResults.isNullOrEmpty()) {
                connectedWifiInfo?.let {
                    val connectedWifi = WifiListItemModel(
                        it.rssi,
                        "未知",
                        WifiMonitor.hasSavedNetwork(it.ssid),
                        WifiMonitor.normalizeSsid(it.ssid),
                        it.ssid,
                        WifiListItemModel.WIFI_STATE_CONNECTED,
                        it.frequency,
                        it.ipAddress,
                        WifiMonitor.getRxLinkSpeed(it),
                        WifiMonitor.getTxLinkSpeed(it),
                        null)
                    newData.add(connectedWifi)
                }
                this@WifiListViewModel.liveWifiList.postValue(newData)
                this@WifiListViewModel.liveScanningLayoutVisible.postValue(View.GONE)
                return@launch
            }

            // Spreads the screen width over the results: a width of 1080 with 4 results gives an
            // interval of 270 and posts 270, 540, 810 and 1080. With 7 results the interval is 154
            // and the loop ends at 1078, so maxProgress is posted at the end to fill the bar.
            val maxProgress: Int = DisplayUtils.getScreenWidth(getContext())
            val interval: Int = maxProgress / scanResults.size
            var progress = 0
            var connectedModel: WifiListItemModel? = null
            for (scanResult in scanResults) {
                progress += interval
                if (isFirstLoad) {
                    scanningProgress.postValue(progress)
                }

                var frequency: Int? = null
                var ip: Int? = null
                var rx: Int? = null
                var tx: Int? = null
                var isConnected = false
                val status: Int
                // Checks run in priority order: the active connection beats the connecting SSID,
                // which beats the ignored status. Only the first two set isConnected, and only the
                // active connection fills frequency, ip, rx and tx.
                if (connectedWifiInfo != null && ssidEqual(connectedWifiInfo.ssid, scanResult.SSID) ) {
                    isConnected = true
                    status = WifiListItemModel.WIFI_STATE_CONNECTED
                    frequency = connectedWifiInfo.frequency
                    ip = connectedWifiInfo.ipAddress
                    rx = WifiMonitor.getRxLinkSpeed(connectedWifiInfo)
                    tx = WifiMonitor.getTxLinkSpeed(connectedWifiInfo)
                } else if (ssidEqual(scanResult.SSID, connectingSsid)) {
                    isConnected = true
                    status = WifiListItemModel.WIFI_STATE_CONNECTING
                } else if (WifiMonitor.isIgnoredSsid(WifiMonitor.normalizeSsid(scanResult.SSID))) {
                    status = WifiListItemModel.WIFI_STATE_ERR // ignored
                } else {
                    status = WifiListItemModel.WIFI_STATE_NONE
                }

                val model = WifiListItemModel(
                    scanResult.level,
                    WifiMonitor.getSecurityType(scanResult.capabilities),
                    WifiMonitor.hasSavedNetwork(scanResult.SSID),
                    WifiMonitor.normalizeSsid(scanResult.SSID),
                    scanResult.SSID,
                    status,
                    frequency,
                    ip,
                    rx,
                    tx,
                    scanResult.capabilities
                )

                newData.add(model)

                // If more than one entry matches, the last match becomes connectedModel.
                if (isConnected) {
                    connectedModel = model
                }
            }

            // the connected or connecting network is shown first
            if (connectedModel != null) {
                // Moving the entry to index 0 leaves the other entries in scan order.
                newData.remove(connectedModel)
                newData.add(0, connectedModel)
            }

            this@WifiListViewModel.liveWifiList.postValue(newData)
            this@WifiListViewModel.liveScanningLayoutVisible.postValue(View.GONE)
            if (isFirstLoad) {
                scanningProgress.postValue(maxProgress)
            }
        }
    }

    fun gotoWifiDetail(model: WifiListItemModel) {
        FreWifiDetailActivity.Companion.start(getContext(), model)
    }

    fun gotoInputWifiPwd(model: WifiListItemModel) {
        FreWifiPwdInputActivity.Companion.start(getContext(), model)
    }

    override fun wifiStateChanged(newState: Int) {
        log("wifiStateChanged:$newState")
        load()
    }

    /**
     * Every state ends in load, including states the when ignores, so the list always reflects the
     * latest callback.
     */
    override fun networkStateChanged(state: NetworkInfo.DetailedState, ssid: String?) {
        log("networkStateChanged:$state")
        when (state) {
            NetworkInfo.DetailedState.CONNECTED -> {
                this.connectingSsid = null
            }

            NetworkInfo.DetailedState.CONNECTING -> {
                this.connectingSsid = WifiMonitor.normalizeSsid(ssid)
            }

            NetworkInfo.DetailedState.DISCONNECTED -> {
                this.connectingSsid = null
            }

            NetworkInfo.DetailedState.FAILED -> {
                this.connectingSsid = null
            }
            else -> {
            }
        }
        load()
    }

    override fun scanResultChanged() {
        log("scanResultChanged")
        load()
    }

    override fun pwdError(ssid: String?) {
        log("pwdError:$ssid")
        // Clearing connectingSsid before reloading removes the connecting mark from that network.
        this.connectingSsid = null
        load()
    }

    override fun onCleared() {
        super.onCleared()
        WifiMonitor.removeListener(this)
    }
    private fun ssidEqual(ssid1: String?, ssid2: String?): Boolean {
        return WifiMonitor.isSameSsid(ssid1, ssid2)
    }

    private fun log(message: String?) {
        Log.e("sss", message.toString())
    }
}
