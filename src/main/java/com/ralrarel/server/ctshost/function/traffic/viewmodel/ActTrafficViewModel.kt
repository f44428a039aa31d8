/*
 * Backs the traffic-usage screen. It loads this month's and today's byte counts for the selected
 * network type (mobile or Wi-Fi) on the IO dispatcher and posts them as two TrafficInfoUiState
 * values. It also builds a filtered random list of feature shortcuts and routes a tapped shortcut
 * to its activity. liveSelectedTrafficType is the shared state: the click handlers set it and
 * reload, and the background and color LiveData are derived from it. Routing runs precondition
 * checks first (Wi-Fi, any network, Bluetooth, location), shows a dialog or toast and stops when
 * one fails, and after a launch calls finish(), which writes a timestamp to finishPage.
 */
package com.ralrarel.server.ctshost.function.traffic.viewmodel

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import com.ralrarel.server.ctshost.dialog.FreConfirmTipsDialog
import com.ralrarel.server.ctshost.dialog.FreLocationPermissionDialog
import com.ralrarel.server.ctshost.dialog.FreTowBtnHorizontalDialog
import com.ralrarel.server.ctshost.function.accspeed.FreAccSpeedActivity
import com.ralrarel.server.ctshost.function.ash.FreAshRemovalActivity
import com.ralrarel.server.ctshost.function.battery.FreBatteryOptActivity
import com.ralrarel.server.ctshost.function.camera.FreScanCameraActivity
import com.ralrarel.server.ctshost.function.channel.FreChannelActivity
import com.ralrarel.server.ctshost.function.deepacc.FreDeepAccActivity
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity
import com.ralrarel.server.ctshost.function.phonenumber.FrePhoneNumberActivity
import com.ralrarel.server.ctshost.function.signal.FreSignalOptingActivity
import com.ralrarel.server.ctshost.function.traffic.FreTrafficActivity
import com.ralrarel.server.ctshost.function.traffic.FreTrafficSettingActivity
import lib.main.app.core.model.ButtonConfig
import app.cleaning.result.FeatureType
import app.signal.SignalOptOutRecord
import app.netusage.NetworkUsage
import app.traffic.funcs.FuncItemProvider
import app.traffic.funcs.model.FuncItemData
import app.traffic.ui.TrafficInfoUiState
import app.wifi2.WifiMonitor
import app.signal2.CameraSupportUtil
import app.host.main.core.util.FeatureCooldown
import app.signal2.LocationPermissionHelper
import app.signal2.resources.contextOf
import app.signal2.resources.getDrawable
import shared.sdk.stats.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.drakeet.support.toast.ToastCompat

/**
 * Needs API level 23 (M) or later.
 */
@RequiresApi(Build.VERSION_CODES.M)
class ActTrafficViewModel : FreBaseTaskRunViewModel() {

    /**
     * finish() sets this to the current time in milliseconds; no other data is carried.
     */
    val finishPage = MutableLiveData<Long>()
    val liveFuncList = MutableLiveData<List<FuncItemData>>()

    /**
     * loadTraffic fills this with range code 1 and liveUIStateDay with range code 2, both tagged
     * with the network type that was loaded.
     */
    val liveUIStateMonth = MutableLiveData<TrafficInfoUiState>()
    val liveUIStateDay = MutableLiveData<TrafficInfoUiState>()
    /**
     * 1 means mobile and 2 means Wi-Fi. It starts at 1, so mobileBg emits the drawable and wifiBg
     * emits null before any click.
     */
    private val liveSelectedTrafficType = MutableLiveData(1)

    fun loadFunctions() {
        viewModelScope.launch(Dispatchers.IO) {
            liveFuncList.postValue(
                FuncItemProvider.INSTANCE.getRandomFuncItems {
                    when {
                        it == FeatureType.TRAFFIC_STATE -> null
                        isInCd(it) -> null
                        // Camera detection and signal enhancement are removed when
                        // CameraSupportUtil.isSupported() returns true.
                        CameraSupportUtil.isSupported() &&
                            (it == FeatureType.CAMERA_DETECTION || it == FeatureType.SIGNAL_ENHANCEMENT) -> null
                        else -> it
                    }
                },
            )
        }
    }

