/*
 * Writes analytics events to the system log at info level, under one tag, each with an optional
 * JSON object of parameters. The four start methods all set the same volatile flag. Every track,
 * log and on variant ends in record, which drops the event while that flag is false. Events
 * dropped before the start are not kept or replayed afterwards.
 */
package shared.sdk.stats

import android.util.Log
import org.json.JSONObject

/**
 * The app's analytics: each event is written to the log with its parameters. Events are dropped
 * until the tracker is started (init, initialize, activate or onPermissionGranted).
 */
object AnalyticsTracker {

    private const val TAG = "AnalyticsTracker"

    /**
     * Volatile so that a start made on one thread is seen by record on any other. Nothing in this
     * object sets the flag back to false.
     */
    @Volatile
    private var started = false

    @JvmStatic
    fun init() {
        started = true
    }

    @JvmStatic
    fun initialize() = init()

    @JvmStatic
    fun activate() = init()

    @JvmStatic
    fun onPermissionGranted() = init()

    @JvmStatic
    fun trackEvent(event: String) = record(event, null)

    /**
     * A new JSONObject is built for each call. With a null value, org.json's put leaves the key
     * out, so record gets an empty object and logs, for example, "open {}".
     */
    @JvmStatic
    fun trackEvent(event: String, key: String, value: String?) = record(event, JSONObject().put(key, value))

    @JvmStatic
    fun trackEventWithParam(event: String, key: String, value: String?) = trackEvent(event, key, value)

    @JvmStatic
    fun trackEventWithParams(event: String, params: JSONObject?) = record(event, params)

    @JvmStatic
    fun trackEventWithData(event: String, data: JSONObject?) = record(event, data)

    @JvmStatic
    fun trackJsonEvent(event: String, data: JSONObject?) = record(event, data)

    @JvmStatic
    fun logEvent(event: String) = record(event, null)

    @JvmStatic
    fun logEvent(event: String, key: String, value: String?) = trackEvent(event, key, value)

    @JvmStatic
    fun logEvent(event: String, data: JSONObject?) = record(event, data)

    @JvmStatic
    fun logEventWithParams(event: String, key: String, value: String?) = trackEvent(event, key, value)

    @JvmStatic
    fun track(event: String) = record(event, null)

    @JvmStatic
    fun trackWithParam(event: String, key: String, value: String?) = trackEvent(event, key, value)

    @JvmStatic
    fun trackWithParams(event: String, params: JSONObject?) = record(event, params)

    @JvmStatic
    fun onEvent(event: String) = record(event, null)

    @JvmStatic
    fun onEventWithParam(event: String, key: String, value: String?) = trackEvent(event, key, value)

    @JvmStatic
    fun onEventWithParams(event: String, params: JSONObject?) = record(event, params)

    private fun record(event: String, params: JSONObject?) {
        if (started) {
            // With parameters, the event name and the JSON text are joined by a space, for example
            // "open {"screen":"home"}". Without parameters, only the name is logged.
            Log.i(TAG, if (params == null) event else "$event $params")
        }
    }
}
