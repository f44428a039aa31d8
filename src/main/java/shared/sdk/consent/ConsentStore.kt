package shared.sdk.consent

import android.content.Context

/** The user's answer to the privacy policy, kept in the "consent" prefs file. */
object ConsentStore {
    const val PREFS = "consent"
    const val KEY_AGREED = "agreed"

    fun setConsent(context: Context, agreed: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, agreed).apply()
    }
}
