/*
 * Holds the state shared by the battery screens: fragments call its methods, and each method posts
 * to a SingleLiveData field that those screens observe. The three Boolean flags are only ever
 * posted true.
 */
package com.ralrarel.server.ctshost.function.battery

import androidx.lifecycle.viewModelScope
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import com.ralrarel.server.ctshost.extensions.SingleLiveData
import lib.mobile.android.app.info.device.battery.BatteryModel
import util.log.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.random.Random

class FreBatteryViewModel : FreBaseTaskRunViewModel() {

    val mFinishFlag = SingleLiveData<Boolean>()
    val mSaveOptTimeFlag = SingleLiveData<Boolean>()
    val mToOptPageFlag = SingleLiveData<Boolean>()
    val mBatteryInfo = SingleLiveData<List<Pair<String, String>>>()
    val mBatteryProgress = SingleLiveData<Int>()
    val mOptProlongTimeContent = SingleLiveData<String>()

    // Only the first battery info update is published.
    private var isSendInfo = false

    /**
     * Turns one reading into six label/value pairs plus the level and a prolong-time message. The
     * isSendInfo flag belongs to this instance, so later readings are dropped.
     */
    fun onBatteryInfoChange(info: BatteryModel.BatteryInfo) {
        if (isSendInfo) {
            return
        }
        isSendInfo = true
        DebugLog.log("info::$info")
        val infos = mutableListOf<Pair<String, String>>()

        val time =
            BigDecimal(info.remainingTimeMinutes / 60).setScale(1, BigDecimal.ROUND_UP)
        infos.add(Pair("预计续航", "${time}小时"))
        infos.add(Pair("电池容量", "${info.capacity.toInt()}mAh"))
        infos.add(Pair("剩余电量", "${info.remaining.toInt()}mAh"))
        infos.add(Pair("电池温度", "${info.temperature}℃"))
        infos.add(Pair("电池电压", info.voltage))
        infos.add(Pair("电池技术", info.technology ?: "未知"))
        mBatteryInfo.postValue(infos)
        mBatteryProgress.postValue(info.level)
        // Uses integer arithmetic, e.g. a level of 85 gives 1020 / 100 = 10 minutes.
        mOptProlongTimeContent.postValue("点击延迟续航${info.level * 12 / 100}分钟")
    }

    fun startOpt() {
        viewModelScope.launch(Dispatchers.Default) {
            // Waits between 6000 and just under 8000 ms off the main thread, which is why
            // postValue is used. The job is cancelled if viewModelScope is cleared.
            delay(Random.nextLong(6000, 8000))
            // The save flag is posted before the finish flag.
            mSaveOptTimeFlag.postValue(true)
            toFinishPage()
        }
    }

    fun toFinishPage() {
        mFinishFlag.postValue(true)
    }

    fun toOptPage() {
        mToOptPageFlag.postValue(true)
    }
}
