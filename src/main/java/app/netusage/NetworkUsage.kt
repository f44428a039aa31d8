/*
 * Reads this device's Wi-Fi and mobile traffic totals, as received plus sent bytes, for the
 * current day or calendar month from NetworkStatsManager. It also checks the usage-stats app op.
 * Each query runs from a start instant built by getMonthStartMillis or getDayStartMillis up to
 * now, and mobile queries add the ID from getSubscriberId. Any failure comes back as -1, so
 * callers must treat -1 as no data, not zero traffic.
 */
package app.netusage

import android.app.AppOpsManager
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.ralrarel.server.ctshost.App
import java.util.Calendar

object NetworkUsage {

    private val app: App = App.getInstance()
    /**
     * Looked up once on first use of the object. It is null below API 23 or when the lookup yields
     * no NetworkStatsManager, and the query methods rely on the !! after the safe call to send
     * that case into their catch.
     */
    private var statsManager: NetworkStatsManager? = null

    init {
        statsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            app.getSystemService(Context.NETWORK_STATS_SERVICE) as? NetworkStatsManager
        } else {
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getMonthWifiBytes(): Long {
        // Wi-Fi is queried with an empty subscriber ID. Any exception, including a null manager or
        // a denied usage query, leaves the whole method with -1.
        val currWifiUsedBegin: Long = try {
            val summary = statsManager?.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI, "", getMonthStartMillis(), System.currentTimeMillis()
            )!!
            summary.rxBytes + summary.txBytes
        } catch (e: Exception) {
            return -1
        }
        return currWifiUsedBegin
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getMonthMobileBytes(): Long {
        val currMobileUsedBegin: Long = try {
            // The subscriber ID is read with the application context here, whereas
            // getDayMobileBytes uses the context its caller passes.
            val summary = statsManager?.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE, getSubscriberId(app, ConnectivityManager.TYPE_MOBILE), getMonthStartMillis(), System.currentTimeMillis()
            )!!
            summary.rxBytes + summary.txBytes
        } catch (e: Exception) {
            return -1
        }
        return currMobileUsedBegin
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getDayWifiBytes(): Long {
        val currWifiUsedBegin: Long = try {
            val summary = statsManager?.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI, "", getDayStartMillis(), System.currentTimeMillis()
            )!!
            summary.txBytes + summary.rxBytes
        } catch (e: Exception) {
            return -1
        }
        return currWifiUsedBegin
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getDayMobileBytes(context: Context): Long {
        val currMobileUsedBegin: Long = try {
            val summary_gprs = statsManager?.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE, getSubscriberId(context, ConnectivityManager.TYPE_MOBILE), getDayStartMillis(), System.currentTimeMillis()
            )!!
            summary_gprs.txBytes + summary_gprs.rxBytes
        } catch (e: Exception) {
            return -1
        }
        return currMobileUsedBegin
    }

    /**
     * 获取每月开始时间毫秒数值
     */
    private fun getMonthStartMillis(): Long {
        val calendar: Calendar = Calendar.getInstance()
        // A five-index set with a value calls Calendar.set(year, month, date, hour, minute,
        // second), which keeps today's date and zeroes hour, minute and second. The next line
        // moves to the first day, so the 15th at 14:30:20 becomes the 1st at 00:00:00.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0] =
            0
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return calendar.timeInMillis
    }

    /**
     * 获取每天开始时间毫秒数值
     */
    private fun getDayStartMillis(): Long {
        val calendar = Calendar.getInstance()
        // Zeroing these four fields of the current local time gives local midnight, e.g.
        // 14:30:20.500 becomes 00:00:00.000 on the same date.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 检查是否拥有网络使用权限
     *
     * @return Boolean： true, 有权限， false，没有权限
     */
    fun hasUsageStatsPermission(): Boolean {
        // Below API 23 this reports true without consulting AppOpsManager, and statsManager stays
        // null there anyway.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val appOpsManager = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
            app.packageName
        )
        // Only MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED and any other mode give false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 获取移动网络的 subscriberId，非移动网络返回 null
     */
    fun getSubscriberId(context: Context, networkTyp: Int): String? {
        if (networkTyp == ConnectivityManager.TYPE_MOBILE) {
            // A failure while reading the ID, such as a SecurityException, is printed and falls
            // through to the same null result as other network types.
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return tm.subscriberId
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return null
    }
}
