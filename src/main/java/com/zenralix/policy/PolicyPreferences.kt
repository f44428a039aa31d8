package com.zenralix.policy

import android.content.SharedPreferences
import android.util.Base64

/** One policy page: its SharedPreferences, plus the value forms the policy server sends. */
class PolicyPreferences(prefs: SharedPreferences) : SharedPreferences by prefs {

    /** Byte arrays are stored as Base64 text. */
    fun getByteArray(key: String, defValue: ByteArray?): ByteArray? =
        getString(key, null)?.let { Base64.decode(it, Base64.DEFAULT) } ?: defValue

    fun getStringArray(key: String, defValue: Array<String>): Array<String> =
        getStringSet(key, null)?.toTypedArray() ?: defValue

    /** The interval (milliseconds) stored under key, counted from when the page arrived; null when absent. */
    fun getTimeInterval(key: String): TimeInterval? =
        (all[key] as? Number)?.let { TimeInterval(getLong(KEY_UPDATE_TIME, 0L), it.toLong()) }

    class TimeInterval(val since: Long, val length: Long) {
        fun isIntervalExpired(): Boolean = System.currentTimeMillis() - since >= length
    }

    companion object {
        /** When updateNow last stored the page. */
        const val KEY_UPDATE_TIME = "policy_update_time"
    }
}
