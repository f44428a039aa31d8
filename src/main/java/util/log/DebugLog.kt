package util.log

import android.util.Log

/** The app's debug log. */
object DebugLog {

    private const val TAG = "DebugLog"

    /** Whether debug messages under the default tag reach the system log. */
    val state: Boolean
        get() = Log.isLoggable(TAG, Log.DEBUG)

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(msg: String) = log(msg)
}
