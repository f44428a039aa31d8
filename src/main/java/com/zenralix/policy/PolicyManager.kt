/*
 * Fetches key/value pages from a policy server and caches each one in its own preferences file,
 * keeping the server's version number beside them. updateNow posts a JSON request with the stored
 * version, a generated install id, device details and the caller's params. update then rewrites
 * each returned page through store and records the new version after that. Pages are read back
 * through getPreference.
 */
package com.zenralix.policy

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.utils.ServerAddress
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The remote policy store: the policy server's pages of key/values, each page kept in its own
 * SharedPreferences file ("policy.<page>"), and the policy version in the file "policy".
 */
class PolicyManager private constructor() {

    private val context: Context
        get() = App.getContext()

    /**
     * Kept apart from the page files, so clearing a page in store never removes the version or the
     * device id.
     */
    private val meta
        get() = context.getSharedPreferences("policy", Context.MODE_PRIVATE)

    fun getPreference(page: String?): PolicyPreferences =
        PolicyPreferences(context.getSharedPreferences("policy.$page", Context.MODE_PRIVATE))

    /**
     * 0 until an update succeeds, so 0 is the version the first request sends.
     */
    fun getVersion(): Long = meta.getLong(KEY_VERSION, 0L)

    /**
     * Asks the policy server for the pages newer than the stored version and stores them. Called on
     * the main thread, the request runs on the IO dispatcher; a failed update changes nothing.
     */
    fun updateNow(params: Map<String, String>?) {
        // A network call on the main thread throws NetworkOnMainThreadException, so that case
        // moves to IO and updateNow returns at once; on other threads the update runs
        // synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            GlobalScope.launch(Dispatchers.IO) { update(params) }
        } else {
            update(params)
        }
    }

    private fun update(params: Map<String, String>?) {
        try {
            val device = JSONObject()
                .put("id", deviceId())
                .put("package", context.packageName)
                .put("sdk_int", Build.VERSION.SDK_INT)
                .put("model", Build.MODEL)
            val request = JSONObject()
                .put("version", getVersion())
                .put("device", device)
                .put("params", JSONObject(params ?: emptyMap<String, String>()))
            val answer = JSONObject(post(ServerAddress.of(POLICY_URL), request.toString()))
            val pages = answer.getJSONObject("pages")
            // Only pages present in the answer are rewritten; a page the server leaves out keeps
            // its stored values.
            for (page in pages.keys()) {
                store(getPreference(page), pages.getJSONObject(page))
            }
            // The version is written only after every page has been stored, so an exception
            // partway through leaves the old version for the next request.
            meta.edit().putLong(KEY_VERSION, answer.getLong("version")).commit()
        } catch (e: Exception) {
            Log.w("PolicyManager", "policy update failed", e)
        }
    }

    /** Replaces the page's content with the values the server sent (arrays as string sets). */
    private fun store(page: PolicyPreferences, values: JSONObject) {
        // clear() is applied before the puts within the same commit, so keys the server no longer
        // sends are dropped.
        val editor = page.edit().clear()
        for (key in values.keys()) {
            // Int and Long are tested before Number so whole numbers keep their type: 5 goes to
            // putInt, 3000000000 to putLong and 1.5 to putFloat. Nested objects and JSON null fall
            // through to putString as text.
            when (val value = values.get(key)) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Number -> editor.putFloat(key, value.toFloat())
                is JSONArray -> editor.putStringSet(key, (0 until value.length()).map { value.getString(it) }.toSet())
                else -> editor.putString(key, value.toString())
            }
        }
        // Written into the page after the clear, so it survives; getTimeInterval counts intervals
        // from this time.
        editor.putLong(PolicyPreferences.KEY_UPDATE_TIME, System.currentTimeMillis()).commit()
    }

    private fun deviceId(): String = meta.getString(KEY_DEVICE_ID, null)
        ?: UUID.randomUUID().toString().also { meta.edit().putString(KEY_DEVICE_ID, it).commit() }

    private fun post(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            // Any code but 200, other 2xx codes included, throws and aborts the update.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("policy server answered " + connection.responseCode)
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val POLICY_URL = "https://api.host.example/policy/pages"
        private const val KEY_VERSION = "version"
        private const val KEY_DEVICE_ID = "device_id"

        private val instance = PolicyManager()

        @JvmStatic
        fun get(): PolicyManager = instance
    }
}
