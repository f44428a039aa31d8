/*
 * A screen that lists Wi-Fi networks from WifiListViewModel in a RecyclerView and binds the view
 * model to the layout as its state. The first resume calls the view model's init and every later
 * resume calls load. Each new list is submitted to the adapter, and the view then scrolls back to
 * the top. Any gotoResultPage emission closes the screen. A bottom banner ad is loaded once, from
 * initView.
 */
package com.ralrarel.server.ctshost.function.wifilist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity
import com.ralrarel.server.ctshost.databinding.FreWifiListActivityBinding
import com.ralrarel.server.ctshost.function.ads.FreAdNativeLifecycleLoader
import com.ralrarel.server.ctshost.function.wifilist.adp.WifiListAdapter
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiListViewModel
import ad.wrapper.AdScene
import ad.wrapper.ViewAdCallback
import app.signal2.ViewUtils
import shared.sdk.stats.AnalyticsTracker

class FreWifiListActivity : FreBaseTaskRunActivity<WifiListViewModel, FreWifiListActivityBinding>() {

    companion object {
        /**
         * A context that is not an Activity has no task for the new screen to join, so
         * FLAG_ACTIVITY_NEW_TASK is added in that case.
         */
        fun start(context: Context) {
            val intent = Intent(context, FreWifiListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getMAdsPage(): AdScene {
        return AdScene.NULL
    }

    override fun getBindLayoutId(): Int {
        return R.layout.fre_wifi_list_activity
    }

    override fun getTaskFinishRunnableInfo(context: Context): FreBaseTaskRunActivity.RunnableInfo {
        return FreBaseTaskRunActivity.RunnableInfo({
            // nothing to run when the task finishes
        }, 0L, "")
    }

    override fun getViewModelClass(): Class<WifiListViewModel> {
        return WifiListViewModel::class.java
    }

    override fun initView() {
        AnalyticsTracker.trackEvent("event_wifi_manage_page_show")
        // The adapter is lateinit and must exist before the recycler is bound and before the list
        // observer below can fire.
        mWifiListAdapter = WifiListAdapter(viewModel)
        binding.lifecycleOwner = this
        binding.state = viewModel
        binding.wifiListRecycler.adapter = mWifiListAdapter

        // Every emission closes this screen, whatever its value.
        viewModel.gotoResultPage.observe(this) {
            finish()
        }
        viewModel.liveWifiList.observe(this) {
            mWifiListAdapter.submitList(it)

            // The scroll waits 500 ms after submitList, so it runs after the adapter has had time
            // to apply the new list.
            Handler().postDelayed({
                binding.wifiListRecycler.scrollToPosition(0)
            }, 500)
        }
        loadBottomBannerAd()
    }

    private fun loadBottomBannerAd() {
        // The loader is registered as an observer of this activity's lifecycle before loading
        // starts. The ad goes into flContainer, and the screen width is supplied through a lambda
        // rather than as a fixed number.
        FreAdNativeLifecycleLoader(
            "wifi_manage_banner",
            this,
            ViewAdCallback(binding.flContainer, false),
            { ViewUtils.getScreenWidth(this) },
            false
        ).apply {
            lifecycle.addObserver(this)
            startLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.trackEvent("event_wifi_manage_page_clsoe")
    }

    override fun back() {
        finish()
    }

    private lateinit var mWifiListAdapter: WifiListAdapter

    /**
     * This flag separates the first resume, which calls init, from later ones, which call load to
     * refresh the list.
     */
    private var isFirstResume = true

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            viewModel.init()
        } else {
            viewModel.load()
        }
    }
}
