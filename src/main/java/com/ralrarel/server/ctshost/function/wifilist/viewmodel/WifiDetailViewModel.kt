/*
 * A view model behind a Wi-Fi detail screen. init turns a WifiListItemModel into seven detail rows
 * on the IO dispatcher and posts them with the network name. forgetWifi, optNetClick and
 * optChannelClick end by setting finishPage, which the screen observes in order to close. The two
 * buttons first require Wi-Fi to be on and connected. The channel button also requires location
 * permission and the location service, and it retries itself after the permission dialog succeeds.
 * Dialogs and navigation that need an activity are skipped when contextOf() is not a
 * FragmentActivity.
 */
package com.ralrarel.server.ctshost.function.wifilist.viewmodel

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import com.ralrarel.server.ctshost.dialog.FreLocationPermissionDialog
import com.ralrarel.server.ctshost.dialog.FreTowBtnHorizontalDialog
import com.ralrarel.server.ctshost.function.channel.FreChannelActivity
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity
import lib.main.app.core.model.ButtonConfig
import app.wifi2.WifiMonitor
import app.wifi.model.WifiDetailItemModel
import app.wifi.model.WifiListItemModel
import android.text.format.Formatter
import app.signal2.LocationPermissionHelper
import app.signal2.PermissionUtils
import app.signal2.resources.contextOf
import shared.sdk.stats.AnalyticsTracker
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.drakeet.support.toast.ToastCompat

class WifiDetailViewModel() : FreBaseTaskRunViewModel() {
    /**
     * Set by init. While it is null, forgetWifi only disconnects and forgets no network.
     */
    private var currentWifiListItemModel: WifiListItemModel? = null
    val infoList = MutableLiveData<List<WifiDetailItemModel>>()
    val wifiName = MutableLiveData<String>()

    private fun activity(): FragmentActivity? {
        return contextOf() as? FragmentActivity
    }

