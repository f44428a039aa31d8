/*
 * Turns one network list model into values a row can bind directly: a signal icon, the connection
 * state text and icon, and a connect label styled by encryption. Every value except wifiName is
 * lazy. Each is read from the model on first access and then kept for this instance. A null or
 * empty encryption selects the open-network variants everywhere.
 */
package com.ralrarel.server.ctshost.function.wifilist.uistate

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.function.wifilist.model.WifiListItemModel
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiListViewModel
import kotlin.math.abs
import app.signal2.resources.getDrawable

class WifiListItemUiState(
        val model:WifiListItemModel,
        val viewModel:WifiListViewModel
) {

        // 信号强度转换为等级，4 最强，1 最弱
        fun Int.toSignalLevel():Int{
                 // Buckets by absolute value, so -45 and 45 both give 4, -80 gives 2, and anything
                 // at or beyond 90 gives 1.
                 return when{
                         abs(this) < 50 -> 4
                         abs(this) < 75 -> 3
                         abs(this) < 90 -> 2
                         else -> 1
                 }
        }

        /**
         * Delegates to the model property, so each read returns the model's current value instead
         * of a cached one.
         */
        val wifiName by model::wifiName

        /**
         * Picks the locked or open icon set first, then the level; level 4 lands in the final else
         * branch.
         */
        val levelIcon by lazy {
                if (model.encryption.isNullOrEmpty()){
                        when(model.sigLevel.toSignalLevel()){
                                1 -> getDrawable(R.drawable.icon_wifi_level_no_password_1)
                                2 -> getDrawable(R.drawable.icon_wifi_level_no_password_2)
                                3 -> getDrawable(R.drawable.icon_wifi_level_no_password_3)
                                else -> getDrawable(R.drawable.icon_wifi_level_no_password_4)
                        }
                }else{
                        when(model.sigLevel.toSignalLevel()){
                                1 -> getDrawable(R.drawable.icon_wifi_level_password_1)
                                2 -> getDrawable(R.drawable.icon_wifi_level_password_2)
                                3 -> getDrawable(R.drawable.icon_wifi_level_password_3)
                                else -> getDrawable(R.drawable.icon_wifi_level_password_4)
                        }
                }
        }

        /**
         * States without a label map to an empty string, which stateVisible turns into GONE.
         */
        val stateText by lazy {
                when(model.state){
                        WifiListItemModel.WIFI_STATE_CONNECTED -> "已连接"
                        WifiListItemModel.WIFI_STATE_CONNECTING -> "连接中…"
                        WifiListItemModel.WIFI_STATE_ERR -> "连接失败 请重试"
                        else -> ""
                }
        }

        val stateVisible by lazy{ if (stateText.isNullOrEmpty()) GONE else VISIBLE }

        /**
         * Reads the lazy stateIcon, so the two resolve correctly whichever is read first; only the
         * connected state has an icon.
         */
        val stateIconVisible by lazy { if (stateIcon == null) GONE else VISIBLE }

        val stateIcon by lazy {
                when(model.state){
                        WifiListItemModel.WIFI_STATE_CONNECTED -> getDrawable(R.drawable.icon_wifi_connect_success)
                else -> null
                }
        }

        /**
         * setIconVisible and setTextVisible are complementary: the connected state shows the icon
         * and hides the label, and every other state does the reverse.
         */
        val setIconVisible by lazy {
                when(model.state){
                        WifiListItemModel.WIFI_STATE_CONNECTED -> VISIBLE;
                        else -> GONE
                }
        }

        val setTextVisible by lazy {
                when(model.state){
                        WifiListItemModel.WIFI_STATE_CONNECTED -> GONE;
                        else -> VISIBLE
                }
        }

        val setText by lazy {
                if (model.encryption.isNullOrEmpty()){
                        "免费连接"
                }else{
                        "安全连接"
                }
        }

        /**
         * Colour and background use the same encryption test as setText, so the label, colour and
         * background always match.
         */
        val setTextColor by lazy {
                if (model.encryption.isNullOrEmpty()){
                        Color.parseColor("#2E7EFF")
                }else{
                        Color.parseColor("#01C291")
                }
        }
        
        val setTextBg by lazy { 
                if (model.encryption.isNullOrEmpty()){
                        getDrawable(R.drawable.bg_free)
                }else{
                        getDrawable(R.drawable.bg_safe)
                }
        }
}
