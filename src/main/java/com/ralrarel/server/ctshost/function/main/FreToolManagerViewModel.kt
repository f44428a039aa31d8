/*
 * Supplies the data for the tool screen: signal strength for the mobile and Wi-Fi rows, storage
 * and memory usage, the fixed list of bottom tools, and per-type file sizes. init records whether
 * Wi-Fi is connected and registers a Wi-Fi state listener, and onResume refreshes all figures. The
 * listener and the checks share mWifiConnectFlag, which getLinkedWifiLevel reads to decide whether
 * to query the RSSI. Results go out through LiveData postValue, so the checks can run off the main
 * thread, and each ProgressNode carries one of the NODE_FLAG values to tell observers which state
 * it shows.
 */
package com.ralrarel.server.ctshost.function.main

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseViewModel

import java.util.concurrent.atomic.AtomicBoolean

import shared.app.core.main.feature.clean.file.data.FileDataProvider
import app.signal.ui.SignalSpans.instance as SignalSpans
import app.signal.ui.ToolBottomItem
import app.signal.ui.ToolProgressBean
import app.util.network.WifiController
import app.util.network.WifiState
import app.util.network.WifiStateListener
import app.signal2.LocationPermissionHelper
import app.signal2.MemoryUsageProvider
import app.signal2.PermissionUtils
import app.signal2.SignalReader
import app.core.util.StorageUtils
import app.util.network.NetworkStatus as NetworkUtils

import util.log.DebugLog

class FreToolManagerViewModel:FreBaseViewModel() {

    /**
     * The NODE_FLAG values are stored in ProgressNode.flag, and the TOOL_BOTTOM_FUN values
     * identify the items built in getToolBottomFunItem.
     */
    companion object{

        /**
         * 占位显示
         */
        const val NODE_FLAG_NULL = 1

        /**
         * wifi 已连接
         */
        const val NODE_FLAG_WIFI_LINKED = 2

        /**
         * 移动网络 已开启
         */
        const val NODE_FLAG_MOBILE_LINKED = 3

        /**
         * 有SIM卡、缺少权限
         */
        const val NODE_FLAG_HAS_SIM_NO_DISALLOW_PERMISSION = 4

        /**
         * 有WIFI、缺少权限
         */
        const val NODE_FLAG_HAS_WIFI_DISALLOW_PERMISSION = 5

        /**
         * 是否有SIM卡 ?
         */
        const val NODE_FLAG_SIM_ENABLE_GET_ERROR = 6

        /**
         * 是否有WIFI ?
         */
        const val NODE_FLAG_WIFI_ENABLE_GET_ERROR = 7


        const val TOOL_BOTTOM_FUN_NETWORK = 1 // 网络评测
        const val TOOL_BOTTOM_FUN_NUMBER_SEARCH = 2 // 号码归属地
        const val TOOL_BOTTOM_FUN_NUMBER_FLOW_MONITOR = 3 // 流量监控
        const val TOOL_BOTTOM_FUN_NUMBER_CHANNEL = 4// 信道检测

    }

    val mNetworkProgress : MutableLiveData<ToolProgressBean> = MutableLiveData()
    val mSpeedProgress : MutableLiveData<ToolProgressBean> = MutableLiveData()
    val mWifiChange : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Sizes are keyed by file type string: putFileSize writes them and enableToFileManager reads
     * them.
     */
    private val mFileSize = mutableMapOf<String, Long>()

    /**
     * Bound to the main looper, so the delayed recheck runs on the main thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())


    /**
     * Kept in a field so that removeCallbacks can cancel the same instance that postDelayed
     * scheduled.
     */
    private val mCheckNetworkInfoStateRunnable: Runnable = Runnable { checkNetworkInfoState() }

    private val mWifiStateChangeListener: WifiStateListener = object: WifiStateListener {
        override fun onStateChanged(state: WifiState) {
            DebugLog.log("FreOnWifiStateChangeListener::$state")
            // The flag must be set before the check below, because getLinkedWifiLevel returns null
            // while it is false.
            mWifiConnectFlag.set(WifiState.ENABLED == state)
            checkNetworkInfoState()
            // Any pending recheck is cancelled first, so a burst of ENABLED events leaves only one
            // second check, 3 seconds after the last event.
            mHandler.removeCallbacks(mCheckNetworkInfoStateRunnable)
            if (WifiState.ENABLED == state) {
                mHandler.postDelayed(mCheckNetworkInfoStateRunnable, 3000L)
            }
            // States other than ENABLED and DISABLED refresh the rows but do not post to
            // mWifiChange.
            if (WifiState.ENABLED == state || WifiState.DISABLED == state) {
                mWifiChange.postValue(true)
            }

        }
    }

