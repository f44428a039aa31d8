/*
 * Provides stateless UI helpers in the Helper companion. They cover pixel and status-bar
 * measurements, IPv4 text checks, activity liveness, visibility shortcuts, fade and press
 * animations, and status-bar icon style. dpToPx supplies the fallback status-bar height, and
 * getStatusBarHeightCompat feeds the padding and margin helpers. The only shared fields are the
 * helper reference and a per-thread number format.
 */
package app.signal2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

class ViewUtils {

    companion object Helper {

        @JvmField
        val helper: Helper = this

        /**
         * Each thread gets its own DecimalFormat for the default locale, because DecimalFormat
         * instances are not synchronized.
         */
        private val NUMBER_FMT: ThreadLocal<DecimalFormat> = object : ThreadLocal<DecimalFormat>() {
            override fun initialValue(): DecimalFormat {
                return NumberFormat.getInstance() as DecimalFormat
            }
        }

        fun dpToPx(context: Context, dp: Int): Int {
            val density: Float = context.resources.displayMetrics.density
            // Adding 0.5 rounds positive values to the nearest pixel: 25 dp at density 2.75 gives
            // 68.75 + 0.5 = 69.25, truncated to 69 px.
            return (dp.toFloat() * density + 0.5f).toInt()
        }

        fun applyStatusBarPadding(view: View) {
            val context: Context = view.context
            // Replaces all four paddings, so any left, right or bottom padding becomes 0.
            view.setPadding(0, getStatusBarHeightCompat(context), 0, 0)
        }

        /**
         * The layout params must be MarginLayoutParams, or the cast throws. With forceAdd true
         * each call adds the height again, so two calls leave twice the status-bar height; with
         * false the margin is set to exactly one height.
         */
        fun applyStatusBarMargin(view: View, forceAdd: Boolean = true) {
            val context: Context = view.context
            val top: Int = getStatusBarHeightCompat(context)
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            if (forceAdd) {
                layoutParams.topMargin += top
            } else {
                layoutParams.topMargin = top
            }
            // Reassigning the params makes the view apply the changed margin.
            view.layoutParams = layoutParams
        }

        fun getStatusBarHeightCompat(context: Context): Int {
            // Below API 19 the status-bar inset is taken to be 0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getStatusBarHeight(context)
            } else {
                0
            }
        }

        fun getScreenWidth(context: Context): Int {
            val windowMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowMgr.defaultDisplay.getSize(point)
            return point.x
        }


        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            val res: Resources = context.getResources()
            // Looks up the platform's status_bar_height dimen by name. An id of 0 means it was not
            // found.
            val resourceId: Int = res.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId)
            }
            // A missing or zero value falls back to 25 dp, for example 75 px at density 3.0.
            if (0 == result) {
                result = dpToPx(context, 25)
            }
            return result
        }

        fun isValidIpv4(ip: String): Boolean {
            if (ip.length < 7 || ip.length > 15) return false
            // Kotlin's Regex.split keeps trailing empty parts, so "10.20.30." yields four parts
            // and the last one is empty.
            val token = Regex("\\.").split(ip, 0)
            if (token.size != 4) {
                return false
            }
            var i = 0
            while (true) {
                // isDigits accepts the empty string, so the isEmpty test below is what rejects an
                // empty part. Leading zeros pass: "01" reads as 1.
                if (!isDigits(token[i])) {
                    return false
                }
                if (token[i].isEmpty() || token[i].toInt() > 255 || token[i].toInt() < 0) {
                    return false
                }
                i++
                if (i > 3) {
                    break
                }
            }
            return true
        }

        fun isDigits(text: String): Boolean {
            // The * quantifier matches zero digits, so an empty string returns true. The pattern
            // is compiled again on every call.
            val pattern: Pattern = Pattern.compile("[0-9]*")
            val isNum: Matcher = pattern.matcher(text)
            return if (!isNum.matches()) {
                false
            } else true
        }

        fun isActivityAlive(activity: Activity?): Boolean {
            // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
            // alone.
            return activity != null && !activity.isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed)
        }

        @JvmStatic
        fun View.show() {
            visibility = View.VISIBLE
        }

        /**
         * hide and gone both set GONE. Use invisible to keep the view's layout space.
         */
        @JvmStatic
        fun View.hide() {
            visibility = View.GONE
        }

        @JvmStatic
        fun View.gone() {
            visibility = View.GONE
        }

        fun View.invisible() {
            visibility = View.INVISIBLE
        }

        fun View.isAttached(): Boolean = isAttachedToWindow

        fun showViewWithAnim(view: View) {
            // Visibility is set first so the fade-in can be seen. A view already at alpha 1 simply
            // appears.
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(300)
        }

        /**
         * The view turns invisible only if the fade ends; showViewWithAnim cancels it.
         */
        fun hideViewWithAnim(view: View) {
            view.animate().alpha(0f).setDuration(300).withEndAction { view.visibility = View.INVISIBLE }
        }

        /**
         * Shrinks the view a little while it is pressed. The listener returns false, so clicks
         * still reach the view.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun setupViewAnim(view: View) {
            // Replaces any touch listener already set on the view.
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    // CANCEL also restores the scale, so a press taken over by a parent does not
                    // leave the view shrunk.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100)
                }
                false
            }
        }

        /**
         * Runs only on API 23 and up and overwrites every systemUiVisibility flag. Light mode asks
         * for dark status-bar icons. Both modes lay content out behind the status bar, and only
         * the dark mode adds LAYOUT_STABLE. Any exception is swallowed without logging.
         */
        fun setLightStatusBar(activity: Activity, lightingMode: Boolean) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val decorView: View = activity.window.decorView
                    decorView.systemUiVisibility = if (lightingMode) {
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    } else {
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
