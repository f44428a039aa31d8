/*
 * Decides whether to show a mobile-data warning dialog by comparing this month's mobile bytes with
 * a stored limit, and records how the dialog was closed. load runs on the IO dispatcher and posts
 * a UI state and an ad placement name only when usage reaches 60% of the limit. finishPage stores
 * whether the close came from the confirm button and emits a finish event. onExit then reads the
 * posted state and that flag to pick which TrafficWarnSettings mark to write, so it depends on
 * load having posted and on finishPage having run first.
 */
package com.ralrarel.server.ctshost.function.traffic.viewmodel

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.netusage.NetworkUsage
import app.netusage.TrafficWarnSettings.INSTANCE as TrafficWarnSettings
import app.traffic.ui.TrafficOutsideWarnUiState
import shared.sdk.stats.AnalyticsTracker

class TrafficOutsideWarnViewModel : FreBaseTaskRunViewModel() {

    /**
     * Set by finishPage and read by onExit, where it chooses between the month and day marks at
     * 100%.
     */
    private var isConfirmClick = false

    /** 对话框状态 */
    val state = MutableLiveData<TrafficOutsideWarnUiState>()

    /** 广告位 */
    val adState = MutableLiveData<String>()

    /** 结束页面 */
    val finishPageEvent = MutableLiveData<Long>()

    private fun log(msg: String) {
        Log.e("sss", msg)
    }

    /**
     * 监听流量提醒事件
     */
    private fun trackShow(percent: Int) {
        // percent arrives here already clamped to 100, so the exceeded event fires only at exactly
        // 100.
        val event = if (percent >= 100) {
            //超过了设置值
            "event_data_exceeded_dialog_show"
        } else {
            "event_data_alert_dialog_show"
        }
        AnalyticsTracker.logEvent(event)
    }

    /**
     * 完成页面
     * @param isConfirmClick true：点击按钮引起的，如果不是点击按钮引起的则需要标记不在仅仅这个月内不提醒
     */
    fun finishPage(isConfirmClick: Boolean = false) {
        this.isConfirmClick = isConfirmClick
        // Uses setValue, so this must be called on the main thread.
        finishPageEvent.value = System.currentTimeMillis()
    }

    /**
     * 读取流量信息
     */
    fun load() {
        // Android 6.0以下不读取
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        // Settings and usage are read off the main thread, which is why results are published with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // 未设置
            val trafficWarnSetting = TrafficWarnSettings.getTrafficWarnSetting()
            // A limit of zero or less means none is set, so no dialog is prepared.
            if (trafficWarnSetting <= 0) {
                return@launch
            }

            // 读取流量信息
            val monthMobileBytes = NetworkUsage.getMonthMobileBytes()
            if (monthMobileBytes <= 0) {
                return@launch
            }

            val unitSetting = TrafficWarnSettings.getUnitSetting()

            // 换算为字节单位
            val setting = if (unitSetting == 2) {
                // Unit 2 means the limit is in GB; any other unit is treated as MB. For example, 2
                // with unit 2 gives 2,147,483,648 bytes.
                trafficWarnSetting.toLong() * 1024L * 1024L * 1024L
            } else {
                trafficWarnSetting.toLong() * 1024L * 1024L
            }

            // 获取百分比
            val percent = (monthMobileBytes.toFloat() / setting * 100).toInt()

            // Worked case: 1.5 GB used against a 2 GB limit gives 75, which passes the 60
            // threshold; 3 GB used gives 150, clamped to 100.
            val fixProgress = if (percent > 100) 100 else percent
            if (fixProgress < 60) {
                return@launch
            }

            log("fixProgress in model:$fixProgress")
            trackShow(fixProgress)

            // 请求广告
            val adState = if (fixProgress >= 100) {
                "data_exceeded_native_express"
            } else {
                "data_alert_native_express"
            }

            // 提交状态
            state.postValue(
                TrafficOutsideWarnUiState(
                    this@TrafficOutsideWarnViewModel,
                    monthMobileBytes,
                    setting,
                    fixProgress
                )
            )

            // Posts the placement chosen above, exceeded or alert, to match the percent carried in
            // the state.
            this@TrafficOutsideWarnViewModel.adState.postValue(adState)
        }
    }

    /**
     * 退出页面时执行
     */
    fun onExit() {
        // With no posted state, usage never reached 60% or load has not finished, so nothing is
        // tracked or marked.
        val state = state.value ?: return
        val percent = state.percent

        //超过了设置值
        if (percent >= 100) {
            AnalyticsTracker.logEvent("event_data_exceeded_dialog_close")
            // A confirm click writes the month mark; any other close writes only the day mark.
            if (isConfirmClick) {
                TrafficWarnSettings.markWarnDialog100Month()
            } else {
                TrafficWarnSettings.markWarnDialog100Day()
            }
            return
        }

        AnalyticsTracker.logEvent("event_data_alert_dialog_close")
        // percent is between 60 and 99 here; 90 and above gets the 90 mark, the rest get the 60
        // mark.
        when {
            percent >= 90 -> {
                TrafficWarnSettings.markWarnDialog90Month()
            }

            percent >= 60 -> {
                TrafficWarnSettings.markWarnDialog60Month()
            }
        }
    }
}