    /**
     * This is initialised after the listener object but is only read when a callback runs, and
     * callbacks can start only after init registers the listener.
     */
    private val mWifiConnectFlag: AtomicBoolean = AtomicBoolean(false)

    fun init() {
        context?.apply {
            // Without a context the flag stays false until the first Wi-Fi state callback.
            mWifiConnectFlag.set(NetworkUtils.isWifiConnected(this))
        }
        WifiController.getInstance().updateListener(mWifiStateChangeListener)
    }

    override fun onCleared() {
        super.onCleared()
        WifiController.getInstance().updateListener(mWifiStateChangeListener)
    }

    fun onResume() {
        checkNetworkInfoState()
        checkSpeedInfoState()
        reloadFileCleanSize()
    }




    /**
     * Returns the connection RSSI in dBm, or null while the flag says Wi-Fi is down or the manager
     * has no connection info.
     */
    private fun getLinkedWifiLevel(context: Context): Int? {
        DebugLog.log("FreOnWifiStateChangeListener::getLinkedWifiLevel::hasWifiConnected::"+mWifiConnectFlag.get())
        if (!mWifiConnectFlag.get()) {
            return null
        }
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = manager.connectionInfo ?: return null
        val freq: Double = info.frequency.toDouble()
        return info.rssi
    }


    @SuppressLint("SetTextI18n")
    fun checkNetworkInfoState() {
        val context = context ?: return
        val topInfo = ToolProgressBean.ProgressNode()
        // Both location and phone-state permission are needed to show a real reading on either
        // row.
        val hasPermissionFlag = (LocationPermissionHelper.isLocationUsable(context) && PermissionUtils.hasPhoneStatePermission(context))
        if (NetworkUtils.isMobileConnected(context)) {
            if (!hasPermissionFlag) {
                topInfo.content = SignalSpans.getMobileQueryText(context)
                topInfo.showDefault = true
                topInfo.flag = NODE_FLAG_HAS_SIM_NO_DISALLOW_PERMISSION
            } else {
                val cellSignal = SignalReader.getRegisteredCell(context)
                if (null == cellSignal) {
                    topInfo.content = SignalSpans.getMobileNoSimText(context)
                    topInfo.showDefault = true
                    topInfo.flag = NODE_FLAG_SIM_ENABLE_GET_ERROR
                } else {
                    topInfo.flag = NODE_FLAG_MOBILE_LINKED
                    // A missing dBm becomes 0, which getMobileDbmProgress maps to a full bar
                    // because 0 is at least -60.
                    val dbm = cellSignal.dbm ?: 0
                    topInfo.content = SignalSpans.getMobileSignalText(context, dbm)
                    topInfo.showDefault = false
                    topInfo.progress =getMobileDbmProgress(cellSignal.dbm ?: 0)
                }
            }
        } else {
            topInfo.content = SignalSpans.getMobileNoSimText(context)
            topInfo.flag = NODE_FLAG_NULL
            // The placeholder row shows no SIM text and an empty bar.
            topInfo.progress = 0f // 占位设置为0
        }

        val bottomInfo = ToolProgressBean.ProgressNode()
        if (NetworkUtils.isWifiConnected(context)) {
            // The Wi-Fi row has the same three outcomes as the mobile row: a permission prompt, a
            // read error, or a signal level with progress.
            if (!hasPermissionFlag) {
                bottomInfo.content = SignalSpans.getWifiQueryText(context)
                bottomInfo.showDefault = true
                bottomInfo.flag = NODE_FLAG_HAS_WIFI_DISALLOW_PERMISSION
            } else {
                val level = getLinkedWifiLevel(context)
                DebugLog.log("FreOnWifiStateChangeListener::level::$level")
                if (null == level) {
                    bottomInfo.content = SignalSpans.getWifiDisconnectedText(context)
                    bottomInfo.showDefault = true
                    bottomInfo.flag = NODE_FLAG_WIFI_ENABLE_GET_ERROR
                } else {
                    bottomInfo.flag = NODE_FLAG_WIFI_LINKED
                    bottomInfo.showDefault = false
                    bottomInfo.content = SignalSpans.getWifiSignalText(context, level)
                    // For an RSSI of -75, the progress is (90 - 75) / 30 = 0.5.
                    bottomInfo.progress = getDbmProgress(level)
                }
            }
        } else {
            bottomInfo.content = SignalSpans.getWifiDisconnectedText(context)
            bottomInfo.progress = 0f
            bottomInfo.flag = NODE_FLAG_NULL
        }
        // Both rows are posted together, so observers always receive a matching pair.
        mNetworkProgress.postValue(ToolProgressBean(topInfo, bottomInfo))
    }

