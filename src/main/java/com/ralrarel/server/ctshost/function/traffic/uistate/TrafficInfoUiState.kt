/*
 * Derives the traffic card's display values from used bytes, a duration type and a net type, using
 * the shared warn limit and its unit from TrafficWarnSetting. netType 2 or durationType 2 turns
 * off the quota view: no progress, no warn button and a plain background. Otherwise a positive
 * limit gives a capped usage percentage and the remaining amount. With no limit set, only usage
 * above 10 GiB switches the background and text color. Each property is lazy, so it reads the
 * setting as it stands when that property is first used.
 */
package com.ralrarel.server.ctshost.function.traffic.uistate

import android.graphics.Color
import android.view.View

import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel

import app.signal2.resources.loadDrawable
import app.core.util.StorageUtils
import app.netusage.TrafficWarnSettings.INSTANCE as TrafficWarnSetting

data class TrafficInfoUiState(
    val vm: ActTrafficViewModel,
    val usedTrafficBytes: Long,
    val durationType: Int,
    val netType: Int
) {
    val progress by lazy {
        // Returns -1 as the hidden marker, 0 when nothing is used, and otherwise the percent of
        // the limit capped at 100. For example, a limit of 1 with unit 2 is 1073741824 bytes, so
        // 536870912 used gives 50.
        if (netType == 2) -1
        else if (durationType == 2) -1
        else {
            val warnValue = TrafficWarnSetting.trafficWarnSetting
            // 未设置流量额度时不显示进度
            if (warnValue <= 0L) -1
            else if (usedTrafficBytes <= 0) 0
            else {
                // 单位为 2 时按 GB 计算，否则按 MB
                val bytes = (warnValue * (if (TrafficWarnSetting.unitSetting == 2) 1024 * 1024 * 1024 else 1024 * 1024))
                val p = ((usedTrafficBytes.toFloat() / bytes) * 100).toInt()
                if (p > 100) 100 else p
            }
        }
    }
    val progressVisible by lazy {
        if (progress >= 0) View.VISIBLE else View.GONE
    }
    val trafficInfoBg by lazy {
        if (netType == 2) loadDrawable(R.drawable.traffic_info_bg)
        else if (durationType == 2) loadDrawable(R.drawable.traffic_info_bg)
        else if (TrafficWarnSetting.trafficWarnSetting <= 0L) {
            // With no limit set, more than 10 GiB used (10737418240 bytes) picks the warning
            // background.
            if (usedTrafficBytes > 10 * 1024 * 1024 * 1024L) loadDrawable(R.drawable.traffic_info_warn_bg)
            else loadDrawable(R.drawable.traffic_info_bg)
        } else loadDrawable(R.drawable.traffic_info_bg)
    }
    val trafficSize by lazy {
        // The number and unit texts take parts 0 and 1; fewer than two parts leaves both texts
        // empty.
        val sizeArray = StorageUtils.INSTANCE.formatSizeBinaryParts(usedTrafficBytes, false)
        if (sizeArray.size >= 2) sizeArray[0] else ""
    }
    val trafficUnit by lazy {
        val sizeArray = StorageUtils.INSTANCE.formatSizeBinaryParts(usedTrafficBytes, false)
        if (sizeArray.size >= 2) sizeArray[1] else ""
    }
    val trafficDesc by lazy {
        if (progressVisible != View.VISIBLE) "已使用"
        else {
            val warnValue = TrafficWarnSetting.trafficWarnSetting
            if (warnValue <= 0L) "已使用"
            else {
                // Uses the same limit conversion as progress: a limit of 500 in MB is 524288000
                // bytes, so 131072000 used reads 25% with 393216000 bytes left.
                val bytes = (warnValue * (if (TrafficWarnSetting.unitSetting == 2) 1024 * 1024 * 1024 else 1024 * 1024))

                val p = ((usedTrafficBytes.toFloat() / bytes) * 100).toInt().run {
                    if (this > 100) 100 else this
                }
                val remain = bytes - usedTrafficBytes
                // Usage at or past the limit, or a null format result, shows "0B".
                val remainText = if (remain <= 0) "0B" else StorageUtils.INSTANCE.formatSizeBinary(remain, false) ?: "0B"
                "已用${p}%，剩" + remainText
            }
        }
    }
    val warnSetVisible by lazy {
        if (netType == 2
            || durationType == 2
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    val tabText by lazy {
        val sizeText = StorageUtils.INSTANCE.formatSizeBinary(usedTrafficBytes, false)
        // durationType 1 labels the total as this month's; any other value labels it as today's.
        if (durationType == 1) "本月${sizeText}"
        else "当日${sizeText}"
    }
    val trafficTextColor by lazy {
        if (netType == 2) Color.parseColor("#FF007A4F")
        else if (durationType == 2) Color.parseColor("#FF007A4F")
        else if (TrafficWarnSetting.trafficWarnSetting <= 0L) {
            if (usedTrafficBytes > 10 * 1024 * 1024 * 1024L) {
                Color.parseColor("#FFFF2500")
            } else {
                Color.parseColor("#FF007A4F")
            }
        } else Color.parseColor("#FF007A4F")
    }
}
