/*
 * Holds a traffic warning dialog's used and total byte counts and a usage percentage, and derives
 * each display value lazily on first read. Values from 0 to 99 show the progress bar, and 100 or
 * more shows the image instead, with a white ratio text and the warn_100 icon.
 */
package com.ralrarel.server.ctshost.function.traffic.uistate

import android.graphics.Color
import android.view.View

import app.signal2.resources.getDrawable
import com.ralrarel.server.ctshost.R
import app.core.util.StorageUtils
import com.ralrarel.server.ctshost.function.traffic.viewmodel.TrafficOutsideWarnViewModel as TrafficViewModel

class TrafficWarnDialogState(
    val viewModel: TrafficViewModel,
    val usedBytes: Long,
    val totalBytes: Long,
    val usedProgress: Int
) {
    /**
     * A negative usedProgress falls outside 0..99 and below 100, so both the bar and the image are
     * hidden.
     */
    val progressVisible by lazy {
        if (usedProgress in 0..99) View.VISIBLE else View.GONE
    }

    val imgVisible by lazy {
        if (usedProgress < 100) View.GONE else View.VISIBLE
    }

    val usedRatioTextColor by lazy {
        if (usedProgress >= 100) Color.WHITE else Color.parseColor("#007A4F")
    }

    val warnMsg by lazy {
        val usedBytesFormat = StorageUtils.INSTANCE.formatSizeBinary(usedBytes, false)
        val totalBytesFormat = StorageUtils.INSTANCE.formatSizeBinary(totalBytes, false)
        // If either formatted size is null or empty, the message is blank rather than partial.
        if (usedBytesFormat.isNullOrEmpty() || totalBytesFormat.isNullOrEmpty()) {
            ""
        } else {
            "已使用${usedBytesFormat}/总${totalBytesFormat}"
        }
    }

    val usedProgressText by lazy {
        usedProgress.toString()
    }

    val warnIcon by lazy {
        if (usedProgress >= 100) getDrawable(R.drawable.warn_100) else getDrawable(R.drawable.warn_90)
    }
}