    fun checkSpeedInfoState() {
        val topInfo = ToolProgressBean.ProgressNode()
        val totalSpace = StorageUtils.totalSpace()
        val useSpace = totalSpace - StorageUtils.freeSpace()
        topInfo.content = SignalSpans.storageUsage(totalSpace, useSpace)
        // This is the used fraction of storage: 64 GB total with 16 GB free gives 48 / 64 = 0.75.
        topInfo.progress = useSpace.toFloat() / totalSpace


        val bottomInfo = ToolProgressBean.ProgressNode()
        val memoryInfo = MemoryUsageProvider.getMemoryUsage(App.appContext())
        bottomInfo.content = SignalSpans.memoryUsage(memoryInfo.first,memoryInfo.second)
        // The first value of the memory pair is the divisor and the second the numerator, the same
        // way total and used are handled for storage above.
        bottomInfo.progress =   memoryInfo.second.toFloat() / memoryInfo.first

        mSpeedProgress.postValue(ToolProgressBean(topInfo, bottomInfo))
    }

    fun enableToFileManager(type: String) : Boolean {
        // A type that was never stored counts as size 0, so it returns false.
        return (mFileSize[type]?:0L) > 0L
    }

    /**
     * A new list is built on each call, with the four tools in a fixed order.
     */
    fun getToolBottomFunItem() : List<ToolBottomItem>{
        return ArrayList<ToolBottomItem>().apply {
            add(ToolBottomItem(R.drawable.tool_network,"网络评测",
                    TOOL_BOTTOM_FUN_NETWORK
                ))
            add(ToolBottomItem(R.drawable.tool_number_search,"归属地查询",
                    TOOL_BOTTOM_FUN_NUMBER_SEARCH
                ))
            add(ToolBottomItem(R.drawable.tool_network_search,"流量监控",
                    TOOL_BOTTOM_FUN_NUMBER_FLOW_MONITOR
                ))
            add(ToolBottomItem(R.drawable.tool_network_channel,"信道检测",
                    TOOL_BOTTOM_FUN_NUMBER_CHANNEL
                ))
        }
    }

    /**
     * A later call for the same type replaces the earlier size.
     */
    fun putFileSize(type:String,size: Long) {
        mFileSize[type] = size
    }

    @SuppressLint("MissingPermission")
    fun reloadFileCleanSize() {
        val context = context ?: return
        @SuppressLint("MissingPermission")
        val ret = PermissionUtils.hasPhoneStatePermission(context)
        if (!ret) {
            return
        }
        val manager = FileDataProvider.getInstance()
        manager.reloadAll()
    }


    /**
     * Maps Wi-Fi RSSI linearly from -90 dBm (0) to -60 dBm (1) and clamps values outside that
     * range.
     */
    private fun getDbmProgress(dbm: Int) : Float {
        return when {
            dbm <= -90 -> {
                0f
            }
            dbm >= -60 -> {
                1f
            }
            else -> {
                (90 + dbm) / 30f
            }
        }
    }

    /**
     * [-110,-60]
     */
    private fun getMobileDbmProgress(dbm: Int) : Float {
        // Maps mobile dBm linearly over the range; for example -85 gives (-85 + 110) / 50 = 0.5,
        // and values outside the range are clamped to 0 or 1.
        return when {
            dbm <= -110 -> {
                0f
            }
            dbm >= -60 -> {
                1f
            }
            else -> {
                (dbm -(-110)).toFloat() / (-60 - (-110))
            }
        }
    }
}
