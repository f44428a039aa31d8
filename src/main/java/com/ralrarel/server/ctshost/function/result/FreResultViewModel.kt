/*
 * Picks up to six feature cards at random to recommend on a result screen and publishes them
 * through LiveData. A shared, ordered table of cards is filled once, when the companion object is
 * first initialized. Some cards are added only depending on camera support and the
 * hardware-acceleration flag. A second table maps some features to checks that run at pick time.
 * loadData copies the table's keys, draws them one at a time at random, filters each through its
 * check and checkAndAdd, and posts the resulting list.
 */
package com.ralrarel.server.ctshost.function.result

import android.text.SpannableStringBuilder
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cleaning.result.FeatureType
import app.cleaning.result.ResultCardItem
import app.signal2.CameraSupportUtil
import app.host.main.core.util.FeatureCooldown
import app.signal.SignalOptOutRecord
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseAdViewModel
import kotlinx.coroutines.launch
import util.log.DebugLog
import java.util.Random

class FreResultViewModel : FreBaseAdViewModel() {

    /**
     * Receives a newly built list on each loadData call, posted from the coroutine; it holds
     * between zero and MAX_SHOW_COUNT cards.
     */
    val mRecommend = MutableLiveData<MutableList<ResultCardItem>>()

    /**
     * Returns true only if the card was appended. The card is refused when the list is already
     * full, when its feature check reported true, when it has the same feature type as the
     * provider's type(), or when an equal card is already in the list.
     */
    private fun checkAndAdd(showType: FreResultProvider, recommend: MutableList<ResultCardItem>, finalObject: ResultCardItem, hasOpt: Boolean): Boolean {
        if (recommend.size >= MAX_SHOW_COUNT) {
            return false
        }
        if (hasOpt) {
            return false
        }
        if (showType.type() == finalObject.type) {
            return false
        }
        if (recommend.contains(finalObject)) {
            return false
        }
        recommend.add(finalObject)
        return true
    }

    /**
     * Draws keys without replacement, so each card is considered at most once. Example: with ten
     * registered cards, the provider's own type among them and two whose checks return true, seven
     * remain eligible and the loop stops after the sixth is added. If fewer than six are eligible,
     * the loop ends when the pool is empty.
     */
    fun loadData(provider: FreResultProvider) {
        viewModelScope.launch {
            val recommend = mutableListOf<ResultCardItem>()
            val totalInfoList = cloneTotalInfoItem()
            while (recommend.size < MAX_SHOW_COUNT && totalInfoList.size > 0) {
                // nextInt(size) yields an index from 0 to size-1; when one key remains, it is
                // taken directly.
                val rand = if (totalInfoList.size > 1) Random().nextInt(totalInfoList.size) else 0
                val entryKey = totalInfoList[rand]
                // The key was copied from this same map, so the lookup is non-null.
                val finalObject = mTotalInfoItem[entryKey]!!
                DebugLog.debug("entryKey -> $entryKey")
                // Features with no registered check count as not blocked.
                val hasOpt = mCdCheck[entryKey]?.invoke() ?: false
                val add = checkAndAdd(provider, recommend, finalObject, hasOpt)
                DebugLog.debug("entryKey -> $entryKey ->>add $add")
                // Removing the key whether or not it was added is what shrinks the pool and lets
                // the loop end.
                totalInfoList.remove(entryKey)
            }
            mRecommend.postValue(recommend)
        }
    }

    /**
     * Copies the keys into a new list so loadData can remove from it without altering the shared
     * map; the order follows registration order.
     */
    private fun cloneTotalInfoItem(): ArrayList<FeatureType> {
        val result = ArrayList<FeatureType>()
        mTotalInfoItem.forEach { (key, value) ->
            result.add(key)
        }
        return result
    }

