/*
 * Tracks Wi-Fi state: on first access the object fetches the WifiManager and registers a
 * highest-priority receiver on the application context for Wi-Fi state, scan, network state and
 * supplicant broadcasts. The receiver routes each broadcast to a handle method that runs a handler
 * on every registered WifiListener, then un-ignores whatever SSID is currently connected. Connect
 * calls record currentSsid so that an authentication error can be pinned on the network being
 * joined, which is then ignored and forgotten. getSavedNetwork treats ignored SSIDs as unsaved,
 * and SSIDs are compared only after normalizeSsid strips surrounding quotes.
 */
package app.wifi2

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import app.signal2.resources.getContext
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.function.wifilist.NetworkStateChangeActionHandler
import com.ralrarel.server.ctshost.function.wifilist.PasswordErrorHandler
import com.ralrarel.server.ctshost.function.wifilist.PasswordErrorSsidHandler
import com.ralrarel.server.ctshost.function.wifilist.ScanResultHandler
import com.ralrarel.server.ctshost.function.wifilist.WifiStateChangedHandler
import java.lang.reflect.Method
import java.util.Locale
import kotlin.jvm.internal.Ref
import util.log.DebugLog

object WifiMonitor {

    /**
     * Exposes the object as a static field so Java callers can write WifiMonitor.instance.
     */
    @JvmField val instance = this

    /**
     * Holds SSIDs only in normalized form, so a quoted and an unquoted spelling share one entry.
     * Password errors add to it, and the currently connected network is removed from it.
     */
    private val ignoredSsids = mutableListOf<String>()
    private val listeners = mutableListOf<WifiListener>()

    private val app: App = getContext()

    internal var wifiManager: WifiManager? = null

    /**
     * This is the SSID of the last network this object was asked to join. Only the connect methods
     * set it and nothing here clears it, so a later authentication error is attributed to it.
     */
    internal var currentSsid: String? = null

    init {
        wifiManager = app.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val filter = IntentFilter().apply {
            // Int.MAX_VALUE asks for the earliest delivery among ordered receivers. The receiver
            // is registered once, in this init, and is not unregistered here.
            priority = Int.MAX_VALUE
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        }
        app.registerReceiver(WifiStateReceiver(), filter)
    }

    @SuppressLint("MissingPermission")
    fun forgetNetwork(ssid: String) {
        runCatching {
            // The return inside the inline runCatching exits forgetNetwork itself. Only the first
            // configured network whose normalized SSID matches is removed and saved, a null
            // manager does nothing, and exceptions are only printed.
            val networks = wifiManager?.configuredNetworks ?: return
            for (config in networks) {
                if (isSameSsid(config.SSID, ssid)) {
                    wifiManager!!.removeNetwork(config.networkId)
                    wifiManager!!.saveConfiguration()
                    return
                }
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Keeps the first result for each raw SSID string, without normalizing it.
     */
    fun getUniqueScanResults(): List<ScanResult> = getScanResults().distinctBy { it.SSID }

    fun connectSecureNetwork(ssid: String, capabilities: String?, password: String?) {
        // Recorded before connecting so that an authentication error arriving during the attempt
        // is tied to this SSID.
        currentSsid = ssid
        WifiConnector.connectSecured(ssid, password, capabilities, app)
    }

    fun addListener(lsn: WifiListener) {
        // Membership uses equals, so adding the same listener twice registers it once.
        if (!listeners.contains(lsn)) listeners.add(lsn)
    }

    fun ignoreSsid(ssid: String?) {
        if (ssid.isNullOrEmpty()) return
        // A quoted Home and a bare Home map to the same entry. Null or empty input, before or
        // after normalizing, is ignored.
        val normalized = normalizeSsid(ssid)
        if (normalized.isNullOrEmpty()) return
        if (!ignoredSsids.contains(normalized)) ignoredSsids.add(normalized)
    }

    fun unignoreSsid(ssid: String?) {
        if (ssid.isNullOrEmpty()) return
        val normalized = normalizeSsid(ssid)
        if (normalized.isNullOrEmpty()) return
        ignoredSsids.remove(normalized)
    }

    fun isIgnoredSsid(ssid: String?): Boolean {
        if (ssid.isNullOrEmpty()) return false
        val normalized = normalizeSsid(ssid)
        if (normalized.isNullOrEmpty()) return false
        return ignoredSsids.contains(normalized)
    }

    /**
     * Both sides are normalized, so a configured SSID in quotes matches the bare name, and two
     * nulls count as the same.
     */
    fun isSameSsid(a: String?, b: String?): Boolean = normalizeSsid(a) == normalizeSsid(b)

    fun isWifiEnabled(): Boolean {
        return wifiManager?.isWifiEnabled ?: false
    }

    fun enableWifi() {
        wifiManager?.isWifiEnabled = true
    }

    fun startScan() {
        wifiManager?.startScan()
    }

    fun connectNetwork(ssid: String, password: String?) {
        currentSsid = ssid
        WifiConnector.connectOpen(ssid, password, app)
    }

    fun reconnectNetwork(ssid: String, password: String?) {
        currentSsid = ssid
        WifiConnector.connectOpen(ssid, password, app)
    }

    fun disconnect() {
        wifiManager?.disconnect()
    }

    @SuppressLint("MissingPermission")
    fun hasSavedNetwork(ssid: String?): Boolean = getSavedNetwork(ssid) != null

    private fun notifyListeners(block: WifiListener.() -> Unit) {
        // Listeners run in registration order, each as the receiver of block.
        listeners.forEach { it.block() }
    }

    fun removeListener(lsn: WifiListener) {
        listeners.remove(lsn)
    }

    interface WifiListener {
        fun networkStateChanged(state: NetworkInfo.DetailedState, ssid: String?) {}
        fun scanResultChanged() {}
        fun pwdError(ssid: String?) {}
        fun wifiStateChanged(state: Int) {}
    }

    private class WifiStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            DebugLog.log("WifiReceiver::onReceive:${intent.action}")
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION ->  WifiMonitor.handleWifiState(context, intent)
                WifiManager.NETWORK_STATE_CHANGED_ACTION ->  WifiMonitor.handleNetworkState(context, intent)
                WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> WifiMonitor.handleSupplicantState(context, intent)
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION ->  WifiMonitor.handleScanResults(context, intent)
            }
            // Runs after every broadcast, handled or not. An SSID just ignored by
            // handleSupplicantState is therefore un-ignored at once if the connection info still
            // shows it as connected.
            updateSsidFromConnection()
        }
    }

