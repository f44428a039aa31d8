package shared.sdk.stats

import org.json.JSONObject

/** Collects the parameters of one analytics event. */
class AnalyticsParams {

    private val params = JSONObject()

    fun put(key: String, value: Any?) {
        params.put(key, value)
    }

    fun build(): JSONObject = params
}
