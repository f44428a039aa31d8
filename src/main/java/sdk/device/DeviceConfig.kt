package sdk.device

import android.content.Context

/** Device information settings: set once the user has agreed (VerifyManager.initByStrictMode). */
object DeviceConfig {
    var context: Context? = null
        private set

    /** Whether device identifiers may be read. */
    var deviceIdsAllowed = false
        private set

    @JvmStatic
    fun init(context: Context, deviceIdsAllowed: Boolean) {
        this.context = context
        this.deviceIdsAllowed = deviceIdsAllowed
    }
}
