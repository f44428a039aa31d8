package lib.sdk.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import app.signal2.ViewUtils
import java.net.NetworkInterface

/** Screen sizes, status bar and activity checks; most of them are ViewUtils' own. */
object DisplayUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = ViewUtils.dpToPx(context, dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = ViewUtils.dpToPx(context, dp)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = ViewUtils.getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val windowMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowMgr.defaultDisplay.getSize(point)
        return point.y
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = ViewUtils.getStatusBarHeight(context)

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = ViewUtils.isActivityAlive(activity)

    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean = ViewUtils.isActivityAlive(activity)

    @JvmStatic
    fun isActivityAvailable(activity: Activity?): Boolean = ViewUtils.isActivityAlive(activity)

    /** The step, 40dp, in which floating ads are placed below the top of the screen. */
    @JvmStatic
    fun getUnitSize(context: Context): Int = ViewUtils.dpToPx(context, 40)

    /** The screen size as "width x height" in pixels. */
    @JvmStatic
    fun getUserDimen(context: Context): String = "${getScreenWidth(context)}x${getScreenHeight(context)}"

    /** The Android ID. */
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** The hardware address of the named interface, e.g. "wlan0"; empty where there is none or Android hides it. */
    @JvmStatic
    fun getMacAddress(interfaceName: String): String =
        NetworkInterface.getByName(interfaceName)?.hardwareAddress?.joinToString(":") { "%02X".format(it) } ?: ""

    @JvmStatic
    fun setStatusBarMode(activity: Activity, lightMode: Boolean) = ViewUtils.setLightStatusBar(activity, lightMode)

    @JvmStatic
    fun adaptStatusBar(view: View) = ViewUtils.applyStatusBarPadding(view)
}