    companion object {

        /**
         * Built once per process by the companion init, so a change to camera support or the
         * hardware-acceleration flag after that point is not reflected here.
         */
        private val mTotalInfoItem: LinkedHashMap<FeatureType, ResultCardItem> = LinkedHashMap()

        // Per-feature checks; a true result keeps the feature out of the recommendations.
        private val mCdCheck: MutableMap<FeatureType, Function0<Boolean>> = mutableMapOf()

        private fun registerTotalInfoItems() {
            if (!CameraSupportUtil.isCameraSupported()) {
                mTotalInfoItem[FeatureType.SIGNAL_ENHANCEMENT] = ResultCardItem(R.drawable.camera_free_result_signal_bg, R.string.camera_cpu_feature_signal_enhance_title, R.string.camera_cpu_feature_signal_enhance_content, FeatureType.SIGNAL_ENHANCEMENT, buildSignalText())
                mTotalInfoItem[FeatureType.CAMERA_DETECTION] = ResultCardItem(R.drawable.camera_free_result_camera_detection_bg, R.string.camera_cpu_camera_detection_title, R.string.camera_cpu_camera_detection_content, FeatureType.CAMERA_DETECTION)
            }
            mTotalInfoItem[FeatureType.NETWORK_SCORE_EVALUATION] = ResultCardItem(R.drawable.camera_free_result_net_score_bg, R.string.camera_cpu_net_score_evaluation_title, R.string.camera_cpu_net_score_evaluation_content, FeatureType.NETWORK_SCORE_EVALUATION)
            mTotalInfoItem[FeatureType.PHONE_NUMBER_QUERY] = ResultCardItem(R.drawable.camera_free_result_phone_query_bg, R.string.camera_cpu_phone_number_query_title, R.string.camera_cpu_phone_number_query_content, FeatureType.PHONE_NUMBER_QUERY)
            mTotalInfoItem[FeatureType.TRAFFIC_STATE] = ResultCardItem(R.drawable.camera_free_result_traffic_bg, R.string.camera_cpu_feature_traffic_state_title, R.string.camera_cpu_feature_traffic_state_content, FeatureType.TRAFFIC_STATE)
            mTotalInfoItem[FeatureType.CHANNEL] = ResultCardItem(R.drawable.camera_free_result_alternate_channel_bg, R.string.camera_cpu_feature_alternate_channel_title, R.string.camera_cpu_feature_alternate_channel_content, FeatureType.CHANNEL)
            mTotalInfoItem[FeatureType.ACC_SPEED] = ResultCardItem(R.drawable.camera_free_result_acc_speed_bg, R.string.camera_cpu_feature_accelerate_speed_title, R.string.camera_cpu_feature_accelerate_speed_content, FeatureType.ACC_SPEED)

            if (!App.isHardwareAccEnabled) {
                mTotalInfoItem[FeatureType.HARDWARE_ACC] = ResultCardItem(R.drawable.camera_free_result_hardware_acc_bg, R.string.camera_cpu_feature_application_of_hardware_acceleration_title, R.string.camera_cpu_feature_application_of_hardware_acceleration_content, FeatureType.HARDWARE_ACC)
            }
            mTotalInfoItem[FeatureType.DASHING_DRAIN_AWAY_WATER] = ResultCardItem(R.drawable.camera_free_result_dashing_drain_away_water_bg, R.string.camera_cpu_feature_dashing_drain_away_water_title, R.string.camera_cpu_feature_dashing_drain_away_water_content, FeatureType.DASHING_DRAIN_AWAY_WATER)
            mTotalInfoItem[FeatureType.SUPER_POWER_SAVE] = ResultCardItem(R.drawable.camera_free_result_power_save_bg, R.string.camera_cpu_feature_super_power_saving_mode_on_title, R.string.camera_cpu_feature_super_power_saving_mode_on_content, FeatureType.SUPER_POWER_SAVE, buildBoostTimeText())
        }

        private fun buildBoostTimeText(): CharSequence {
            val span = ForegroundColorSpan(ContextCompat.getColor(App.getInstance(), R.color.color_cpu_hot_battery_text))
            val value = "72"
            val message = "预计可增加续航"
            val unit = "分钟"
            return buildHighlightText(span, message, unit, value)
        }

        /**
         * Appends value and then unit after message, and colours only the value. Example: a
         * 6-character message, value "21" and unit "%" give pos 6 and a total length of 9, so the
         * span covers indices 6 to 8, which is just "21". Exclusive-exclusive means text later
         * inserted at either edge is not coloured.
         */
        private fun buildHighlightText(span: ForegroundColorSpan, message: String, unit: String, value: String): CharSequence {
            val builder = SpannableStringBuilder(message)
            val pos = builder.length
            builder.append(value)
            builder.append(unit)
            builder.setSpan(span, pos, builder.length - unit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }

        private fun buildSignalText(): CharSequence {
            val span = ForegroundColorSpan(ContextCompat.getColor(App.getInstance(), R.color.color_cpu_hot_battery_text))
            val value = "21"
            val message = "平均增强信号"
            val unit = "%"
            return buildHighlightText(span, message, unit, value)
        }

        private fun registerCdChecks() {
            mCdCheck[FeatureType.HARDWARE_ACC] = HardwareAccCheck
            mCdCheck[FeatureType.ACC_SPEED] = AccSpeedCheck
            mCdCheck[FeatureType.SUPER_POWER_SAVE] = SuperPowerSaveCheck
            mCdCheck[FeatureType.SIGNAL_ENHANCEMENT] = SignalEnhancementCheck
            mCdCheck[FeatureType.NETWORK_SCORE_EVALUATION] = NetworkScoreCheck
        }

        /**
         * Runs once, on first use of the companion; both tables must be filled before loadData
         * reads them.
         */
        init {
            registerTotalInfoItems()
            registerCdChecks()
        }

        /**
         * Each check tells whether the feature ran recently (is in cool-down), and a true value
         * keeps that feature off the list.
         */
        object HardwareAccCheck : Function0<Boolean> {
            override fun invoke(): Boolean {
                return FeatureCooldown.isDeepAccInCd()
            }
        }

        object AccSpeedCheck : Function0<Boolean> {
            override fun invoke(): Boolean {
                return FeatureCooldown.isAccSpeedInCd()
            }
        }

        object SuperPowerSaveCheck : Function0<Boolean> {
            override fun invoke(): Boolean {
                return FeatureCooldown.isSuperPowerSaveInCd()
            }
        }

        /**
         * Unlike the other checks, this one reads a recent opt-out record rather than a cooldown.
         */
        object SignalEnhancementCheck : Function0<Boolean> {
            override fun invoke(): Boolean {
                return SignalOptOutRecord.INSTANCE.isOptingRecent()
            }
        }

        object NetworkScoreCheck : Function0<Boolean> {
            override fun invoke(): Boolean {
                return FeatureCooldown.isNetworkScoreInCd()
            }
        }

        /**
         * Caps both the selection loop in loadData and the size test in checkAndAdd.
         */
        private const val MAX_SHOW_COUNT = 6
    }
}