    fun init(model: WifiListItemModel) {
        currentWifiListItemModel = model
        // The work runs off the main thread, so both LiveData values use postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            wifiName.postValue(model.wifiName)
            val wifiList = mutableListOf<WifiDetailItemModel>()
            // Missing fields become empty strings instead of dropping rows, so the list always has
            // these seven rows in this order.
            wifiList.add(WifiDetailItemModel(R.drawable.icon_channel_cell, "", getLevel(model.sigLevel)))
            wifiList.add(WifiDetailItemModel(R.drawable.icon_channel_hight, "", (model.frequency?.div(1000)?.toString() ?: "")))
            wifiList.add(WifiDetailItemModel(R.drawable.icon_channel_safe, "", (model.encryption ?: "")))
            wifiList.add(WifiDetailItemModel(R.drawable.icon_channel_connec, "", ""))
            // Formatter.formatIpAddress turns the integer IPv4 address into dotted-decimal text.
            wifiList.add(WifiDetailItemModel(R.drawable.icon_channel_ip, "", (model.ip?.let { Formatter.formatIpAddress(it) } ?: "")))
            wifiList.add(WifiDetailItemModel(R.drawable.icon_channel_up, "", (model.txLinkSpeedMbps?.toString() ?: "")))
            wifiList.add(WifiDetailItemModel(R.drawable.icon_channel_down, "", (model.rxLinkSpeedMbps?.toString() ?: "")))
            infoList.postValue(wifiList)
        }
    }

    /**
     * Levels are banded on the absolute value: under 50, under 75, under 90, then everything else.
     * For example, -60 gives 60, which falls in the second band.
     */
    private fun getLevel(i: Int): String {
        return when {
            abs(i) < 50 -> {
                ""
            }
            abs(i) < 75 -> {
                ""
            }
            abs(i) < 90 -> {
                ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Each request stores the current time, so every call produces a new value for observers.
     */
    val finishPage = MutableLiveData<Long>()

    private fun finishPage() {
        finishPage.value = System.currentTimeMillis()
    }

    fun forgetWifi() {
        // 统计：网络信息点击忘记网络
        AnalyticsTracker.trackEvent("event_wifi_manage_information_link_click")

        // 关闭连接，忘记网络，关闭页面
        WifiMonitor.disconnect()
        // The network is forgotten by its ssid only when init has stored a model.
        currentWifiListItemModel?.let {
            WifiMonitor.forgetNetwork(it.ssid)
        }

        finishPage()
    }

    fun optNetClick() {
        // The check comes first, so neither the analytics event nor navigation happens when Wi-Fi
        // is off or disconnected.
        if (!checkBottomClickEnableNext()) {
            return
        }
        AnalyticsTracker.trackEventWithParam("event_network_optimize_click", "location", "wifi_information")
        NetworkEvaluationActivity.start(contextOf())
        finishPage()
    }

    fun optChannelClick() {
        // Without a FragmentActivity the call does nothing, not even the Wi-Fi checks.
        val activity = activity() ?: return
        if (!checkBottomClickEnableNext()) {
            return
        }
        // 未获取权限
        if (enableShowLocationDialog(activity)) {
            // The dialog's success callback calls this method again, so all checks repeat before
            // navigating. When only the location service is off, settings open and no callback
            // follows, so the user has to tap again.
            autoShowLocationDialog {
                optChannelClick()
            }
            return
        }

        // 页面跳转
        FreChannelActivity.start(activity, "wifi_information")
        // 关闭当前页
        finishPage()
    }

    /**
     * If Wi-Fi is off, a dialog offers to enable it. If it is on but has no active connection, a
     * toast is shown. The result is true only when Wi-Fi is both enabled and connected.
     */
    private fun checkBottomClickEnableNext(): Boolean {
        // 未开启 wifi 开关
        if (!WifiMonitor.isWifiEnabled()) {
            showOpenWifiDialog()
            return false
        }
        if (WifiMonitor.getActiveConnectionInfo() == null) { // 未连接 wifi
            ToastCompat.makeText(contextOf(), "", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun enableShowLocationDialog(context: Context): Boolean {
        val hasFineLocationPermission =
            LocationPermissionHelper.hasFineLocationPermission(context)
        val getLocationServiceEnabled =
            LocationPermissionHelper.isLocationServiceEnabled(context)
        // True when either the fine-location permission or the location service is missing.
        return !hasFineLocationPermission || !getLocationServiceEnabled
    }

    private fun showOpenWifiDialog() {
        activity()?.let {
            // Only the second button acts, by enabling Wi-Fi. The first button's action is empty.
            FreTowBtnHorizontalDialog(
                "",
                ButtonConfig("", R.drawable.bg_green_linear, R.color.black) {
                    // no extra action
                },
                ButtonConfig("",R.drawable.bg_btn_white_bg,R.color.color_0966EE, {
                    WifiMonitor.enableWifi()
                }), null).show(it, "traffic")
        }
    }

    private fun autoShowLocationDialog(callback: () -> Unit) {
        val context = activity() ?: return
        PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val getLocationServiceEnabled = LocationPermissionHelper.isLocationServiceEnabled(context)
        val hasFineLocationPermission =
            LocationPermissionHelper.hasFineLocationPermission(context)
        val isPermissionDenied = LocationPermissionHelper.isLocationPermanentlyDenied(context)
        // If both are missing, or only the permission is missing, the permission dialog is shown.
        // If only the service is off, the system location settings open instead. The callback can
        // run only through the dialog.
        if (!getLocationServiceEnabled && !hasFineLocationPermission) {
            realShowLocationDialog {
                callback()
            }
        } else if (!getLocationServiceEnabled) {
            LocationPermissionHelper.openLocationSettings(context)
        } else if (!hasFineLocationPermission) {
            realShowLocationDialog {
                callback()
            }
        }
    }

    private fun realShowLocationDialog(callback: () -> Unit) {
        activity()?.let {
            // The dialog is obtained for this activity, and the success callback is bound before
            // autoShow, so the callback runs when the dialog reports success.
            FreLocationPermissionDialog.Companion.findOrCreateByActivity(it).apply {
                bindSuccessCallback {
                    callback()
                }
            }.autoShow(it, "tag")
        }
    }
}
