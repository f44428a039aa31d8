package lib.core.app.base.ext

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/** Reads a view's styled attributes and recycles the array afterwards. */
object TypedArrayHelper {
    @JvmStatic
    fun applyTo(context: Context, attrs: AttributeSet?, styleable: IntArray, block: (TypedArray) -> Unit) {
        val typedArray = context.obtainStyledAttributes(attrs, styleable)
        try {
            block(typedArray)
        } finally {
            typedArray.recycle()
        }
    }
}
