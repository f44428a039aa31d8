/*
 * Sends each key event id to a remote report endpoint and records it in SharedPreferences once a
 * response returns, so later calls skip it. reportKeyEvent first loads the stored ids and may fire
 * the pending first-run event. It then sends the request from an IO coroutine through
 * reportEventData. Two sets share this object's lock: reportedEvents holds confirmed ids and
 * sendingEvents holds ids in flight.
 */
package com.ralrarel.server.ctshost.utils

import android.content.Context
import android.util.Log
import com.ralrarel.server.ctshost.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.track.attribution.AdInfoProvider
import app.ads.net.NetworkClient
import remote.api.nano.ReportRequest
import remote.api.nano.ReportResponse

/**
 * @Description 关键数据上报
 *
 */
object ReportKeyEventUtils {

    private const val KEY_FIRST_RUN = "1"

    private const val SP_HAD_REPORT = "report_key_event_sp"
    private const val KEY_HAD_REPORT = "had_report"
    private var reportedEvents = HashSet<String>()

    /**
     * Event ids whose send is in progress.
     */
    private val sendingEvents = HashSet<String>()

    /**
     * Chosen once when the object initialises: channel A0, or any channel containing test in any
     * case, such as MyTEST, uses the test endpoint.
     */
    private val reportUrl = if (App.channel == "A0" || App.channel.contains("test", true)) "https://test.report.example/addiction-report"
    else "https://report.example/addiction-report"

    /**
     * -1 means nothing is pending; any other value only triggers the first-run report and is never
     * sent itself.
     */
    private var pendingFlag = -1

    fun reportFlag(flag: Int) {
        pendingFlag = flag
    }

    /**
     * 上报关键事件，记录是否曾经上报，曾经上报过不再重新上报
     */
    fun reportKeyEvent(event: String, ctx: Context) {
        try {
            val mSp = ctx.applicationContext.getSharedPreferences(
                SP_HAD_REPORT, Context.MODE_PRIVATE
            )
            //取出已上报关键数据信息
            synchronized(this) {
                // Reloads from storage whenever the in-memory set is empty, which includes the
                // first call in each process.
                if (reportedEvents.size == 0) {
                    reportedEvents = mSp.getStringSet(KEY_HAD_REPORT, HashSet()) as HashSet<String>
                }
            }

            val adInfo = AdInfoProvider.getAdInfo(ctx)
            // Without ad info the flag stays set and is retried on a later call. Clearing it
            // before the nested call stops the recursive reportKeyEvent from entering this branch
            // again.
            if (pendingFlag != -1) {
                if (adInfo != null) {
                    pendingFlag = -1
                    Log.i("ReportKeyEventUtils", "reportKeyEvent 1")
                    reportKeyEvent(KEY_FIRST_RUN, ctx)
                }
            }

            //新的关键数据
            if (synchronized(this) { !reportedEvents.contains(event) && sendingEvents.add(event) }) {
                // The same lock covers the contains check and the claim in sendingEvents, so two
                // concurrent calls cannot both launch a send for one id.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val bean = reportEventData(event, ctx)
                        Log.i("ReportKeyEventUtils", "report $event")
                        // A null response, including the null returned when reportEventData
                        // catches an exception, leaves the id unrecorded so a later call retries
                        // it.
                        if (bean != null) {
                            //保持记录
                            synchronized(this@ReportKeyEventUtils) {
                                // Copies before adding because the set obtained from
                                // SharedPreferences must not be modified in place.
                                reportedEvents = HashSet(reportedEvents)
                                reportedEvents.add(event)
                                mSp.edit().putStringSet(KEY_HAD_REPORT, reportedEvents).apply()
                            }
                            Log.i("ReportKeyEventUtils", "report $event success")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Releases the claim whatever the outcome, so a failed id can be sent
                        // again.
                        synchronized(this@ReportKeyEventUtils) { sendingEvents.remove(event) }
                    }
                }
            } else {
                Log.i("ReportKeyEventUtils", "had report $event")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关键数据上报
     */
    fun reportEventData(
        event: String,
        ctx: Context,
        extAdShowCnt: Int? = null,
        extAdClickCnt: Int? = null,
        extras: Map<*, *>? = null,
        extraText1: String? = null,
        extraText2: String? = null,
    ): ReportResponse? {
        return try {
            Log.d(
                "ReportKeyEventUtils",
                "reportEventData() called with: event = $event, ctx = $ctx, extAdShowCnt = $extAdShowCnt, extAdClickCnt = $extAdClickCnt"
            )
            val report = ReportRequest()
            // The event id must be a numeric string; anything else throws here, is caught below,
            // and yields null.
            report.eventId = Integer.parseInt(event)
            val adInfo = AdInfoProvider.getAdInfo(ctx)
            if (adInfo != null) {
                report.channel = adInfo.channel
                report.subChannel = adInfo.subChannel
                report.platform = adInfo.platform
                report.accountId = adInfo.accountId
                report.planId = adInfo.planId
                report.groupId = adInfo.groupId
                report.creativeId = adInfo.creativeId
            }
            // Returns the parsed response; any throwable raised along the way becomes null.
            NetworkClient.post(ctx.applicationContext,
                reportUrl,
                report,
                ReportResponse::class.java).response as ReportResponse?
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

}
