package shared.sdk.policy

import android.content.Context
import shared.sdk.consent.ConsentStore

object PolicyStatus {
    /** The stored answer to the privacy policy, or null when none is stored. */
    fun getAgreed(context: Context): Boolean? {
        val prefs = context.getSharedPreferences(ConsentStore.PREFS, Context.MODE_PRIVATE)
        return if (prefs.contains(ConsentStore.KEY_AGREED)) prefs.getBoolean(ConsentStore.KEY_AGREED, false) else null
    }
}
