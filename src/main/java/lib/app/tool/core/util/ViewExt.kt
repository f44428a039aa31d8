package lib.app.tool.core.util

import android.view.View
import app.core.util.ClickThrottle

/** Click listener that drops taps coming within ClickThrottle's interval of the last one. */
fun <T : View> T.setOnSafeClick(block: (T) -> Unit) {
    setOnClickListener {
        if (ClickThrottle.allowClick()) {
            block(this)
        }
    }
}

/** Replaces only the top padding; the other three stay. */
fun setTopPadding(view: View, top: Int) {
    view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
}
