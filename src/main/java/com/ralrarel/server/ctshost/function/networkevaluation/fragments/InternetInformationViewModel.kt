/*
 * Drives a timed, step-by-step reveal of the current Wi-Fi network's details for an evaluation
 * screen and exposes the results through LiveData. loadData publishes four placeholder rows, takes
 * a snapshot of the network into mWifiInfo and starts two chains on a main-thread Handler. One
 * chain refreshes the rows at steps 1 to 5, and the other raises mRunProgress by 0.01 every 90 ms.
 * Each refresh rebuilds the whole list, marking rows up to the step as complete and the next row
 * as loading. It re-posts itself until step 5 sets mCompleteState, and onCleared drops both
 * chains.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseViewModel
import com.ralrarel.server.ctshost.function.network.FreIWifiInfo
import com.ralrarel.server.ctshost.function.network.FreWifiInfoImpl
import lib.sdk.util.DisplayUtils
import app.wifi.evaluation.model.EvaluationCommonInfo
import app.wifi.evaluation.model.EvaluationState
import app.util.network.WifiController
import android.text.format.Formatter
import kotlin.math.max

class InternetInformationViewModel : BaseViewModel() {
    /**
     * Holds four rows in a fixed order: encryption type, link speed, IP address and MAC. Each
     * refresh replaces the whole list.
     */
    val data = MutableLiveData<List<EvaluationCommonInfo>>()
    val mCompleteState = MutableLiveData<Boolean>()
    val mRunProgress = MutableLiveData<Float>()

    var mWifiInfo: FreIWifiInfo? = null

    /**
     * Both message kinds run on the main thread, so calling LiveData setValue is allowed.
     * Returning false lets the Handler's own handleMessage run as well, and that method does
     * nothing here.
     */
    private val mHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_INTERNET_INFORMATION -> {
                refreshDataInfo(msg.arg1)
            }
            MSG_NOTIFY_PROGRESS -> {
                notifyFunctionProgress()
            }
        }
        false
    }

    /**
     * Prefers a scan result whose SSID equals that of the active connection. Otherwise it builds a
     * hidden-network entry from the connection itself, and it returns null only when there is no
     * active connection.
     */
    private val currentFreIWifiInfo: FreIWifiInfo?
        get() {
            val manager = WifiController.getInstance()
            val currentWifiInfo: WifiInfo? = manager.activeConnection
            for (scanResult in manager.scanResults) {
                if (TextUtils.equals(scanResult.ssid, currentWifiInfo?.ssid)) {
                    return scanResult
                }
            }
            if (currentWifiInfo != null) {
                val wifiInfo: FreWifiInfoImpl = FreWifiInfoImpl()
                wifiInfo.name = currentWifiInfo.ssid
                wifiInfo.ssid = currentWifiInfo.ssid
                wifiInfo.isHidden = true
                // WifiInfo reports the IPv4 address as an int with the first octet in the lowest byte
                val passpoint: Int = currentWifiInfo.ipAddress
                // For example, an ipAddress of 0x0101A8C0 gives 192.168.1.1.
                val passpointTarget: String = String.format(
                    "%d.%d.%d.%d",
                    passpoint and 0xff,
                    passpoint shr 8 and 0xff,
                    passpoint shr 16 and 0xff,
                    passpoint shr 24 and 0xff
                )
                wifiInfo.ipAddress = passpointTarget
                return wifiInfo
            }
            return null
        }

    private fun notifyFunctionProgress() {
        // Reschedules itself before updating, so it keeps ticking until progress reaches 1. 1000 / 11.1
        // gives a 90 ms delay, so 100 ticks of 0.01 take about 9 s, matching the final step.
        if ((mRunProgress.value ?: 0f) >= 1f) {
            return
        }
        mHandler.sendEmptyMessageDelayed(MSG_NOTIFY_PROGRESS, (JUMP_NEXT_DURATION.toFloat() / 11.1f).toLong())
        if (mRunProgress.value == null) {
            mRunProgress.value = 0f
        }
        mRunProgress.getValue()?.let {
            var progress = it
            progress += 0.01f
            mRunProgress.setValue(progress.coerceAtMost(1f))
        }
    }

    fun loadData() {
        var app = App.getInstance()
        var ins = mutableListOf<EvaluationCommonInfo>()
        // The first row starts as loading because step 1 completes it, and the other rows stay
        // normal until their turn.
        ins.add(
            EvaluationCommonInfo(
                EvaluationState.LOADING,
                app.getString(R.string.safety_info_wifi_encryption_type, "")
            )
        )
        ins.add(
            EvaluationCommonInfo(
                EvaluationState.NORMAL,
                app.getString(R.string.safety_info_wifi_link_speed, "")
            )
        )
        ins.add(
            EvaluationCommonInfo(
                EvaluationState.NORMAL,
                app.getString(R.string.safety_info_wifi_address, "")
            )
        )
        ins.add(
            EvaluationCommonInfo(
                EvaluationState.NORMAL,
                app.getString(R.string.safety_info_wifi_mac, "")
            )
        )
        data.value = ins
        // Step 1 runs 2 s later, so mWifiInfo is assigned before it is read, and the progress
        // ticker starts right away.
        mHandler.sendMessageDelayed(
            mHandler.obtainMessage(MSG_INTERNET_INFORMATION, 1, 0),
            INTERNET_INFORMATION_DURATION
        )
        mWifiInfo = currentFreIWifiInfo
        notifyFunctionProgress()
    }

    private fun refreshDataInfo(step: Int) {
        val app = App.getInstance()
        // Without a network snapshot, no rows are rebuilt and no next step is posted, so
        // mCompleteState is never set.
        val wifiInfo = mWifiInfo ?: return
        val ins = mutableListOf<EvaluationCommonInfo>()
        ins.add(
            EvaluationCommonInfo(
                if (step >= 1) EvaluationState.COMPLETE else EvaluationState.LOADING,
                app.getString(
                    R.string.safety_info_wifi_encryption_type,
                    if (step >= 1) {
                        // Shows a fixed placeholder when the security string is empty.
                        if (TextUtils.isEmpty(wifiInfo.security)) "无" else wifiInfo.security
                    } else {
                        ""
                    }
                )
            )
        )
        // Re-reads the live connection on each step, so the later rows show the network as it is
        // at that moment rather than the snapshot.
        val currentWifiInfo = (app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .connectionInfo
        val completeValue = EvaluationState.COMPLETE
        val loadingValue = EvaluationState.LOADING
        ins.add(
            EvaluationCommonInfo(
                if (step >= 2) completeValue else if (step + 1 >= 2) loadingValue else EvaluationState.NORMAL,
                app.getString(
                    R.string.safety_info_wifi_link_speed,
                    if (wifiInfo.isConnected && currentWifiInfo != null && wifiInfo.ssid == currentWifiInfo.ssid && currentWifiInfo.ipAddress != 0 && step >= 2) {
                        "${max(currentWifiInfo.linkSpeed, 0)}Mbps"
                    } else {
                        ""
                    }
                )
            )
        )
        ins.add(
            EvaluationCommonInfo(
                if (step >= 3) completeValue else if (step + 1 >= 3) loadingValue else EvaluationState.NORMAL,
                app.getString(
                    R.string.safety_info_wifi_address,
                    if (wifiInfo.isConnected && currentWifiInfo != null && wifiInfo.ssid == currentWifiInfo.ssid && currentWifiInfo.ipAddress != 0 && step >= 3) {
                        Formatter.formatIpAddress(currentWifiInfo.ipAddress)
                    } else {
                        ""
                    }
                )
            )
        )
        ins.add(
            EvaluationCommonInfo(
                if (step >= 4) completeValue else if (step + 1 >= 4) loadingValue else EvaluationState.NORMAL,
                app.getString(
                    R.string.safety_info_wifi_mac,
                    if (wifiInfo.isConnected && currentWifiInfo != null && wifiInfo.ssid == currentWifiInfo.ssid && currentWifiInfo.ipAddress != 0 && step >= 4) {
                        DisplayUtils.getMacAddress("wlan0")
                    } else {
                        ""
                    }
                )
            )
        )
        data.value = ins
        // Steps 1 to 4 are each 2 s apart, and step 5 follows 1 s after step 4, about 9 s in all.
        // Step 5 republishes the same completed rows and then sets mCompleteState.
        if (step > 4) {
            mCompleteState.value = true
        } else {
            mHandler.sendMessageDelayed(
                mHandler.obtainMessage(
                    MSG_INTERNET_INFORMATION,
                    step + 1,
                    0,
                ),
                if (step < 4) INTERNET_INFORMATION_DURATION else JUMP_NEXT_DURATION
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops pending steps and progress ticks so that neither runs after the ViewModel is
        // cleared.
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * The delay between information steps. JUMP_NEXT_DURATION is the delay before the last
         * step and also the base of the 90 ms progress tick.
         */
        private const val INTERNET_INFORMATION_DURATION = 2000L
        private const val JUMP_NEXT_DURATION = 1000L

        private const val MSG_INTERNET_INFORMATION = 0x1
        private const val MSG_NOTIFY_PROGRESS = 0x2
    }
}
