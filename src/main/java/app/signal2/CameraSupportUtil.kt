package app.signal2

/**
 * Restricted mode: while it is on, the camera-detection and signal-boost entries are left out
 * (home cards, traffic and result recommendations, the signal page's boost button). Nothing in the
 * app turns it on.
 */
object CameraSupportUtil {
    @JvmField
    val instance: CameraSupportUtil = this

    fun isSupported(): Boolean = false

    fun isCameraSupported(): Boolean = isSupported()
}
