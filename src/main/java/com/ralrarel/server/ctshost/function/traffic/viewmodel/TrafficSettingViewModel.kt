/*
 * Edits the stored data-warning limit and makes saving it depend on a rewarded fullscreen ad,
 * unless the user is VIP. loadState reads the stored value and unit on the IO dispatcher and posts
 * them for the form. confirmSetting validates the input, shows loading, then calls loadRewardAd,
 * which loads the ad through the ad SDK and chains RewardAdLoadListener and
 * RewardAdDismissCallback. The amount and unit are saved, and the page finish is signalled, only
 * when the ad is dismissed after a completed reward. attachActivity must be called before
 * confirmSetting, or the ad path fails at once for non-VIP users.
 */
package com.ralrarel.server.ctshost.function.traffic.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ad.wrapper.PageAdManager
import app.netusage.TrafficWarnSettings.INSTANCE as TrafficWarnSettings
import app.traffic.ui.TrafficSettingUiState
import app.signal2.VipState
import lib.host.app.main.util.ext.NumberUtils
import app.signal2.resources.contextOf
import ads.core.Ads
import ads.core.AdsCallback
import ads.core.AdsExtensions
import ads.core.AdsHandle
import ads.core.AdsLoadCallback
import ads.core.AdsSdk
import ads.core.FullscreenAds
import lib.sdk.util.DisplayUtils
import java.util.concurrent.atomic.AtomicBoolean

class TrafficSettingViewModel : FreBaseTaskRunViewModel() {

    /** 界面 */
    val uiState = MutableLiveData<TrafficSettingUiState>()

    /** 结束页面 */
    val liveFinishPage = MutableLiveData<Long>()

    /** 页面Activity */
    private val activityHolder = MutableLiveData<Activity?>()

    /** loading状态 */
    val loadingState = MutableLiveData<Boolean>()

    /** 关联界面 */
    fun attachActivity(activity: Activity) {
        // Uses setValue, so call on the main thread; the stored Activity is the one the reward ad
        // is shown on.
        activityHolder.value = activity
    }

    /**
     * 确认数据流量修改
     */
    fun confirmSetting(amount: String?, unit: Int?) {
        // 判断是否选择了单位
        if (unit == null) {
            // Checks run in order: unit, empty text, parse, then non-positive. Each failure shows
            // a toast and returns before any loading or ad work starts.
            ToastUtils.showShort("请选择单位")
            return
        }

        // 判断是否输入了数值
        if (amount.isNullOrEmpty()) {
            ToastUtils.showShort("输入不能为空")
            return
        }

        // 判断是否是合法数字
        val amountValue = NumberUtils.parseLong(amount)
        // A null from NumberUtils.parseLong means the text was not accepted as a number.
        if (amountValue == null) {
            ToastUtils.showShort("请输入最多8位的数字")
            return
        }

        // 判断是否为0
        if (amountValue <= 0) {
            // Zero and negative values are rejected, matching TrafficOutsideWarnViewModel.load,
            // which reads a limit of zero or less as unset.
            ToastUtils.showShort("输入不能为0")
            return
        }

        // 显示loading状态
        loadingState.postValue(true)

        // 准备广告
        loadRewardAd("data_alert_reward", onSuccess = {
            // 广告看完了
            // 隐藏loading状态
            loadingState.postValue(false)
            // 保存
            TrafficWarnSettings.setTrafficWarnSetting(amountValue)
            TrafficWarnSettings.setUnitSetting(unit)
            // 关闭页面
            liveFinishPage.postValue(System.currentTimeMillis())
        }, onFailure = {
            // 隐藏loading状态
            loadingState.postValue(false)

            ToastUtils.showShort("设置失败")
        })
    }

    /**
     * 读取信息
     */
    fun loadState() {
        // Reads both settings off the main thread and posts them as one combined state.
        viewModelScope.launch(Dispatchers.IO) {
            // 读取配置值
            val settingValue = TrafficWarnSettings.getTrafficWarnSetting()
            // 读取单位值
            val settingUnit = TrafficWarnSettings.getUnitSetting()

            // 提交UI状态
            uiState.postValue(
                TrafficSettingUiState(
                    this@TrafficSettingViewModel,
                    settingValue,
                    settingUnit
                )
            )
        }
    }