    // 当前已连上的网络不再视为忽略
    private fun updateSsidFromConnection() {
        // When disconnected or without an IP address this yields null, and the ignore list is left
        // unchanged.
        getActiveConnectionInfo()?.let { unignoreSsid(it.ssid) }
    }

    fun normalizeSsid(ssid: String?): String? {
        try {
            // Null and empty pass through, and a quoted Office becomes Office. A lone quote
            // character both starts and ends with a quote, so substring(1, 0) throws and the catch
            // returns the input as is.
            if (ssid.isNullOrEmpty()) return ssid
            if (ssid == WifiManager.UNKNOWN_SSID) return "未知"
            val quotationMark = "\""
            if (ssid.startsWith(quotationMark) && ssid.endsWith(quotationMark)) {
                return ssid.substring(1, ssid.length - 1)
            }
            return ssid
        } catch (t: Throwable) {
            t.printStackTrace()
            return ssid
        }
    }

    fun getScanResults(): List<ScanResult> {
        return runCatching {
            // A null manager and any thrown exception both yield an empty list.
            wifiManager?.scanResults ?: emptyList()
        }.onFailure { it.printStackTrace() }.getOrElse { emptyList() }
    }

    private fun handleSupplicantState(context: Context, intent: Intent) {
        // Defaults to -1 when the extra is absent, which never equals ERROR_AUTHENTICATING, so
        // only authentication failures act.
        val errorCode = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
        if (errorCode == WifiManager.ERROR_AUTHENTICATING) {
            // With no recorded target, the SSID in the current connection info is ignored and
            // forgotten and PasswordErrorSsidHandler is sent. Otherwise currentSsid is, and
            // PasswordErrorHandler is sent.
            if (currentSsid.isNullOrEmpty()) {
                wifiManager?.connectionInfo?.ssid?.let {
                    ignoreSsid(it)
                    forgetNetwork(it)
                }
                notifyListeners(PasswordErrorSsidHandler)
            } else {
                currentSsid?.let { ssid ->
                    ignoreSsid(ssid)
                    forgetNetwork(ssid)
                }
                notifyListeners(PasswordErrorHandler)
            }
        }
    }

    private fun handleScanResults(context: Context, intent: Intent) {
        notifyListeners(ScanResultHandler)
    }

    private fun handleWifiState(context: Context, intent: Intent) {
        val state = intent.getIntExtra(
            WifiManager.EXTRA_WIFI_STATE,
            WifiManager.WIFI_STATE_UNKNOWN
        )
        notifyListeners(WifiStateChangedHandler(state))
    }

