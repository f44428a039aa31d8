/*
 * Holds the traffic-limit setting form: an editable input seeded from the stored limit, and a
 * selected unit seeded from the stored unit, with LiveData derived from both. Input validity and
 * scale follow inputText through the imported mappers. Both unit backgrounds and both text colors
 * follow selectedUnit, so changing its value restyles the MB and GB options together. The button
 * text and lock icon are fixed when first read.
 */
package com.ralrarel.server.ctshost.function.traffic.uistate

import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R

import app.signal2.resources.loadDrawable
import app.traffic.ui.TrafficSettingUiState.gbTextColorFor as GbTextColorMapper
import app.traffic.ui.TrafficSettingUiState.alphaForInput as InputScaleMapper
import app.traffic.ui.TrafficSettingUiState.hasInput as InputValidMapper
import app.traffic.ui.TrafficSettingUiState.mbTextColorFor as MbTextColorMapper
import com.ralrarel.server.ctshost.function.traffic.viewmodel.TrafficSettingViewModel

data class TrafficSettingUiState(
    val vm: TrafficSettingViewModel,
    val warnSet: Long,
    val warnUnit: Int
) {

    val inputText by lazy {
        // A limit of zero or less starts the input empty instead of "0".
        if (warnSet <= 0) MutableLiveData("") else MutableLiveData(warnSet.toString())
    }
    /**
     * These initializers read inputText, so the lazy input is created while the object is
     * constructed.
     */
    val inputValid: LiveData<Boolean> = inputText.map(::InputValidMapper)
    val inputScale: LiveData<Float> = inputText.map(::InputScaleMapper)
    val setBtnText by lazy {
        if (warnSet <= 0) "设置警报" else "更新设置"
    }
    val btnRightDrawable by lazy {
        if (App.isUnlocked) null else loadDrawable(R.drawable.traffic_lock)
    }
    val selectedUnit by lazy {
        // Any unit other than 2 starts as 1, the MB option.
        if (warnUnit == 2) MutableLiveData(2) else MutableLiveData(1)
    }
    val mbUnitBg: LiveData<Drawable> = selectedUnit.map { loadDrawable(if (it == 1) R.drawable.traffic_setting_mb_selected else R.drawable.traffic_setting_mb_unselected)!! }
    val gbUnitBg: LiveData<Drawable> = selectedUnit.map { loadDrawable(if (it == 2) R.drawable.traffic_setting_gb_selected else R.drawable.traffic_setting_gb_unselected)!! }
    val mbTextColor: LiveData<Int> = selectedUnit.map(::MbTextColorMapper)
    val gbTextColor: LiveData<Int> = selectedUnit.map(::GbTextColorMapper)

}
