/*
 * Base for full-screen clock fragments that calls onTimeChange once a second while the fragment is
 * started. A main-looper Handler drives the tick. startTimeMsg runs onTimeChange, clears the queue
 * and posts the next tick one second later, and the handler calls startTimeMsg again when that
 * tick arrives. onStart begins the loop, while onStop and onDestroy clear it. Subclasses build
 * their text from getTodayTime and getWeakTime, and place views with fixSystemBar and
 * fixLogoStatus.
 */
package com.ralrarel.server.ctshost.function.god

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import app.core.util.WeekdayFormatter
import app.signal2.ViewUtils
import shared.sdk.stats.AnalyticsTracker
import com.zenralix.policy.PolicyManager
import com.ralrarel.server.ctshost.base.FreBaseFragment
import com.ralrarel.server.ctshost.base.FreBaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class FreBaseGodFragment<T : FreBaseViewModel, S : ViewDataBinding> :
    FreBaseFragment<T, S>() {

    /**
     * Only MSG_REFRESH_TIME is handled; returning false leaves other messages unhandled.
     */
    private val mHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_REFRESH_TIME) {
            startTimeMsg()
            return@Handler true
        }
        false
    }

    private val mTimeSimpleFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Formats the date as year, month and day with Chinese unit characters, in the device locale.
     */
    private val mTimeDetailSimpleFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

    abstract fun onTimeChange()

    private fun cancelTimeMsg() {
        mHandler.removeMessages(MSG_REFRESH_TIME)
        // Clearing everything on this handler keeps at most one tick pending, so repeated starts
        // do not stack timers.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun startTimeMsg() {
        onTimeChange()
        // Cancelling before reposting means a start from onStart and one from a tick never both
        // survive.
        cancelTimeMsg()
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000.toLong())
    }

    open fun fixLogoStatus(vararg views: View) {
        val preference = PolicyManager.get().getPreference("page_default")
        // The logo is hidden unless the "page_default" preference sets lockscreen_logo_show to
        // true.
        val show = preference.getBoolean("lockscreen_logo_show", false)
        val visibility = if (show) View.VISIBLE else View.GONE
        for (view in views) {
            view.visibility = visibility
        }
    }

    open fun fixSystemBar(views: Array<View>, fullscreen: Boolean = true) {
        for (e in views) {
            ViewUtils.helper.applyStatusBarMargin(e, fullscreen)
        }
    }

    open fun getTodayTime(): Pair<String, String> {
        // The pattern is 24-hour, so 14:05 returns ("14:05", "下午"), with the AM/PM label taken
        // separately from Calendar.
        val isBefore = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM
        val amPm = if (isBefore) "上午" else "下午"
        val time = mTimeSimpleFormat.format(Date())
        return (time to amPm)
    }

    open fun getWeakTime(): Pair<String, String> {
        val date = mTimeDetailSimpleFormat.format(Date())
        // Returns the formatted date first and the weekday second.
        val weakDay = WeekdayFormatter.INSTANCE.getChineseWeekday()
        return (date to weakDay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.logEvent("event_screensaver_info_show")
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimeMsg()
    }

    override fun onStart() {
        super.onStart()
        startTimeMsg()
    }

    override fun onStop() {
        super.onStop()
        cancelTimeMsg()
    }

    companion object {
        private const val MSG_REFRESH_TIME = 1026
    }
}
