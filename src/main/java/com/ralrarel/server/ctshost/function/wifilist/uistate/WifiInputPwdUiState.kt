/*
 * Holds the display state for entering one network's password. The name and signal labels are
 * built once from the model. Two LiveData inputs drive the rest: the text field writes inputText
 * and the visibility toggle writes showPwd, and views observe the values mapped from them.
 */
package com.ralrarel.server.ctshost.function.wifilist.uistate

import android.text.InputType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.function.wifilist.model.WifiListItemModel
import kotlin.math.abs
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiPwdInputViewModel
import app.signal2.resources.getDrawable

class WifiInputPwdUiState(
        val model: WifiListItemModel,
        val viewmodel: WifiPwdInputViewModel
){

        val nameText by lazy {
            "WiFi名称：${model.wifiName}"
        }

        /**
         * Tiers by absolute value, so -62 gives 62, which fails the bound of 50 but passes 75 and
         * picks the second label.
         */
        val levelText by lazy {
                val sigLevel = model.sigLevel
                "信号强度：" + when {
                        abs(sigLevel) < 50 -> "强"
                        abs(sigLevel) < 75 -> "中"
                        abs(sigLevel) < 90 -> "弱"
                        else -> "微弱"
                }
        }

        val inputText = MutableLiveData<String>()
        val showPwd = MutableLiveData(false)

        /**
         * Null or empty text disables the button, and alpha follows, dropping to half opacity
         * while disabled.
         */
        val btnEnable = inputText.map { input ->
                if (input.isNullOrEmpty()) return@map false
                return@map true
        }
        val alpha = btnEnable.map { input ->
                if (!input) return@map 0.5F
                return@map 1F
        }
        val pwdIcon = showPwd.map { input ->
                if (input) getDrawable(R.drawable.wifi_pwd_show_icon)
                else getDrawable(R.drawable.wifi_pwd_hide_icon)
        }
        val pwdInputType = showPwd.map { input ->
                if (input) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        /**
         * Gives inputText an empty starting value so that btnEnable and alpha emit a disabled
         * state before any typing.
         */
        init {
                showPwd.value = false
                inputText.value = ""
        }
}
