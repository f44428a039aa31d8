/*
 * Network usage screen for API 23 and up that shows monthly and daily traffic in a two-page
 * ViewPager2 with tabs, a function list, and native ads above and below. Content stays invisible
 * until usage-stats access is granted. Each onResume without access shows a permission dialog, and
 * the first onResume with it reveals the scroll view and asks the view model to load traffic and
 * functions. ActTrafficViewModel holds the data, and the activity observes its LiveData to relabel
 * tabs, fill the function list and finish the page. Traffic is requested again when warning
 * settings change, and back presses go through a cached back ad before finishing.
 */
package com.ralrarel.server.ctshost.function.traffic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity
import com.ralrarel.server.ctshost.databinding.FreTrafficActivityBinding
import com.ralrarel.server.ctshost.databinding.FreTrafficSwitcherBinding
import com.ralrarel.server.ctshost.dialog.FreUsagePermissionDialog
import com.ralrarel.server.ctshost.function.ads.AdNativeLifecycleLoader
import com.ralrarel.server.ctshost.function.deepacc.FreUsageSettingActivity
import com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel
import ad.wrapper.AdScene
import ad.wrapper.ViewAdCallback
import app.netusage.NetworkUsage
import app.netusage.TrafficWarnSettings.INSTANCE as TrafficWarnSettings
import app.traffic.ui.TrafficInfoUiState
import app.signal2.ViewUtils
import shared.sdk.stats.AnalyticsTracker

@RequiresApi(23)
class FreTrafficActivity : FreBaseTaskRunActivity<ActTrafficViewModel, FreTrafficActivityBinding>() {
    /**
     * Guards the one-time reveal and load in onResume, so returning from settings or any later
     * pause does not reload.
     */
    private var isContentShowed = false
    private lateinit var mFuncListAdapter: FuncListAdapter
    /**
     * Kept so onResume does not stack dialogs and onDestroy can dismiss it.
     */
    private var mAttUsagePermissionDialog: FreUsagePermissionDialog? = null

