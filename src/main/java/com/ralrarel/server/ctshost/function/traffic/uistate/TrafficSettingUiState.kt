package com.ralrarel.server.ctshost.function.traffic.uistate

import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R

import app.signal2.resources.loadDrawable
import app.main.base.lib.function.traffic.uistate.GbTextColorMapper
import app.main.base.lib.function.traffic.uistate.GbUnitBgMapper
import app.main.base.lib.function.traffic.uistate.InputScaleMapper
import app.main.base.lib.function.traffic.uistate.InputValidMapper
import app.main.base.lib.function.traffic.uistate.MbTextColorMapper
import app.main.base.lib.function.traffic.uistate.MbUnitBgMapper
import app.main.base.lib.function.traffic.viewmodel.TrafficSettingViewModel

data class TrafficSettingUiState(
    val vm: TrafficSettingViewModel,
    val warnSet: Long,
    val warnUnit: Int
) {

    val inputText by lazy {
        // A non-positive limit shows an empty input rather than "0".
        if (warnSet <= 0) MutableLiveData("") else MutableLiveData(warnSet.toString())
    }
    /**
     * These maps run during construction and force inputText, so its delegate must stay declared
     * above them.
     */
    val inputValid: LiveData<Boolean> = Transformations.map(inputText, InputValidMapper)
    val inputScale: LiveData<Float> = Transformations.map(inputText, InputScaleMapper)
    val setBtnText by lazy {
        if (warnSet <= 0) "设置警报" else "更新设置"
    }
    val btnRightDrawable by lazy {
        // The lock icon appears only while the app is not unlocked.
        if (App.isUnlocked) null else loadDrawable(R.drawable.traffic_lock)
    }
    val selectedUnit by lazy {
        // Any unit other than 2 falls back to 1 (MB).
        if (warnUnit == 2) MutableLiveData(2) else MutableLiveData(1)
    }
    /**
     * These maps read selectedUnit during construction, so it must stay declared above them.
     */
    val mbUnitBg: LiveData<Drawable> = Transformations.map(selectedUnit, MbUnitBgMapper(this))
    val gbUnitBg: LiveData<Drawable> = Transformations.map(selectedUnit, GbUnitBgMapper(this))
    val mbTextColor: LiveData<Int> = Transformations.map(selectedUnit, MbTextColorMapper)
    val gbTextColor: LiveData<Int> = Transformations.map(selectedUnit, GbTextColorMapper)

}
