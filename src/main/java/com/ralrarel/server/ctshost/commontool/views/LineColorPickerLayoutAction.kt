/*
 * Runs one-time setup for a LineColorPicker when invoked, such as after layout.
 */
package com.ralrarel.server.ctshost.commontool.views

import android.view.LayoutInflater

import java.util.Objects

class LineColorPickerLayoutAction(val colorPicker: LineColorPicker) :
    Function0<Unit> {
    override fun invoke() {
        val p = colorPicker
        // A width of 0 means none recorded yet; if the picker still measures 0, the cache stays 0
        // and the next call retries.
        if (p.cachedWidth == 0) {
            p.cachedWidth = p.width
            Objects.requireNonNull(colorPicker)
        }
        val picker = colorPicker
        if (!picker.inflated) {
            // Set before clearing the views, so later calls skip this block.
            picker.inflated = true
            picker.removeAllViews()
            LayoutInflater.from(picker.context)
            throw NullPointerException()
        }
    }
}
