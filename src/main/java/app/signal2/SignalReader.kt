/*
 * Collects cellular signal readings (dBm, network generation, carrier, level, connected flag) into
 * SignalInfo holders kept in AtomicReferences: one fed by a device-wide signal-strength listener,
 * and one per SIM slot. refresh rebuilds the slot state in a fixed order: it clears both slots,
 * marks slots without an active subscription as disconnected, copies the first registered cell
 * into the default subscription's slot, then replaces the per-slot CellInfoListeners. Those
 * listeners fill a slot through handleCellInfo and post a timestamp to the LiveData from
 * getLiveUpdateTime, so observers can re-read getSim0Info and getSim1Info. Reflection reaches
 * hidden SubscriptionManager and PhoneStateListener members, and failures are printed and turned
 * into null.
 */
package app.signal2

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.ralrarel.server.ctshost.App

import app.verify.convert.IntConverter
import app.signal2.resources.getContext
import app.device.CarrierProvider
import util.log.DebugLog

import java.util.concurrent.atomic.AtomicReference

/**
 * 读取手机基站信号强度的读取器
 */
object SignalReader {

    /**
     * Written only by the listener from startSignalListening. It is also the fallback result of
     * getRegisteredCell and getFirstRegisteredCell when location permission or cell info is
     * missing.
     */
    private val currentInfo = AtomicReference<SignalInfo?>()
    /**
     * Holds the time in milliseconds of the latest CellInfoListener callback that ran
     * handleCellInfo. The value carries no signal data and only tells observers to re-read.
     */
    private val liveUpdateTime = MutableLiveData<Long>()
    /**
     * TelephonyManager/listener pairs registered by listenSignal. They are kept so refresh can
     * unregister each listener on the same manager it was registered with. The listener from
     * startSignalListening is not stored here.
     */
    private val activeListeners = mutableListOf<Pair<TelephonyManager, PhoneStateListener>>()

    /**
     * Mutable snapshot of one reading. A fresh instance reads dbm 0, level 0 and connected true,
     * so code that creates one to mark a slot empty must set connected to false itself, as refresh
     * does.
     */
    class SignalInfo(
        var dbm: Int? = 0/*信号强度，单位db*/,
        var netType: String? = null/*网络类型：5G/4G/3G/2G*/,
        var carrier: String? = null/*运营商名称*/,
        var level: Int = 0,
        var connected: Boolean = true /*是否已连接*/
    ) {
        val isConnected: Boolean get() = connected

        override fun toString(): String {
            // Leaves out connected.
            return "SimInfo(dmb=$dbm, netType=$netType, carrier=$carrier, level=$level)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignalInfo) return false
            // Compares all five fields, matching the fields used by hashCode.
            return dbm == other.dbm && netType == other.netType && carrier == other.carrier && level == other.level && connected == other.connected
        }

        override fun hashCode(): Int {
            // A null dbm hashes to 0 through the nullable hashCode extension. Because every field
            // is a var, the hash changes whenever a holder is updated in place.
            var result = dbm.hashCode()
            result = 31 * result + (netType?.hashCode() ?: 0)
            result = 31 * result + (carrier?.hashCode() ?: 0)
            result = 31 * result + level
            result = 31 * result + (if (connected) 1 else 0)
            return result
        }
    }


