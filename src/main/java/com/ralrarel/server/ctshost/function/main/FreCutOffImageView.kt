/*
 * Draws a drawable resource as a bitmap so that it fills the view's width, cropping the bitmap
 * from the top to match the view's aspect ratio. onSizeChanged records the destination rectangle
 * and recomputes the source rectangle, and setImageRes does the same after loading a new bitmap.
 * onDraw then scales that source region into the whole view.
 */
package com.ralrarel.server.ctshost.function.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

class FreCutOffImageView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * 用于绘制的 bitmap
     */
    private var bitmap: Bitmap? = null

    /**
     * 需要绘制的区域
     */
    private val viewRect: Rect = Rect()

    /**
     * 绘制区域
     */
    private val bitmapRect: Rect = Rect()

    /**
     * 绘图
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 更新数据区域
     */
    fun updateBitmapRect() {
        val bitmapLocal = bitmap
        // A zero width means the view has not been laid out yet, and it would also make the
        // division below fail; onSizeChanged calls this again once a size is known.
        if (width == 0) return
        if (null == bitmapLocal) {
            bitmapRect.set(0, 0, 0, 0)
        } else {
            // 宽度铺满，按视图宽高比从顶部截取
            val targetWidth = bitmapLocal.width
            // Multiplying before dividing keeps integer precision: for a 1080-wide bitmap in a
            // 540x300 view, the height is 300*1080/540 = 600, so the top 1080x600 region is scaled
            // into the view.
            val targetHeight = height * bitmapLocal.width / width
            bitmapRect.set(0, 0, targetWidth, targetHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmapLocal = bitmap
        if (null != bitmapLocal) {
            canvas.drawBitmap(bitmapLocal, bitmapRect, viewRect, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewRect.set(0, 0, w, h)
        super.onSizeChanged(w, h, oldw, oldh)
        updateBitmapRect()
    }

    fun setImageRes(res: Int) {
        // An unresolvable resource leaves the current bitmap and source rectangle unchanged.
        val drawable = ContextCompat.getDrawable(context, res) ?: return
        bitmap = drawable.toBitmap()
        updateBitmapRect()
        invalidate()
    }
}
