/*
 * Replaces ImageSpan's measuring and drawing so the drawable is centred on the midpoint of the
 * font's ascent and descent. getSize widens the line metrics when the drawable is taller than the
 * text. draw offsets the canvas by the same centre.
 */
package app.signal2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** An icon inside text, centred on the line. */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            // For example, an ascent of -28 and a descent of 8 give a centre of -10. A 40px
            // drawable then sets the ascent to min(-28, -30) = -30 and the descent to max(8, 10) =
            // 10.
            val center = (fontFm.descent + fontFm.ascent) / 2
            fm.ascent = minOf(fontFm.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(fontFm.descent, center + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // bounds.right equals the width only because create() sets left to 0.
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val fm = paint.fontMetricsInt
        canvas.save()
        // y is the baseline. Adding the font centre and subtracting half the drawable's height
        // places its top so that it straddles that centre.
        canvas.translate(x, (y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    companion object {
        /** The drawable at its intrinsic size. */
        fun create(@DrawableRes id: Int, context: Context): DrawableSpan {
            val drawable = ContextCompat.getDrawable(context, id)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return DrawableSpan(drawable)
        }
    }
}