    /**
     * Registers for signal-strength events only, with currentInfo as the target. No reference to
     * the listener is kept, so nothing here can unregister it, and each call adds another
     * listener.
     */
    fun startSignalListening(context: Application) {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.listen(
                SignalStrengthListener(
                    currentInfo,
                    tm
                ), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Keeps only dbm current in the shared reference. netType, carrier and level stay as they
     * were, which for a newly created holder means null, null and 0.
     */
    class SignalStrengthListener(
        private val infoRef: AtomicReference<SignalInfo?>,
        tm: TelephonyManager
    ) : PhoneStateListener() {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
            super.onSignalStrengthsChanged(signalStrength)
            // A null reading, a missing READ_PHONE_STATE grant or any failure all clear the
            // reference, so getCurrentInfo returns null rather than a stale value.
            if (signalStrength == null) {
                infoRef.set(null)
                return
            }
            DebugLog.log("sim::dbm${signalStrength.isGsm}")

            try {
                if (ContextCompat.checkSelfPermission(
                        App.getInstance(),
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    infoRef.set(null)
                    return
                }
                try {
                    // getDbm is looked up by reflection, so on a platform without it the lookup
                    // throws NoSuchMethodException, which the catch below handles.
                    val method = SignalStrength::class.java.getMethod("getDbm")
                    // The holder is created before the invoke. If the invoke or conversion fails,
                    // the catch clears the reference again.
                    val info = getOrCreateInfo(infoRef)
                    info.dbm = IntConverter.convert(method.invoke(signalStrength))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    infoRef.set(null)
                }
                return
            } catch (ex: Exception) {
                infoRef.set(null)
                return
            }
        }
    }


    /**
     * Returns the reading published by SignalStrengthListener. It is null until that listener's
     * first successful callback and after any failure.
     */
    fun getCurrentInfo(): SignalInfo? {
        return currentInfo.get()
    }

    /**
     * Per-slot holders for SIM slots 0 and 1. refresh nulls and rebuilds both, and the
     * CellInfoListener for each occupied slot fills its own reference.
     */
    private val sim0Info = AtomicReference<SignalInfo?>()
    private val sim1Info = AtomicReference<SignalInfo?>()

    fun getSim0Info(): SignalInfo? {
        return sim0Info.get()
    }

    fun getSim1Info(): SignalInfo? {
        return sim1Info.get()
    }

    /**
     * getDeclaredMethod only finds methods declared on the runtime class of subMgr itself, not
     * inherited ones. A missing method, a non-Int result or any other throwable yields null.
     */
    fun getDefaultSubId(subMgr: SubscriptionManager): Int? {
        try {
            val methodGetInitiator = subMgr.javaClass.getDeclaredMethod("getDefaultSubscriptionId")
            methodGetInitiator.isAccessible = true
            val result = methodGetInitiator.invoke(subMgr)
            if (result is Int) return result
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Uses the same reflective pattern as getDefaultSubId to map a subscription id to a SIM slot
     * index. It returns null on any failure or non-Int result.
     */
    fun slotIndexOf(subMgr: SubscriptionManager, subId: Int): Int? {
        try {
            val methodGetInitiator = subMgr.javaClass.getDeclaredMethod(
                "getSlotIndex",
                Int::class.java
            )
            methodGetInitiator.isAccessible = true
            val result = methodGetInitiator.invoke(subMgr, subId)
            if (result is Int) return result
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Without READ_PHONE_STATE this returns null, which refresh treats the same as an empty slot.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private fun getActiveSubInfo(slot: Int, subMgr: SubscriptionManager): SubscriptionInfo? {
        if (ContextCompat.checkSelfPermission(
                App.getInstance(),
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        return subMgr.getActiveSubscriptionInfoForSimSlotIndex(slot)
    }

    private fun getOrCreateInfo(infoRef: AtomicReference<SignalInfo?>): SignalInfo {
        var info = infoRef.get()
        if (info == null) {
            info = SignalInfo()
            infoRef.set(info)
        }
        return info
    }

    /**
     * Bound to one SIM slot. Both callbacks route cell data into that slot's reference through
     * handleCellInfo and then post the current time to liveUpdateTime.
     */
    private class CellInfoListener(
        private val infoRef: AtomicReference<SignalInfo?>,
        private val subscriptionInfo: SubscriptionInfo
    ) : PhoneStateListener() {
        override fun onCellInfoChanged(cellInfoList: MutableList<CellInfo>?) {
            super.onCellInfoChanged(cellInfoList)
            handleCellInfo(cellInfoList, infoRef, subscriptionInfo)
            // postValue may be called off the main thread. Observers receive the latest time on
            // the main thread, and posts that arrive before dispatch collapse into one.
            getLiveUpdateTime().postValue(System.currentTimeMillis())
        }

        /**
         * The asu argument is ignored. The callback only triggers a fresh pull of all cell info.
         */
        override fun onSignalStrengthChanged(asu: Int) {
            super.onSignalStrengthChanged(asu)

            val context = getContext()
            // This is the default TelephonyManager obtained from getContext(), not the
            // per-subscription instance the listener was registered on.
            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    ?: return
            // Without ACCESS_FINE_LOCATION nothing is read and no timestamp is posted.
            if (ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            handleCellInfo(tm.allCellInfo, infoRef, subscriptionInfo)
            getLiveUpdateTime().postValue(System.currentTimeMillis())
        }

    }

    private fun clearCachedInfo() {
        sim0Info.set(null)
        sim1Info.set(null)
    }

    /**
     * Rebuilds both slot holders and their listeners. It needs API 22 for SubscriptionManager;
     * below that both slots stay null after the clear. Any throwable is printed and leaves
     * whatever state was reached so far.
     */
    fun refresh(context: Application) {
        try {
            // Clearing must come first. handleCellInfo skips a slot whose holder is already
            // connected, so stale holders would block the new listeners.
            clearCachedInfo()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return
            val subMgr =
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
                    ?: return

            val subInfo0 = getActiveSubInfo(0, subMgr)
            // An empty slot gets a default holder with connected set to false, so callers see a
            // disconnected holder rather than null.
            if (subInfo0 == null) {
                getOrCreateInfo(sim0Info).connected = false
            }

            val subInfo1 = getActiveSubInfo(1, subMgr)
            if (subInfo1 == null) {
                getOrCreateInfo(sim1Info).connected = false
            }

            // Only the default subscription's slot is filled immediately. The other slot waits for
            // its listener.
            val initiatorId = getDefaultSubId(subMgr)
            if (initiatorId != null) {
                val lstIndex = slotIndexOf(subMgr, initiatorId)
                if (lstIndex != null) {
                    // getFirstRegisteredCell is not tied to a subscription. It returns the first
                    // registered cell of any supported type, or falls back to currentInfo, which
                    // may itself be null.
                    val info = getFirstRegisteredCell(context)
                    if (info != null) {
                        // Any index other than 0 goes to slot 1.
                        if (lstIndex == 0) {
                            val sim0 = getOrCreateInfo(sim0Info)
                            sim0.dbm = info.dbm
                            sim0.netType = info.netType
                            sim0.carrier = info.carrier
                            sim0.level = info.level
                            // Setting connected to true means this slot's listener returns early
                            // in handleCellInfo until the next refresh, so this copy is what the
                            // slot getter reports until then.
                            sim0.connected = true
                        } else {
                            val sim1 = getOrCreateInfo(sim1Info)
                            sim1.dbm = info.dbm
                            sim1.netType = info.netType
                            sim1.carrier = info.carrier
                            sim1.level = info.level
                            sim1.connected = true
                        }
                    }
                }
            }

            // Listeners are registered only for occupied slots. Each call to refresh replaces the
            // listener instances registered by the previous call.
            activeListeners.forEach { (t, l) -> t.listen(l, PhoneStateListener.LISTEN_NONE) }
            activeListeners.clear()
            if (subInfo0 != null) {
                listenSignal(context, subInfo0, sim0Info)
            }
            if (subInfo1 != null) {
                listenSignal(context, subInfo1, sim1Info)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the shared instance, so observers and the posting listeners use the same LiveData.
     */
    fun getLiveUpdateTime(): MutableLiveData<Long> {
        return liveUpdateTime
    }

    /**
     * Registers a CellInfoListener for one subscription and records it in activeListeners. Only
     * refresh calls this, after its API 22 check, so the else branch runs on API 22 and 23.
     */
    private fun listenSignal(
        application: Application,
        info: SubscriptionInfo,
        infoRef: AtomicReference<SignalInfo?>
    ) {
        val tm =
            application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val cellListener = CellInfoListener(infoRef, info)
            // From API 24 a TelephonyManager scoped to the subscription carries the binding. That
            // scoped instance is stored, because unregistering must go through it.
            val tm3 = tm.createForSubscriptionId(info.subscriptionId)
            tm3.listen(
                cellListener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS or PhoneStateListener.LISTEN_CELL_INFO
                        or PhoneStateListener.LISTEN_CELL_LOCATION
                        or PhoneStateListener.LISTEN_SIGNAL_STRENGTH
            )
            activeListeners.add(tm3 to cellListener)
        } else {
            val cellListener = CellInfoListener(infoRef, info)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Before API 24 the subscription is bound by writing the listener's hidden mSubId
                // field. If that write fails, the listener is still registered without the
                // binding.
                setSubId(info.subscriptionId, cellListener)
            }
            tm.listen(
                cellListener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS or PhoneStateListener.LISTEN_CELL_INFO
                        or PhoneStateListener.LISTEN_CELL_LOCATION
                        or PhoneStateListener.LISTEN_SIGNAL_STRENGTH
            )
            activeListeners.add(tm to cellListener)
        }
    }

    /**
     * rssi is in dBm. The method returns null only when connectionInfo itself is null.
     */
    fun getWifiRssi(context: Context): Int? {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ret = wm.getConnectionInfo() ?: return null
        return ret.rssi
    }

    /**
     * Writes a private field by reflection. Any failure is printed and ignored.
     */
    private fun setSubId(subId: Int, tm: PhoneStateListener) {
        try {
            val extraField = PhoneStateListener::class.java.getDeclaredField("mSubId")
            extraField.isAccessible = true
            extraField.set(tm, subId)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns a holder that carries only dbm, with netType and carrier null and level 0. For
     * example, if the first registered cell is of an unsupported type, the result is null even
     * when a later registered LTE cell exists.
     */
    fun getRegisteredCell(context: Context): SignalInfo? {
        // Obtained outside the try, so a failure here propagates to the caller.
        val tm = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return currentInfo.get()
            }
            // A null allCellInfo makes the loop throw, and the catch turns that into null.
            for (info in tm.allCellInfo) {
                if (!info.isRegistered) {
                    continue
                }

                if (info is CellInfoLte) {
                    return SignalInfo(info.cellSignalStrength.dbm)
                }

                if (info is CellInfoCdma) {
                    return SignalInfo(info.cellSignalStrength.dbm)
                }

                if (info is CellInfoWcdma) {
                    return SignalInfo(info.cellSignalStrength.dbm)
                }
                if (info is CellInfoGsm) {
                    return SignalInfo(info.cellSignalStrength.dbm)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr) {
                    return SignalInfo(nrDbm(info))
                }
                // only the first registered cell is considered
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the first registered cell of a supported type, with its generation label, carrier
     * name and level. Unlike getRegisteredCell, an unsupported registered cell is skipped and the
     * search goes on. Missing permission or an empty or null list falls back to currentInfo.
     */
    fun getFirstRegisteredCell(context: Context): SignalInfo? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return currentInfo.get()
            }
            if (tm.allCellInfo.isNullOrEmpty()) {
                return currentInfo.get()
            }
            for (info in tm.allCellInfo) {
                if (!info.isRegistered) {
                    continue
                }
                // The carrier name comes from CarrierProvider, not from the cell or a
                // subscription.
                val carrierName = CarrierProvider.getCarrierName()

                if (info is CellInfoLte) {
                    return SignalInfo(
                        info.cellSignalStrength.dbm,
                        "4G",
                        carrierName,
                        info.cellSignalStrength.level
                    )
                }

                // CDMA and WCDMA both map to the 3G label.
                if (info is CellInfoCdma) {
                    return SignalInfo(
                        info.cellSignalStrength.dbm,
                        "3G",
                        carrierName,
                        info.cellSignalStrength.level

                    )
                }

                if (info is CellInfoWcdma) {
                    return SignalInfo(
                        info.cellSignalStrength.dbm, "3G", carrierName,
                        info.cellSignalStrength.level
                    )
                }
                if (info is CellInfoGsm) {
                    return SignalInfo(
                        info.cellSignalStrength.dbm, "2G", carrierName,
                        info.cellSignalStrength.level
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr) {
                    return SignalInfo(
                        nrDbm(info), "5G", carrierName,
                        info.cellSignalStrength.level
                    )
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Derives NR dBm from asuLevel instead of the reported dbm: asu 60 gives 60 - 140 = -80. When
     * the platform reports dbm as UNAVAILABLE, the fixed -100 is returned.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun nrDbm(info: CellInfoNr): Int {
        return if (info.cellSignalStrength.dbm == CellInfo.UNAVAILABLE) {
            -100
        } else {
            info.cellSignalStrength.asuLevel - 140
        }
    }

    /**
     * CDMA cells are not handled here. Unregistered cells are skipped, and every recognised
     * registered cell overwrites the same instance, so the last such cell in the list wins.
     */
    private fun handleCellInfo(
        cellInfoList: MutableList<CellInfo>?,
        infoRef: AtomicReference<SignalInfo?>,
        subscriptionInfo: SubscriptionInfo
    ) {
        // Once a slot holds a connected holder, later callbacks change nothing until refresh
        // clears it. The holder filled by refresh for the default slot is therefore not updated by
        // its listener.
        if (infoRef.get()?.connected == true) {
            //has been set before
            return
        }
        // A null list leaves the reference untouched, as does a list with no registered LTE,
        // WCDMA, GSM or NR cell.
        cellInfoList?.forEach { info ->
            if (!info.isRegistered) {
                return@forEach
            }
            // return@forEach acts like continue, not break.
            if (info is CellInfoLte) {
                val dbm = info.cellSignalStrength.dbm
                val level = info.cellSignalStrength.level
                val sim = getOrCreateInfo(infoRef)
                sim.netType = "4G"
                sim.dbm = dbm
                sim.carrier = carrierNameOf(subscriptionInfo)
                sim.level = level
                sim.connected = true
                return@forEach
            }

            if (info is CellInfoWcdma) {
                val dbm = info.cellSignalStrength.dbm
                val level = info.cellSignalStrength.level
                val sim = getOrCreateInfo(infoRef)
                sim.netType = "3G"
                sim.dbm = dbm
                sim.carrier = carrierNameOf(subscriptionInfo)
                sim.level = level
                sim.connected = true
                return@forEach
            }

            if (info is CellInfoGsm) {
                val dbm = info.cellSignalStrength.dbm
                val level = info.cellSignalStrength.level
                val sim = getOrCreateInfo(infoRef)
                sim.netType = "2G"
                sim.dbm = dbm
                sim.carrier = carrierNameOf(subscriptionInfo)
                sim.level = level
                sim.connected = true
                return@forEach
            }
            // NR is checked only from API 29, where CellInfoNr exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr) {
                val dmb = nrDbm(info)
                val level = info.cellSignalStrength.level

                val sim = getOrCreateInfo(infoRef)
                sim.netType = "5G"
                sim.dbm = dmb
                sim.carrier = carrierNameOf(subscriptionInfo)
                sim.level = level
                sim.connected = true
                return@forEach
            }
        }
    }

    /**
     * Converts the CharSequence name to String. The result is null below API 22 or when the
     * subscription has no name.
     */
    private fun carrierNameOf(subscriptionInfo: SubscriptionInfo): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            subscriptionInfo.carrierName?.toString()
        } else {
            null
        }
    }


}
