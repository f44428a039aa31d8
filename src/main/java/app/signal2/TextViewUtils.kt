package app.signal2

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/** Text and button styling used by the layouts' bindings and a few screens. */
object TextViewUtils {
    /** Draws the text bold (the paint's fake-bold flag). */
    @JvmStatic
    fun applyTextFlag(view: TextView, bold: Boolean) {
        view.paint.isFakeBoldText = bold
        view.invalidate()
    }

    /** Gives a button the pressed feedback. */
    @JvmStatic
    fun applyButtonStyle(view: View, enable: Boolean) {
        if (enable) {
            ViewUtils.helper.setupViewAnim(view)
        }
    }

    @JvmStatic
    fun applyStyle(view: View, enable: Boolean) = applyButtonStyle(view, enable)

    @JvmStatic
    fun setClickableEnabled(view: View, clickable: Boolean) {
        view.isClickable = clickable
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setBold(view: TextView) {
        view.typeface = Typeface.DEFAULT_BOLD
    }

    @JvmStatic
    fun setNormal(view: TextView) {
        view.typeface = Typeface.DEFAULT
    }

    /** An enabled action reads at full strength, a disabled one faded. */
    @JvmStatic
    fun applyEnabledStyle(view: TextView) {
        view.alpha = 1f
    }

    @JvmStatic
    fun applyDisabledStyle(view: TextView) {
        view.alpha = 0.4f
    }
}