    companion object {
        /**
         * Below API 23 the screen is not opened: an Activity context gets a message dialog, and
         * any other context gets a toast.
         */
        fun start(context: Context) {
            //Android6.0以后使用
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (context is Activity) {
                    AlertDialog.Builder(context).setMessage("该功能不适用于当前系统版本")
                        .setPositiveButton(
                            "确定"
                        ) { dialogInterface, i ->
                            dialogInterface.dismiss()
                        }.create().show()
                } else {
                    ToastUtils.showShort("该功能不适用于当前系统版本")
                }
                return
            }
            val intent = Intent(context, FreTrafficActivity::class.java)
            // A non-Activity context has no task to join, so NEW_TASK is required for
            // startActivity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private fun closePermissionDialog() {
        try {
            // Any throwable from dismissing is printed and swallowed so onDestroy still completes.
            mAttUsagePermissionDialog?.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    private fun loadAd() {
        viewModel.loadStandaloneAd("network_monitor_standalone", this, null, null)
    }

    /**
     * 列表底部原生广告
     */
    private fun loadNativeBottomAd() {
        // The loader is registered as a lifecycle observer before startLoad so it follows this
        // activity's lifecycle. The lambda supplies the status bar height when the loader asks for
        // it.
        val mNativeLifecycleLoader = AdNativeLifecycleLoader("network_monitor_bellow_native_express", this,
            ViewAdCallback(binding.flAdsContainerBottom, false),
            { ViewUtils.getStatusBarHeight(this) })
        this@FreTrafficActivity.lifecycle.addObserver(mNativeLifecycleLoader)
        mNativeLifecycleLoader.startLoad()
    }

    /**
     * 列表顶部原生广告
     */
    private fun loadNativeTopAd() {
        // Same pattern as the bottom ad, with its own scene key and the top container.
        val mNativeLifecycleLoader = AdNativeLifecycleLoader("network_monitor_native_express", this,
            ViewAdCallback(binding.flAdsContainerTop, false),
            { ViewUtils.getStatusBarHeight(this) })
        lifecycle.addObserver(mNativeLifecycleLoader)
        mNativeLifecycleLoader.startLoad()
    }

    private fun loadTraffic(pos:Int) {
        // Runtime version guard; below API 23 nothing is requested from the view model.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        viewModel.loadTraffic(pos)
    }

    override fun getMAdsPage(): AdScene
        = AdScene.TRAFFIC

    override fun back() {
        // finish runs from the callback, so the page closes only after the back-dialog ad flow
        // calls it.
        viewModel.loadBackAdFromCache(getMAdsPage().backDialog, this, {
            finish()
        })
    }

    private fun refreshTraffic() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        viewModel.refreshTraffic()
    }

    private fun showAskPermissionDialog() {
        try {
            // A dialog already on screen is kept; otherwise a new one replaces the field.
            if (mAttUsagePermissionDialog?.isShowing != true) {
                mAttUsagePermissionDialog = FreUsagePermissionDialog("为监控流量使用情况需要您授予使用\n情况访问权限")
                mAttUsagePermissionDialog!!.show(
                    supportFragmentManager,
                    object : com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity.BackDialogListener{
                        // Continue opens usage access settings, and the onResume on return checks
                        // the permission again.
                        override fun onContinueClick() {
                            track("event_network_monitor_open_page_click")
                            FreUsageSettingActivity.Companion.startUsageSettings( this@FreTrafficActivity)
                        }

                        // Closing without granting leaves nothing to show, so the page finishes.
                        override fun onCloseClick() {
                            track("event_network_monitor_open_page_close")
                            this@FreTrafficActivity.finish()
                        }
                    })
                track("event_network_monitor_open_page_show")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun track(event: String) {
        AnalyticsTracker.trackEvent(event)
    }

    override fun getTaskFinishRunnableInfo(context: Context): FreBaseTaskRunActivity.RunnableInfo {
        // Returns a no-op runnable, so no extra action is attached here; 0 and the page key
        // network_monitor_page are passed as given.
        return FreBaseTaskRunActivity.RunnableInfo(Runnable {
        }, 0, "network_monitor_page")
    }

    override fun initView() {
        track("event_network_monitor_page_show")
        mFuncListAdapter = FuncListAdapter(viewModel)
        // Hidden until onResume confirms usage access; INVISIBLE keeps the layout space reserved.
        binding.freScrollView.visibility = View.INVISIBLE
        binding.freViewpager.adapter = TrafficPagerAdapter(this@FreTrafficActivity)
        binding.freViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 is reported as monthly and any other position as daily, matching the
                // tab labels below.
                AnalyticsTracker.trackEventWithParam(
                    "event_time_interval_switch", "type",
                    if (position == 0) "monthly" else "daily"
                )
            }
        })
        // Default labels only; the observers below overwrite them with dayLabel once state
        // arrives.
        TabLayoutMediator(binding.freTabLayout, binding.freViewpager) { tab, position ->
            if(position==0){
                tab.text = "本月"
            }else{
                tab.text = "当日"
            }
        }.attach()

        //头部日期选择
        val switchBinding = FreTrafficSwitcherBinding.inflate(LayoutInflater.from(this))
        binding.titleBar.setRightView(switchBinding.root)
        // The switcher layout takes the view model as its binding state and this screen's
        // lifecycle owner, so its bound views update with the view model's LiveData.
        switchBinding.lifecycleOwner = binding.lifecycleOwner
        switchBinding.state = viewModel

        //功能列表
        binding.freTrafficFunctionListview.adapter = (mFuncListAdapter)

        // Month state relabels tab 0 and day state relabels tab 1; if getTabAt returns null, the
        // label is left unchanged.
        viewModel.liveUIStateMonth.observe(this) { state: TrafficInfoUiState ->
            binding.freTabLayout.getTabAt(0)
                ?.setText(state.dayLabel)
        }

        viewModel.liveUIStateDay.observe(this) { state: TrafficInfoUiState ->
            binding.freTabLayout.getTabAt(1)
                ?.setText(state.dayLabel)
        }

        // Any emission from the warn settings reloads traffic through refreshTraffic, whatever the
        // emitted value is.
        TrafficWarnSettings.getWarnLiveData().observe(this) {
            refreshTraffic()
        }
        viewModel.liveFuncList.observe(this) { list ->
            mFuncListAdapter.refresh(list)
        }

        viewModel.finishPage.observe(this) {
            finish()
        }

        // Ads load in initView whether or not usage access has been granted yet.
        loadAd()
        loadNativeTopAd()
        loadNativeBottomAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        track("event_network_monitor_page_close")
        closePermissionDialog()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so access granted in settings is picked up on return. While
        // access is missing, the dialog is shown each time unless one is already showing.
        if (NetworkUsage.hasUsageStatsPermission().not()) {
            showAskPermissionDialog()
        } else if (isContentShowed.not()) {
            isContentShowed = true
            binding.freScrollView.visibility = View.VISIBLE
            // Loads with position 1, then the function list; both results arrive through the
            // LiveData observers set up in initView.
            loadTraffic(1)
            viewModel.loadFunctions()
        }
    }

    override fun getBindLayoutId(): Int
        = R.layout.fre_traffic_activity
    override fun getViewModelClass(): Class<ActTrafficViewModel>
        = ActTrafficViewModel::class.java

}
