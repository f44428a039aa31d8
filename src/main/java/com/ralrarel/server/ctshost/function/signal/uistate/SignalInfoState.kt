/*
 * Turns one signal reading, or its absence, for a SIM slot or Wi-Fi into an icon, texts and titles
 * to show. Each value is computed lazily on first access and then stays fixed for this instance.
 * The icon, the description and the dBm text share the same dBm bands: -90 and below, -89 to -60,
 * and above -60. Several properties read carrierText, so the "无服务" carrier value steers their
 * branches.
 */
package com.ralrarel.server.ctshost.function.signal.uistate

import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel

import app.signal2.resources.loadDrawable
import app.signal2.SignalReader

data class SignalInfoState(val vm: SignalViewModel, val info: SignalReader.SignalInfo?, val cardType: Int) {

    // cardType：1 为卡1，2 为卡2，3 为 WiFi
    val levelIcon by lazy {
        // Wi-Fi never checks isConnected: any non-null dBm picks a bar icon, e.g. -75 falls to
        // wifi_signal_2.
        if (cardType == 3) {
            val level = info?.dbm
            when {
                info == null -> loadDrawable(R.drawable.wifi_signal_disconnect)
                level == null -> loadDrawable(R.drawable.wifi_signal_disconnect)
                level <= -90 -> loadDrawable(R.drawable.wifi_signal_1)
                level <= -60 -> loadDrawable(R.drawable.wifi_signal_2)
                else -> loadDrawable(R.drawable.wifi_signal_3)
            }
        } else {
            val level = info?.dbm
            when {
                info == null -> loadDrawable(R.drawable.signal_icon_disconnect)
                // Order matters: a disconnected slot shows the ns icon before dBm is looked at,
                // and the "无服务" carrier check wins over every dBm band.
                !info.isConnected -> loadDrawable(R.drawable.signal_icon_ns)
                level == null -> loadDrawable(R.drawable.signal_icon_disconnect)
                carrierText == "无服务" -> loadDrawable(R.drawable.signal_icon_disconnect)
                level <= -90 -> loadDrawable(R.drawable.signal_icon_1)
                level <= -60 -> loadDrawable(R.drawable.signal_icon_2)
                else -> loadDrawable(R.drawable.signal_icon_3)
            }
        }
    }
    val levelDesc by lazy {
        val level = info?.dbm
        when {
            info == null -> "无服务"
            // Wi-Fi (cardType 3) with `isConnected` false gets an empty description.
            !info.isConnected -> when (cardType) {
                1 -> "未检测到卡1"
                2 -> "未检测到卡2"
                else -> ""
            }
            carrierText == "无服务" -> "无服务"
            // A connected slot with no dBm gets the same text as the weakest band.
            level == null -> "信号较弱，可能无法正常上网、游戏"
            level <= -90 -> "信号较弱，可能无法正常上网、游戏"
            level <= -60 -> "信号较弱，通话和上网可能不稳定"
            else -> "当前信号正常，可以保证正常上网、游戏"
        }
    }
    val netTypeText by lazy {
        info?.netType ?: "-"
    }
    val carrierText by lazy {
        info?.carrier ?: "-"
    }
    val dbmText by lazy {
        when {
            // Only a connected reading with a dBm and a carrier other than "无服务" shows a value,
            // e.g. -75 gives "-75dbm".
            info == null || info.dbm == null -> "-"
            !info.isConnected -> "-"
            carrierText == "无服务" -> "-"
            else -> "${info.dbm}dbm"
        }
    }
    val firstTitle by lazy {
        // Any cardType outside 1 to 3 gives empty titles.
        when (cardType) {
            1 -> "卡1网络类型："
            2 -> "卡2网络类型："
            3 -> "当前网络类型："
            else -> ""
        }
    }
    val secondTitle by lazy {
        when (cardType) {
            1, 2 -> "运营商："
            3 -> "WiFi名称："
            else -> ""
        }
    }
}
