/*
 * Runs a staged check of the current Wi-Fi connection across four categories, each shown as a page
 * of a ViewPager2 that the user cannot swipe, and then opens the result screen. start() skips
 * straight to the results when the network counts as recently evaluated; otherwise it launches
 * this activity with the Wi-Fi info as a parcelable extra, which initBundle reads back. Child
 * pages report progress and completion through setFunctionRunProgress and
 * setCompleteFunctionState. Each completion moves the pager on in category order, and
 * DEVICE_SIGNAL, the last category, plays the closing animation and triggers the finish runnable,
 * which records the evaluation before opening the results.
 */
package com.ralrarel.server.ctshost.function.networkevaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.viewpager2.widget.ViewPager2
import ad.wrapper.AdScene
import app.util.network.NetworkStatus
import app.util.network.WifiController
import app.wifi.evaluation.EvaluationTimestampStore
import app.wifi.evaluation.model.EvaluationCategory
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity
import com.ralrarel.server.ctshost.databinding.FreActivityNetworkEvaluationLayoutBinding
import com.ralrarel.server.ctshost.dialog.FreConfirmTipsDialog
import com.ralrarel.server.ctshost.function.network.FreIWifiInfo
import com.ralrarel.server.ctshost.function.result.FreResultActivity
import shared.sdk.stats.AnalyticsTracker

class NetworkEvaluationActivity : FreBaseTaskRunActivity<NetworkEvaluationViewModel, FreActivityNetworkEvaluationLayoutBinding>() {
    private lateinit var mWifiInfo: FreIWifiInfo

    companion object {
        const val KEY_WIFI_ENTITY = "key_wifi_entity"

        /**
         * Returns without opening anything when the view model has no Wi-Fi info.
         * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this activity in the task and
         * clears the activities above it, instead of stacking a second evaluation.
         */
        fun start(context: Context) {
            val wifiInfo = NetworkEvaluationViewModel.getWifiInfo() ?: return
            val isRecentlyEvaluated = EvaluationTimestampStore.INSTANCE.isRecentlyEvaluated(context, wifiInfo)
            if (isRecentlyEvaluated) {
                FreResultActivity.start(context, FreNetworkEvaluationResultProvider(), AdScene.SECURITY_CHECK)
            } else {
                val intent = Intent(context, NetworkEvaluationActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra(KEY_WIFI_ENTITY, wifiInfo)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Marking the network as evaluated before showing the result means the next start() call for
     * the same network goes straight to the results for as long as isRecentlyEvaluated accepts it.
     */
    private val mFinishRunnable = Runnable {
        EvaluationTimestampStore.INSTANCE.markEvaluated(this, mWifiInfo)
        FreResultActivity.start(this, FreNetworkEvaluationResultProvider(), AdScene.SECURITY_CHECK)
    }

    override fun getMAdsPage(): AdScene {
        return AdScene.SECURITY_CHECK
    }

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // The extra is mandatory, so the !! throws if the activity was launched without the
        // KEY_WIFI_ENTITY that start() puts in.
        mWifiInfo = bundle.getParcelable<Parcelable>(KEY_WIFI_ENTITY)!! as FreIWifiInfo
    }

    /**
     * Hands the finish runnable to the base class together with 1000L and an empty string;
     * setCompleteAllFunctionState calls executeTaskFinishRunnable once every category is done.
     */
    override fun getTaskFinishRunnableInfo(context: Context): FreBaseTaskRunActivity.RunnableInfo {
        return FreBaseTaskRunActivity.RunnableInfo(mFinishRunnable, 1000L, "")
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.mShowErrorDialog.observe(this) {
            // Only a true value shows the dialog. Its confirm button closes the whole evaluation
            // instead of leaving it stalled, since setCompleteFunctionState stops advancing once
            // Wi-Fi is gone.
            if (it == true) {
                FreConfirmTipsDialog("网络已断开", "确认") {
                    this@NetworkEvaluationActivity.finish()
                }.show(this@NetworkEvaluationActivity)
            }
        }
    }

    override fun initView() {
        WifiController.getInstance().startScan()
        binding.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewpager.adapter = NetworkEvaluationAdapter(this)
        // The limit equals the number of categories, so the pager keeps every category page built
        // while it advances rather than destroying and rebuilding pages partway through the run.
        binding.viewpager.offscreenPageLimit = EvaluationCategory.values().size
        // Swiping is off, so the only thing that changes pages is a completion in
        // setCompleteFunctionState.
        binding.viewpager.isUserInputEnabled = false
        AnalyticsTracker.logEvent("event_security_check_page_show")
    }

    private fun setCompleteAllFunctionState() {
        binding.lvHeader.setImageAssetsFolder("lottie/evaluation/over/images")
        binding.lvHeader.setAnimation("lottie/evaluation/over/data.json")
        // In Lottie a repeatCount of 1 means one extra repeat, so the closing animation plays
        // twice.
        binding.lvHeader.repeatCount = 1
        binding.lvHeader.playAnimation()
        executeTaskFinishRunnable()
    }

    fun setFunctionRunProgress(functionType: EvaluationCategory, progress: Float) {
        when (functionType) {
            EvaluationCategory.INTERNET_INFORMATION -> binding.flInternetInformation.setProgress(progress)
            EvaluationCategory.CYBER_SECURITY -> binding.flCyberSecurity.setProgress(progress)
            EvaluationCategory.INTERNET_SPEED -> binding.flInternetSpeed.setProgress(progress)
            EvaluationCategory.DEVICE_SIGNAL -> binding.flDeviceSignal.setProgress(progress)
        }
    }

    fun setCompleteFunctionState(functionType: EvaluationCategory) {
        // If Wi-Fi has dropped, the completion is ignored. The pager does not move and the finish
        // runnable never runs.
        if (!NetworkStatus.isWifiConnected(this))return
        when (functionType) {
            EvaluationCategory.INTERNET_INFORMATION -> {
                // Each completion moves the pager one page on. For example, when CYBER_SECURITY
                // finishes, currentItem becomes 2.
                binding.viewpager.currentItem = 1
                binding.flInternetInformation.complete()
            }
            EvaluationCategory.CYBER_SECURITY -> {
                binding.viewpager.currentItem = 2
                binding.flCyberSecurity.complete()
            }
            EvaluationCategory.INTERNET_SPEED -> {
                binding.viewpager.currentItem = 3
                binding.flInternetSpeed.complete()
            }
            EvaluationCategory.DEVICE_SIGNAL -> {
                // DEVICE_SIGNAL has no next page, so its completion ends the whole run.
                binding.flDeviceSignal.complete()
                setCompleteAllFunctionState()
            }
        }
    }

    override fun getBindLayoutId(): Int {
        return R.layout.fre_activity_network_evaluation_layout
    }

    override fun getViewModelClass(): Class<NetworkEvaluationViewModel> {
        return NetworkEvaluationViewModel::class.java
    }

}