    /**
     * VIP calls onSuccess at once, and every other early exit calls onFailure. Otherwise the
     * outcome comes later from RewardAdLoadListener or RewardAdDismissCallback.
     */
    private fun loadRewardAd(placementId: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // 是Vip直接生效
        if (VipState.isVip()) {
            onSuccess()
            return
        }

        val context = activityHolder.value
        // A missing or no-longer-valid Activity fails at once, because the ad has to be shown on
        // it.
        if (context == null || !DisplayUtils.isActivityValid(context)) {
            onFailure()
            return
        }

        // 判断是不是要页面广告，如果不是直接失败
        if (!PageAdManager.isPageAdEnabled(placementId)) {
            onFailure()
            return
        }

        // A placement with no fullscreen loader counts as a failure.
        val loader = AdsSdk.getManager().getFullscreenLoader(placementId)
        if (loader == null) {
            onFailure()
            return
        }

        //奖励是否有效
        val reward = AtomicBoolean(false)
        if (!loader.isReady) {
            loader.show(context)
        }

        // The reward-verify listener sets the shared flag only when it reports completion; the
        // dismiss callback later decides success from that flag.
        loader.putExtra(AdsExtensions.REWARD_VERIFY, AdsExtensions.RewardVerifyListener { complete: Boolean, _: Int, _: String?, _: Int, _: String? ->
            if (complete) {
                reward.set(true)
            }
        })

        // Width is the screen width minus 32 dp; -1 is passed as the height.
        loader.setScreenSize(
            DisplayUtils.getScreenWidth(contextOf()) - DisplayUtils.dp2px(contextOf(), 32),
            -1
        )

        // The listener is attached before load() so that the load result reaches it.
        loader.setLoadCallback(
            RewardAdLoadListener(
                onFailure = onFailure,
                context = context,
                reward = reward,
                onSuccess = onSuccess
            )
        )
        loader.load()
    }

    /**
     * Handles the load result: a load failure, a null handle or a null ad calls onFailure.
     * Otherwise it registers the dismiss callback and shows the ad on the captured Activity.
     */
    private class RewardAdLoadListener(
        private val onFailure: () -> Unit,
        private val context: Activity,
        private val reward: AtomicBoolean,
        private val onSuccess: () -> Unit
    ) : AdsLoadCallback<FullscreenAds> {
        override fun onLoadFailure() {
            onFailure()
        }

        override fun onLoadSuccess(handle: AdsHandle<FullscreenAds>?) {
            if (handle == null) {
                onFailure()
                return
            }

            val ad = handle.get()
            if (ad == null) {
                onFailure()
                return
            }

            ad.registerCallback(
                RewardAdDismissCallback(
                    reward,
                    onSuccess,
                    onFailure
                )
            )

            // The Activity is checked again because it may have closed while the ad was loading.
            if (!DisplayUtils.isActivityValid(context)) {
                onFailure()
                return
            }

            ad.show(context)
        }

        private class RewardAdDismissCallback(
            private val reward: AtomicBoolean,
            private val onSuccess: () -> Unit,
            private val onFailure: () -> Unit
        ) : AdsCallback {
            /**
             * The outcome is decided at dismissal: a completed reward means success, otherwise
             * failure, so closing the ad early leads to the failure toast in confirmSetting.
             */
            override fun onAdDismiss(ads: Ads) {
                if (reward.get()) {
                    //触发完成事件
                    onSuccess()
                } else {
                    //没有奖励，触发失败事件
                    onFailure()
                }
                // The Ads object is recycled after either outcome.
                ads.recycle()
            }

            override fun onAdInteraction(ads: Ads) {
            }

            override fun onAdShow(ads: Ads) {
            }
        }
    }
}