    private fun handleNetworkState(context: Context, intent: Intent) {
        val info =
            intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO) ?: return
        // Broadcasts without a NetworkInfo or a detailed state return here without notifying any
        // listener.
        val detailedState = info.detailedState ?: return
        val ssid = Ref.ObjectRef<String>()
        // Prefers NetworkInfo.extraInfo and falls back to the current connection info. The result
        // is wrapped in a Ref.ObjectRef for the handler constructor.
        ssid.element = if (TextUtils.isEmpty(info.extraInfo)) {
            wifiManager?.connectionInfo?.ssid
        } else {
            info.extraInfo
        }
        notifyListeners(NetworkStateChangeActionHandler(detailedState, ssid))
    }

    @SuppressLint("MissingPermission")
    fun getSavedNetwork(ssid: String?): WifiConfiguration? = runCatching {
        // These returns leave getSavedNetwork straight from the inline lambda. An ignored SSID
        // reads as unsaved even when a configuration exists, and any exception makes getOrNull
        // return null.
        if (wifiManager == null || ssid == null) return null
        if (isIgnoredSsid(ssid)) return null
        val configuredNetworks = wifiManager?.configuredNetworks
        if (configuredNetworks.isNullOrEmpty()) return null
        configuredNetworks.firstOrNull { isSameSsid(it.SSID, ssid) }
    }.getOrNull()

    fun getActiveConnectionInfo(): WifiInfo? {
        val info = wifiManager?.connectionInfo ?: return null
        // An ipAddress of 0 means no IPv4 address is set, so an associated but unaddressed link
        // also counts as no active connection.
        return if (info.supplicantState == SupplicantState.DISCONNECTED || info.ipAddress == 0) {
            null
        } else {
            info
        }
    }

    fun getSecurityType(capabilities: String?): String? {
        if (capabilities.isNullOrEmpty()) return null
        val upper = capabilities.uppercase(Locale.getDefault())
        return when {
            // The combined case must come first because each single check would also match a mixed
            // network. For example, [WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS] gives WPA/WPA2 and
            // [WPA2-PSK-CCMP] gives WPA2, while open or other schemes give null.
            upper.contains("WPA2-PSK") && upper.contains("WPA-PSK") -> "WPA/WPA2"
            upper.contains("WPA-PSK") -> "WPA"
            upper.contains("WPA2-PSK") -> "WPA2"
            else -> null
        }
    }

    private fun getUplinkBandwidth(): Int? {
        return try {
            val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
            val network = connectivityManager.activeNetwork ?: return null
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return null
            // Integer division turns kbps into whole Mbps, e.g. 1500 becomes 1. The estimate is
            // for whatever network is active, which need not be Wi-Fi.
            capabilities.linkUpstreamBandwidthKbps / 1000
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    private fun getDownlinkBandwidth(): Int? {
        return try {
            val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
            val network = connectivityManager.activeNetwork ?: return null
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return null
            capabilities.linkDownstreamBandwidthKbps / 1000
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    fun getTxLinkSpeed(info: WifiInfo): Int? {
        return try {
            // Falls back in order. The property is tried first, and a Throwable such as
            // NoSuchMethodError on older platforms is caught. Reflection comes next, and last the
            // active network's uplink estimate, which may be null.
            info.txLinkSpeedMbps
        } catch (t: Throwable) {
            t.printStackTrace()
            getTxLinkSpeedByReflection(info)
        }
    }

    private fun getTxLinkSpeedByReflection(info: WifiInfo): Int? {
        return try {
            // getDeclaredMethod searches only the runtime class itself, so a method absent there
            // throws and the bandwidth estimate is used. A non-Int result becomes null through the
            // safe cast.
            val method: Method = info.javaClass.getDeclaredMethod("getTxLinkSpeedMbps")
            method.isAccessible = true
            method.invoke(info) as? Int
        } catch (t: Throwable) {
            t.printStackTrace()
            getUplinkBandwidth()
        }
    }

    fun getRxLinkSpeed(info: WifiInfo): Int? {
        return try {
            // Mirrors getTxLinkSpeed for the receive direction and ends at the downlink bandwidth
            // estimate.
            info.rxLinkSpeedMbps
        } catch (t: Throwable) {
            t.printStackTrace()
            getRxLinkSpeedByReflection(info)
        }
    }

    private fun getRxLinkSpeedByReflection(info: WifiInfo): Int? {
        return try {
            val method: Method = info.javaClass.getDeclaredMethod("getRxLinkSpeedMbps")
            method.isAccessible = true
            method.invoke(info) as? Int
        } catch (t: Throwable) {
            t.printStackTrace()
            getDownlinkBandwidth()
        }
    }
}