    fun loadTraffic(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only 1 selects mobile counters; any other value, such as 2 or 0, takes the Wi-Fi
            // branch.
            if (type == 1) {
                val monthData = NetworkUsage.getMonthMobileBytes()
                // Only the mobile day query is given a context, the application instance.
                val dayData = NetworkUsage.getDayMobileBytes(App.getInstance())
                // postValue is required because this coroutine runs off the main thread. Month is
                // posted before day, so an observer can briefly see the new month with the old
                // day.
                liveUIStateMonth.postValue(
                    TrafficInfoUiState(
                        this@ActTrafficViewModel,
                        monthData,
                        1,
                        type,
                    ),
                )
                liveUIStateDay.postValue(
                    TrafficInfoUiState(
                        this@ActTrafficViewModel,
                        dayData,
                        2,
                        type,
                    ),
                )
            } else {
                val monthData = NetworkUsage.getMonthWifiBytes()
                val dayData = NetworkUsage.getDayWifiBytes()
                liveUIStateMonth.postValue(
                    TrafficInfoUiState(
                        this@ActTrafficViewModel,
                        monthData,
                        1,
                        type,
                    ),
                )
                liveUIStateDay.postValue(
                    TrafficInfoUiState(
                        this@ActTrafficViewModel,
                        dayData,
                        2,
                        type,
                    ),
                )
            }
        }
    }

    fun mobileClick() {
        AnalyticsTracker.trackEvent("event_network_type_switch", "type", "cellular")
        // Direct value assignment must happen on the main thread. It is set before loading so the
        // derived backgrounds and colors switch at once while the byte counts load in the
        // background.
        liveSelectedTrafficType.value = 1
        loadTraffic(1)
    }

    fun wifiClick() {
        AnalyticsTracker.trackEvent("event_network_type_switch", "type", "wifi")
        liveSelectedTrafficType.value = 2
        loadTraffic(2)
    }

    /**
     * Only the selected type gets the background drawable; the other side maps to null.
     */
    val mobileBg: LiveData<Drawable?> =
        liveSelectedTrafficType.map {
            if (it == 1) getDrawable(R.drawable.cts_signal_ic_bg)
            else null
        }
    val wifiBg: LiveData<Drawable?> =
        liveSelectedTrafficType.map {
            if (it == 2) getDrawable(R.drawable.cts_signal_ic_bg)
            else null
        }
    val mobileColor: LiveData<Int> =
        liveSelectedTrafficType.map {
            if (it == 1) Color.parseColor("")
            else Color.parseColor("")
        }
    val wifiColor: LiveData<Int> =
        liveSelectedTrafficType.map {
            if (it == 2) Color.parseColor("")
            else Color.parseColor("")
        }

    fun refreshTraffic() {
        // A null selection does nothing, although the shown code only ever stores 1 or 2.
        loadTraffic(liveSelectedTrafficType.value ?: return)
    }

    /**
     * Gate for NETWORK_SCORE_EVALUATION and CHANNEL. The Wi-Fi enabled check comes first, so
     * disabled Wi-Fi shows the dialog rather than the toast. A connected state returns true with
     * no UI.
     */
    private fun checkBottomClickEnableNext(): Boolean {
        val wifiMonitor = WifiMonitor
        if (!wifiMonitor.isWifiEnabled()) {
            showOpenWifiDialog()
            return false
        }
        if (wifiMonitor.getActiveConnectionInfo() == null) {
            ToastCompat.makeText(contextOf(), "", 0).show()
            return false
        }

        return true
    }

    private fun showOpenWifiDialog() {
        // Without a FragmentActivity no dialog appears, but the caller has already been told
        // false.
        val page = activity() ?: return
        // Of the two buttons, only the second one's handler does anything: it calls
        // WifiMonitor.enableWifi().
        FreTowBtnHorizontalDialog(
            "",
            ButtonConfig(
                "",
                R.drawable.cts_sig_imp_dialog_ok_bg,
                R.color.white,
                onClick = {
                },
            ),
            ButtonConfig(
                "",
                R.drawable.cts_sig_imp_dialog_cancel_bg,
                R.color.color_333333,
                onClick = {
                    WifiMonitor.enableWifi()
                },
            ),
            null,
        ).show(page, "traffic")
    }

    fun gotoWarnSet() {
        FreTrafficSettingActivity.launch(contextOf())
    }

    /**
     * Most branches launch an activity with the source "network_monitor" and then call finish().
     * When a check fails, the branch returns before finish(), so the page stays open.
     * CAMERA_DETECTION and CHANNEL hand the launch and finish to helpers. Unlisted types are
     * ignored.
     */
    fun routeFunc(id: FeatureType) {
        when (id) {
            FeatureType.NETWORK_SCORE_EVALUATION -> {
                if (!checkBottomClickEnableNext()) return
                // Network score and signal enhancement report the same event name with the same
                // location.
                AnalyticsTracker.trackEvent(
                    "event_network_optimize_click",
                    "location",
                    "network_monitor",
                )
                NetworkEvaluationActivity.start(contextOf())
                finish()
            }
            FeatureType.TRAFFIC_STATE -> {
                AnalyticsTracker.trackEvent(
                    "event_network_monitor_click",
                    "location",
                    "network_monitor",
                )
                FreTrafficActivity.start(contextOf())
                finish()
            }
            FeatureType.PHONE_NUMBER_QUERY -> {
                // checkNetworkConnection shows its own dialog when offline, so this branch just
                // skips the launch.
                if (checkNetworkConnection(contextOf())) {
                    FrePhoneNumberActivity.start(contextOf(), "network_monitor")
                    finish()
                }
            }
            FeatureType.CAMERA_DETECTION -> {
                onCameraClick()
            }
            FeatureType.DEEP_ACC -> {
                FreDeepAccActivity.Companion.startWithTracking(contextOf(), "network_monitor")
                finish()
            }
            FeatureType.ACC_SPEED -> {
                FreAccSpeedActivity.launch(contextOf(), "network_monitor")
                finish()
            }
            FeatureType.SIGNAL_ENHANCEMENT -> {
                if (checkNetworkConnection(contextOf())) {
                    AnalyticsTracker.trackEvent(
                        "event_network_optimize_click",
                        "location",
                        "network_monitor",
                    )
                    FreSignalOptingActivity.start(contextOf())
                    finish()
                }
            }
            FeatureType.SUPER_POWER_SAVE -> {
                FreBatteryOptActivity.Companion.start(
                    contextOf(),
                    "network_monitor",
                )
                finish()
            }
            FeatureType.CHANNEL -> {
                if (!checkBottomClickEnableNext()) return
                onSigChannelClick()
            }
            FeatureType.DASHING_DRAIN_AWAY_WATER -> {
                FreAshRemovalActivity.launch(contextOf(), "network_monitor")
                finish()
            }
            else -> {
            }
        }
    }

    private fun onSigChannelClick() {
        val page = activity() ?: return

        // The callback re-enters this method, so after the permission is granted every check runs
        // again before the channel page starts.
        if (enableShowLocationDialog(page)) {
            autoShowLocationDialog {
                onSigChannelClick()
            }
            return
        }

        FreChannelActivity.start(page, "network_monitor")
        finish()
    }

    private fun onCameraClick() {
        val page = activity() ?: return

        // With no Bluetooth adapter the tap does nothing. Bluetooth is checked before location, so
        // a user may be asked for both in turn.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (!adapter.isEnabled) {
            showOpenBluetoothDialog()
            return
        }

        if (enableShowLocationDialog(page)) {
            autoShowLocationDialog {
                onCameraClick()
            }
            return
        }

        FreScanCameraActivity.start(page, "network_monitor")
        finish()
    }

    /**
     * Wi-Fi is checked before mobile, and either one being connected returns true with no UI. Only
     * the false path shows a dialog.
     */
    fun checkNetworkConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // 检查Wi-Fi连接
        val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (wifiInfo != null && wifiInfo.isConnected) {
            return true
        }

        // 检查移动网络连接
        val mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (mobileInfo != null && mobileInfo.isConnected) {
            return true
        }

        // Shown under the tag "network_dialog" on the current activity.
        FreConfirmTipsDialog(null, "", null, 5, null).show(
            contextOf() as FragmentActivity,
            "network_dialog",
        )

        return false
    }

    private fun showOpenBluetoothDialog() {
        val activity = activity() ?: return
        // The adapter is captured so that the second button can enable Bluetooth directly.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        FreTowBtnHorizontalDialog(
            "该功能需要打开蓝牙",
            ButtonConfig(
                "",
            ),
            ButtonConfig(
                "",
                onClick = {
                    adapter.enable()
                },
            ),
            null,
        ).show(activity)
    }

    /**
     * True when either requirement is missing. For example, permission granted but location
     * service off gives true.
     */
    private fun enableShowLocationDialog(context: Context): Boolean {
        return !LocationPermissionHelper.hasFineLocationPermission(context) ||
            !LocationPermissionHelper.isLocationServiceEnabled(context)
    }

    private fun autoShowLocationDialog(onEnable: () -> Unit) {
        val page = activity() ?: return

        val locationEnable =
            LocationPermissionHelper.isLocationServiceEnabled(page)
        val fineLocationEnable =
            LocationPermissionHelper.hasFineLocationPermission(page)
        val locationPermanentlyDenied =
            LocationPermissionHelper.isLocationPermanentlyDenied(page)

        // Both missing, or only the permission missing, leads to the permission dialog, whose
        // success callback is onEnable. Only the service being off opens the system settings
        // without calling onEnable, so the user must tap the shortcut again. When neither is
        // missing, nothing happens.
        if (!locationEnable && !fineLocationEnable) {
            realShowLocationDialog(onEnable)
            return
        }

        if (!locationEnable) {
            LocationPermissionHelper.openLocationSettings(page)
            return
        }

        if (!fineLocationEnable) {
            realShowLocationDialog(onEnable)
            return
        }
    }

    private fun realShowLocationDialog(onEnable: () -> Unit) {
        val page = activity() ?: return
        // The success callback bound here is the caller's retry, so granting the permission
        // re-runs the click handler.
        val dialog = FreLocationPermissionDialog.Companion.findOrCreateByActivity(page)
        dialog.bindSuccessCallback {
            onEnable()
        }
        dialog.autoShow(page, "tag")
    }

    /**
     * Used by loadFunctions to hide shortcuts in cooldown. SIGNAL_ENHANCEMENT counts as cooling
     * down when SignalOptOutRecord reports recent opting; any type not listed is never in
     * cooldown.
     */
    fun isInCd(id: FeatureType): Boolean {
        return when (id) {
            FeatureType.SIGNAL_ENHANCEMENT -> {
                SignalOptOutRecord.INSTANCE.isOptingRecent()
            }
            FeatureType.DEEP_ACC -> {
                FeatureCooldown.isDeepAccInCd()
            }
            FeatureType.ACC_SPEED -> {
                FeatureCooldown.isAccSpeedInCd()
            }
            FeatureType.NETWORK_SCORE_EVALUATION -> {
                FeatureCooldown.isNetworkScoreInCd()
            }
            FeatureType.SUPER_POWER_SAVE -> {
                FeatureCooldown.isSuperPowerSaveInCd()
            }
            else -> false
        }
    }

    private fun finish() {
        // Uses value rather than postValue, so it must be called on the main thread, as the click
        // routing does.
        finishPage.value = System.currentTimeMillis()
    }

    /**
     * Any context that is not a FragmentActivity yields null, which makes the dialog helpers and
     * the camera and channel handlers return silently.
     */
    private fun activity(): FragmentActivity? {
        val context = contextOf()
        if (context is FragmentActivity) {
            return context
        }
        return null
    }
}
