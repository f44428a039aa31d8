package lib.app.core.main.ui

import android.app.Activity
import com.ralrarel.server.ctshost.function.outside.BaseBindingActivity
import lib.sdk.util.DisplayUtils

/** Lays the page under a transparent status bar with dark icons (the title bar pads itself below it). */
object ActivitySetup {
    @JvmStatic
    fun apply(activity: Activity) {
        BaseBindingActivity.setupWindow(activity)
        DisplayUtils.setStatusBarMode(activity, true)
    }
}
