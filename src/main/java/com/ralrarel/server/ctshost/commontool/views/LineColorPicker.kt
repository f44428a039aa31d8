package com.ralrarel.server.ctshost.commontool.views

import android.widget.LinearLayout

import com.ralrarel.server.ctshost.commontool.listeners.ColorPickerListener

class LineColorPicker protected constructor() :
    LinearLayout(null) {
    val currentColor: Int
        get() = throw NullPointerException()
    /**
     * Null until a caller assigns it, so every use must null-check first.
     */
    var listener: ColorPickerListener? = null

    /** Width taken from the first layout pass; 0 until then. */
    var cachedWidth = 0

    /** Whether the color views have already been set up. */
    var inflated = false
}
