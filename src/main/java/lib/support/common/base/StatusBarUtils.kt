package lib.support.common.base

import android.app.Activity
import android.graphics.Color
import app.signal2.ViewUtils

object StatusBarUtils {
    /**
     * Lays the page under a transparent status bar with dark icons; the page's title bar pads
     * itself below the status bar.
     */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        ViewUtils.setLightStatusBar(activity, true)
    }
}
