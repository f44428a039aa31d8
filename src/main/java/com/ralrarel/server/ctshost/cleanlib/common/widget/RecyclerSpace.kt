/*
 * Adds a fixed gap of space pixels around RecyclerView items and can paint that gap, with a
 * Drawable or a solid fill Paint depending on the constructor used. getItemOffsets and onDraw both
 * branch on the layout manager. A plain LinearLayoutManager gets gaps only along its scroll axis
 * and a bar after each child. The grid branch reserves space on all four sides and draws through
 * one of two grid routines selected by type. When the decoration is built with only a size,
 * neither a drawable nor a paint exists, so it only spaces items.
 */
package com.ralrarel.server.ctshost.cleanlib.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerSpace : RecyclerView.ItemDecoration {
    /**
     * Grid drawing mode: 0 selects drawGrideView and any other value selects drawGrideview1; only
     * the three-argument constructor sets it.
     */
    private var type: Int = 0
    /**
     * Gap in pixels, used both as the item offset and as the thickness of every drawn bar.
     */
    private var space: Int = 0
    var color: Int = Color.WHITE
        get() = field
        set(value) {
            field = value
        }

    /**
     * Set only by the drawable constructor; when it is non-null, each bar is drawn by setting its
     * bounds and then calling draw.
     */
    private var mDivider: Drawable? = null
    /**
     * Created only by the colour constructors as an anti-aliased fill in the given colour; when it
     * is non-null, each bar is also filled with drawRect.
     */
    private var mPaint: Paint? = null


    /**
     * Offsets only: no drawable or paint is set, so onDraw paints nothing.
     */
    constructor(space: Int) {
        this.space = space
    }

    constructor(space: Int, color: Int) {
        this.space = space
        this.color = color
        this.mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.mPaint!!.color = color
        this.mPaint!!.style = Paint.Style.FILL
        this.mPaint!!.strokeWidth = (space * 2).toFloat()
    }

    /**
     * Same as the two-argument colour constructor, plus the grid drawing mode.
     */
    constructor(space: Int, color: Int, type: Int) {
        this.space = space
        this.color = color
        this.mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.mPaint!!.color = color
        this.mPaint!!.style = Paint.Style.FILL
        this.mPaint!!.strokeWidth = (space * 2).toFloat()
        this.type = type
    }

    /**
     * The drawable may be null, which gives offsets with no drawing.
     */
    constructor(space: Int, drawable: Drawable?) {
        this.space = space
        this.mDivider = drawable
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager, outRect is left as passed in.
        val layoutManager = parent.layoutManager ?: return

        // GridLayoutManager extends LinearLayoutManager, so it is excluded explicitly to reach the
        // all-sides branch.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            val orientation = layoutManager.orientation
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Indexed assignment calls Rect.set(left, top, right, bottom). In a horizontal
                // list, each item gets space on its left and right, so with space 8 two neighbours
                // sit 16 px apart.
                outRect[space, 0, space] = 0
            } else {
                // A vertical list gets gaps only above and below each item.
                outRect[0, space, 0] = space
            }
        } else {
            // Grids and any other manager get space on all four sides.
            outRect[space, space, space] = space
        }
    }


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.layoutManager == null) {
            return
        }
        // Naming is inverted by bar shape: a horizontal list gets vertical bars between columns
        // and a vertical list gets horizontal bars between rows.
        if (parent.layoutManager is LinearLayoutManager && parent.layoutManager !is GridLayoutManager) {
            val orientation = (parent.layoutManager as LinearLayoutManager).orientation
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                drawVertical(c, parent)
            } else {
                drawHorizontal(c, parent)
            }
        } else {
            if (this.type == 0) {
                this.drawGrideView(c, parent)
            } else {
                this.drawGrideview1(c, parent)
            }
        }
    }

    /**
     * Draws a bar space wide just right of each attached child's right margin, running the full
     * padded height of the parent; the do-while loop visits indexes 0 to childCount − 1.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val parentBottom = parent.measuredHeight - parent.paddingBottom
        val childSize = parent.childCount
        if (childSize <= 0) {
            return
        }
        var i = 0
        do {
            // size is the next index; the loop returns once it reaches childCount.
            val size = i + 1
            val childView = parent.getChildAt(i)
            val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
            val left = childView.right + layoutParams.rightMargin
            val right = left + this.space
            val dividerTemp = mDivider
            dividerTemp?.let {
                it.setBounds(left, top, right, parentBottom)
                it.draw(c)
            }
            val paintTemp = mPaint
            paintTemp?.let {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), parentBottom.toFloat(), it)
            }
            if (size >= childSize) return
            i = size
        } while (true)

    }

    /**
     * Draws a bar space tall just below each attached child's bottom margin, running the full
     * padded width of the parent.
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val parentRight = parent.measuredWidth - parent.paddingRight
        val childSize = parent.childCount
        if (childSize <= 0) {
            return
        }
        var i = 0
        do {
            val size = i + 1
            val childView = parent.getChildAt(i)
            val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
            val top = childView.bottom + layoutParams.bottomMargin
            val top1 = top + this.space
            val dividerTemp = mDivider
            dividerTemp?.let {
                it.setBounds(left, top, parentRight, top1)
                it.draw(c)
            }
            val paintTemp = mPaint
            paintTemp?.let {
                c.drawRect(left.toFloat(), top.toFloat(), parentRight.toFloat(), top1.toFloat(), it)
            }
            if (size >= childSize) return
            i = size
        } while (true)
    }

    /**
     * Draws horizontal bars only under the first lastColumnCount children and vertical bars right
     * of every child except those at indexLastColum. For example, with spanCount 3 and 7 children,
     * lastCount is 7/3 = 2 and lastVisible is (2−1)*3 = 3, so children 0–2 get bottom bars and
     * children 2 and 5 get no right bar.
     */
    private fun drawGrideView(c: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val childSize = parent.childCount
        // Integer division, so a partial row is dropped: 4 children with spanCount 3 give 1.
        val lastCount = parent.childCount / layoutManager.spanCount
        var lastVisible = (lastCount - 1) * layoutManager.spanCount
        // Keeps at least one full row: with 4 children and spanCount 3, lastVisible is 0 and is
        // raised to 3.
        if (lastVisible < layoutManager.spanCount) {
            lastVisible = layoutManager.spanCount
        }
        // With fewer children than spans, every child gets a bottom bar; for example, 2 children
        // give a lastColumnCount of 2.
        val lastColumnCount = if (parent.childCount < layoutManager.spanCount) {
            parent.childCount
        } else {
            lastVisible
        }
        var indexLastColum = layoutManager.spanCount - 1
        if (childSize > 0) {
            for (i in 0 until childSize) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                if (i < lastColumnCount) {
                    //绘制横向divider
                    val top: Int = child.bottom + params.bottomMargin
                    val bottom: Int = top + this.space
                    // The bar spans the child's width including its margins and the gap on its right.
                    val left: Int = child.left - params.leftMargin
                    val width: Int = child.right + params.rightMargin + this.space
                    val dividerTemp = mDivider
                    dividerTemp?.let {
                        it.setBounds(left, top, width, bottom)
                        it.draw(c)
                    }
                    val paintTemp = mPaint
                    paintTemp?.let {
                        c.drawRect(left.toFloat(), top.toFloat(), width.toFloat(), bottom.toFloat(), it)
                    }
                }

                // indexLastColum starts at spanCount - 1 and grows by spanCount each time a child matches
                // it; that child gets no vertical bar.
                if (i != indexLastColum) {
                    //绘制竖向divider
                    val top: Int = child.top - params.topMargin
                    // The vertical bar extends space below the child so it meets the horizontal
                    // bar under that child.
                    val bottom: Int =
                        child.bottom + params.bottomMargin + this.space
                    val left: Int = child.right + params.rightMargin
                    val width: Int = left + this.space
                    val dividerTemp = mDivider
                    dividerTemp?.let {
                        it.setBounds(left, top, width, bottom)
                        it.draw(c)
                    }
                    val paintTemp = mPaint
                    paintTemp?.let {
                        c.drawRect(left.toFloat(), top.toFloat(), width.toFloat(), bottom.toFloat(), it)
                    }
                } else {
                    indexLastColum += layoutManager.spanCount
                }

                if (i + 1 >= childSize) {
                    return
                }
            }
        }
    }

    /**
     * Draws a bottom bar and a right bar for every attached child, adds a top bar for indexes
     * below spanCount, and adds a left bar for indexes divisible by spanCount. With spanCount 3,
     * child 0 gets all four bars, children 1 and 2 get top, right and bottom bars, and child 3
     * gets left, right and bottom bars.
     */
    private fun drawGrideview1(c: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val childCount = parent.childCount
        val spanCount = layoutManager.spanCount
        //绘制横向divider
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top: Int = child.bottom + params.bottomMargin
                val bottom: Int = top + this.space
                val left: Int = child.left - params.leftMargin
                val width: Int = child.right + params.rightMargin + this.space
                val dividerTemp = mDivider
                dividerTemp?.let {
                    it.setBounds(left, top, width, bottom)
                    it.draw(c)
                }
                val paintTemp = mPaint
                paintTemp?.let {
                    c.drawRect(left.toFloat(), top.toFloat(), width.toFloat(), bottom.toFloat(), it)
                }
                //绘制竖向divider
                val top1: Int = child.top - params.topMargin
                val bottom1: Int =
                    child.bottom + params.bottomMargin + this.space
                val left1: Int = child.right + params.rightMargin
                val width1: Int = left1 + this.space
                val dividerTemp1 = mDivider
                dividerTemp1?.let {
                    it.setBounds(left1, top1, width1, bottom1)
                    it.draw(c)
                }
                val paintTemp1 = mPaint
                paintTemp1?.let {
                    c.drawRect(left1.toFloat(), top1.toFloat(), width1.toFloat(), bottom1.toFloat(), it)
                }
                if (i < spanCount) {
                    // This bar starts at child.top plus topMargin and extends space downward, so
                    // it lies over the top of the child rather than above it.
                    val top2: Int = child.top + params.topMargin
                    val bottom2: Int = top2 + this.space
                    val left2: Int = child.left - params.leftMargin
                    val width2: Int = child.right + params.rightMargin + this.space
                    val dividerTemp2 = mDivider
                    dividerTemp2?.let {
                        it.setBounds(left2, top2, width2, bottom2)
                        it.draw(c)
                    }
                    val paintTemp2 = mPaint
                    paintTemp2?.let {
                        c.drawRect(left2.toFloat(), top2.toFloat(), width2.toFloat(), bottom2.toFloat(), it)
                    }
                }
                if (i % spanCount == 0) {
                    //绘制竖向divider
                    val top3: Int = child.top - params.topMargin
                    val bottom3: Int =
                        child.bottom + params.bottomMargin + this.space
                    // The left bar starts at child.left plus leftMargin and extends space to the
                    // right, again on top of the child's edge.
                    val left3: Int = child.left + params.leftMargin
                    val width3: Int = left3 + this.space
                    val dividerTemp3 = mDivider
                    dividerTemp3?.let {
                        it.setBounds(left3, top3, width3, bottom3)
                        it.draw(c)
                    }
                    val paintTemp3 = mPaint
                    paintTemp3?.let {
                        c.drawRect(left3.toFloat(), top3.toFloat(), width3.toFloat(), bottom3.toFloat(), it)
                    }
                }
                // Stops after the last attached child.
                if (i + 1 >= childCount) {
                    return
                }
            }
        }
    }
}
