/*
 * Splits longs into 32-bit halves and asks PolicyManager to refresh its policy in the background.
 */
package policy

import android.content.Context
import com.zenralix.policy.PolicyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun low32(value: Long): Int {
    return value.toInt()
}

/**
 * For 0x0000000500000007, high32 gives 5 and low32 gives 7.
 */
fun high32(value: Long): Int {
    return (value shr 32).toInt()
}

fun updatePolicy(context: Context, extra: Map<String, String>?) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            val params = HashMap<String, String>()
            extra?.let {
                params.putAll(extra)
            }
            // A non-empty stored shuzilmId replaces any value under that key from extra; any
            // exception ends the update silently.
            PolicyManager.get().getPreference("page_default").getString("shuzilmId", null).takeIf { !it.isNullOrEmpty() }?.let {
                params["shuzilmId"] = it
            }
            PolicyManager.get().updateNow(params)
        } catch (ignore: Exception) {
        }
    }
}
