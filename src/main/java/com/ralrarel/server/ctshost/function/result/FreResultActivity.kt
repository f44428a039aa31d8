/*
 * Shows the page that follows a finished task. It reads a FreResultProvider and an AdScene from
 * the launching Intent, builds the title bar and the extra content areas from the provider, and
 * fills a RecyclerView with recommendation cards that the view model publishes through mRecommend.
 * initView fixes the call order: parseBundle must run first, because the later steps read
 * mHeaderProvider or mAdsPage. Tapping a card goes through onDispatchItemClick, which may check
 * network, Wi-Fi or a permission before opening another feature screen and usually finishing this
 * one. Ads are requested when the page opens, and back() finishes the page only after a standalone
 * ad callback.
 */
package com.ralrarel.server.ctshost.function.result

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.base.FreBaseAdAdapter
import com.ralrarel.server.ctshost.databinding.FreActivityOptResultBinding
import com.ralrarel.server.ctshost.dialog.FreConfirmTipsDialog
import com.ralrarel.server.ctshost.dialog.FreDeviceInfoPermissionDialog
import com.ralrarel.server.ctshost.dialog.FreLocationPermissionDialog
import com.ralrarel.server.ctshost.dialog.FreProgressDialog
import com.ralrarel.server.ctshost.dialog.FreSdCardPermissionDialog
import com.ralrarel.server.ctshost.dialog.FreTowBtnHorizontalDialog
import com.ralrarel.server.ctshost.function.accspeed.FreAccSpeedActivity
import com.ralrarel.server.ctshost.function.ads.AdNativeLifecycleLoader
import com.ralrarel.server.ctshost.function.ash.FreAshRemovalActivity
import com.ralrarel.server.ctshost.function.battery.FreBatteryOptActivity
import com.ralrarel.server.ctshost.function.camera.FreScanCameraActivity
import com.ralrarel.server.ctshost.function.channel.FreChannelActivity
import com.ralrarel.server.ctshost.function.deepacc.FreDeepAccActivity
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity
import com.ralrarel.server.ctshost.function.phonenumber.FrePhoneNumberActivity
import com.ralrarel.server.ctshost.function.signal.FreSignalOptingActivity
import com.ralrarel.server.ctshost.function.traffic.FreTrafficActivity
import lib.sdk.util.DisplayUtils.dp2px
import app.signal2.ViewUtils.Helper.gone
import app.signal2.ViewUtils.Helper.invisible
import app.util.network.NetworkStatus.isWifiConnected
import app.signal2.ViewUtils.Helper.show
import ad.wrapper.AdScene
import ad.wrapper.LambdaAdCallback
import app.cleaning.result.FeatureType
import app.cleaning.result.ResultCardItem
import app.util.network.WifiController
import lib.main.app.core.model.ButtonConfig
import app.signal2.LocationPermissionHelper
import lib.app.host.main.utils.TaskRecorder
import app.core.util.ClickThrottle
import shared.sdk.stats.AnalyticsTracker
import shared.sdk.stats.AnalyticsParams
import lib.sdk.util.DisplayUtils

/**
 * 结果页
 *
 */
class FreResultActivity : FreBaseActivity<FreResultViewModel, FreActivityOptResultBinding>() {

    /**
     * Set only in parseBundle. Reading it before initView has called parseBundle throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHeaderProvider: FreResultProvider

    /**
     * Nullable, so every ad slot is read through ?. here. When no scene was passed, each ad call
     * gets a null page name.
     */
    private var mAdsPage:AdScene?=null

    companion object {
        private const val INTENT_KEY_ADS_PAGE_NAME="adsPageName"
        private const val KEY_HEADER_PROVIDER = "key_header_provider"

        /**
         * The provider is read back with getParcelableExtra and the scene with
         * getSerializableExtra. FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts because
         * Android requires a new task when starting an activity from outside an Activity.
         */
        fun start(context: Context, provider: FreResultProvider, adsPage:AdScene) {
            val intent = Intent(context, FreResultActivity::class.java)
            intent.putExtra(INTENT_KEY_ADS_PAGE_NAME,adsPage)
            intent.putExtra(KEY_HEADER_PROVIDER, provider)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    override fun getBindLayoutId(): Int
        = R.layout.fre_activity_opt_result
    override fun getViewModelClass(): Class<FreResultViewModel>
        = FreResultViewModel::class.java

    /**
     * Created when the activity is constructed, so it exists before the binding does. Every card
     * tap is forwarded to onDispatchItemClick, and initRecyclerView also registers the adapter as
     * a lifecycle observer.
     */
    val mAdapter = FreResultAdapter(object : FreResultAdapter.ItemClickListener {
        override fun onItemClick(item: ResultCardItem) {
            onDispatchItemClick(item)
        }

    })


    private fun addItemDecoration(recyclerView: RecyclerView) {
        val topItemNeg = -dp2px(this, 12)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val recyclerView = recyclerView
                val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
                val viewType = childAdapterPosition > 0 && recyclerView.adapter!!.getItemViewType(
                    childAdapterPosition
                ) == 2
                outRect.top = if (viewType) {
                    topItemNeg
                } else {
                    0
                }
            }
        })
    }

    private fun checkBottomClickEnableNext(context: Context): Boolean {
        // The checks run in order and only one dialog appears per call: Wi-Fi turned off shows the
        // open-Wi-Fi dialog, and Wi-Fi on but not connected shows the connect dialog. Mobile data
        // does not count here, unlike checkNetworkConnection.
        if (!WifiController.getInstance().isWifiEnabled) {
            showOpenWifiDialog()
            return false
        }
        if (!isWifiConnected(context)) {
            showConnectWifiDialog()
            return false
        }
        return true
    }


    /**
     * 检查定位权限
     */
    private fun checkLocationPermission(onGranted: () -> Unit) {
        // With fine location already granted, onGranted runs at once. Otherwise it runs only from
        // the dialog's success callback, so a refusal leaves the caller's action undone and the
        // page open.
        if (!LocationPermissionHelper.hasFineLocationPermission(this)) {
            val dialog = FreLocationPermissionDialog.Companion.findOrCreateByActivity(this)
            dialog.bindSuccessCallback { onGranted() }
            dialog.autoShow(this, "location_permission_dialog")
        } else {
            onGranted()
        }
    }

    private val optLocationJsonBuilder: AnalyticsParams
        get() {
            val optLocationJsonBuilder = AnalyticsParams()
            optLocationJsonBuilder.put("location", "finish_page")
            return optLocationJsonBuilder
        }

    private fun initData() {
        // Results do not come back from this call. They arrive through mRecommend, which
        // initObserver starts observing before initView calls this.
        viewModel.loadData(mHeaderProvider)
    }


    /**
     * 初始化title，footer等信息
     */
    private fun initProvider() {
        // The provider supplies every variable part of the page: the title, a view that is always
        // added to flHeaderContent, an optional right-side title view, and an optional view for
        // flBottomContent.
        binding.title.setTitle(mHeaderProvider.getTitle(this))
        when (mHeaderProvider.type()) {
            FeatureType.HARDWARE_ACC, FeatureType.ACC_SPEED, FeatureType.SIGNAL_ENHANCEMENT, FeatureType.SUPER_POWER_SAVE -> {
            }
            FeatureType.CAMERA_DETECTION, FeatureType.NETWORK_SCORE_EVALUATION -> {
            }
            else -> {
            }
        }
        binding.flHeaderContent.addView(mHeaderProvider.createFooterView(this))
        val contentView = mHeaderProvider.createContentView(this)
        if (contentView != null) {
            binding.title.setRightView(contentView)
        }
        val headerView = mHeaderProvider.createHeaderView(this)
        // Only a non-null view makes flBottomContent and bottomPaddingView visible; otherwise they
        // keep the visibility set in the layout.
        if (headerView != null) {
            binding.flBottomContent.addView(headerView)
            binding.flBottomContent.show()
            binding.bottomPaddingView.show()
        }
        setTitleBarStyle()
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = mAdapter
        // The adapter receives this activity's lifecycle events from here on.
        lifecycle.addObserver(mAdapter)
    }

    /**
     * 加载原生广告
     */
    private fun loadNativeAd(adPage: String?, pos:Int=-1) {
        // A null page name means no request is made and no slot is removed. A negative pos means
        // the ad is appended at the end.
        if (adPage==null){
            return
        }
        //移除广告位置
        fun removeAdPosition(){
            // itemCount is read when a callback fires, not when the load starts. For example, if
            // the adapter holds 5 items at that moment, position 4 is removed.
            if (pos<0){
                mAdapter.removeAdPosition(mAdapter.itemCount-1)
            }else{
                mAdapter.removeAdPosition(pos)
            }
        }
        val callback = LambdaAdCallback({
            // A null result leaves the list unchanged. The three other callbacks all remove the
            // slot instead.
            if (it != null) {
                if (pos<0){
                    mAdapter.addAd(FreBaseAdAdapter.AdItem(it))
                }else{
                    mAdapter.addAd(FreBaseAdAdapter.AdItem(it),pos)
                }
            }
        },{
            removeAdPosition()
        },{
            removeAdPosition()
        },{
            removeAdPosition()
        }, null)
        val loader = AdNativeLifecycleLoader(adPage, this,callback )
        // The loader is registered as a lifecycle observer before startLoad, so it is already
        // attached when loading begins.
        lifecycle.addObserver(loader)
        loader.startLoad()
    }

    private fun onDispatchItemClick(item: ResultCardItem) {
        // Clicks that ClickThrottle.allowClick rejects are dropped before any navigation or tracking.
        if (!ClickThrottle.allowClick()){
            return
        }
        when (item.type) {
            FeatureType.HARDWARE_ACC -> {
                FreDeepAccActivity.Companion.startWithTracking(this, "finish_page")
                finish()
            }
            FeatureType.SIGNAL_ENHANCEMENT -> {
                // Wi-Fi or mobile data is enough here. On failure a tips dialog is shown, and no
                // tracking event is sent.
                if (checkNetworkConnection(this)) {
                    AnalyticsTracker.trackEvent(
                        "event_network_optimize_click", "location", "finish_page"
                    )
                    FreSignalOptingActivity.start(this)
                    finish()
                }
            }
            FeatureType.CAMERA_DETECTION -> {
                // Here finish() runs from the camera screen's start callback, not right after
                // start(). If permission is refused, the page stays open.
                checkLocationPermission {
                    FreScanCameraActivity.start(this, "finish_page", callback = {
                        finish()
                    })
                }
            }
            FeatureType.NETWORK_SCORE_EVALUATION -> {
                // The return leaves onDispatchItemClick, so no event is tracked and the page stays
                // open unless Wi-Fi is both enabled and connected.
                if (!checkBottomClickEnableNext(this)) {
                    return
                }
                AnalyticsTracker.trackEvent(
                    "event_network_optimize_click",
                    "location",
                    "finish_page"
                )
                NetworkEvaluationActivity.start(this)
                finish()
            }
            FeatureType.TRAFFIC_STATE -> {
                // Both paths send the same event, open the traffic screen and finish. Without
                // READ_PHONE_STATE this happens only after the dialog reports success.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val dialog = FreDeviceInfoPermissionDialog.Companion.findOrCreateByActivity(this, null)
                    dialog.bindSuccessCallback {
                        AnalyticsTracker.trackEvent(
                            "event_network_optimize_click",
                            "location",
                            "finish_page"
                        )
                        FreTrafficActivity.start(this)
                        finish()
                    }
                    dialog.autoShow(this, "deviceInfo")
                }else{
                    AnalyticsTracker.trackEvent(
                        "event_network_optimize_click",
                        "location",
                        "finish_page"
                    )
                    FreTrafficActivity.start(this)
                    finish()
                }

            }
            FeatureType.CHANNEL -> {
                // The Wi-Fi checks come before the location check, so with Wi-Fi off the user
                // never sees the permission dialog.
                if (!checkBottomClickEnableNext(this)) {
                    return
                }
                checkLocationPermission {
                    FreChannelActivity.start(
                        this,
                        "finish_page"
                    )
                    finish()
                }
            }
            FeatureType.PHONE_NUMBER_QUERY -> {
                // Same network rule as SIGNAL_ENHANCEMENT, but this path sends no tracking event.
                if (checkNetworkConnection(this)) {
                    FrePhoneNumberActivity.start(
                        this,
                        "finish_page"
                    )
                    finish()
                }
            }
            FeatureType.ACC_SPEED -> {
                // These three features start with no checks at all. Card types not listed below do
                // nothing.
                FreAccSpeedActivity.launch(this, "finish_page")
                finish()
            }
            FeatureType.SUPER_POWER_SAVE -> {
                FreBatteryOptActivity.Companion.start(this, "finish_page")
                finish()
            }
            FeatureType.DASHING_DRAIN_AWAY_WATER->{
                FreAshRemovalActivity.launch(this,"finish_page")
                finish()
            }else->{

            }
        }
    }

    private fun parseBundle() {
        // The !! makes a launch without the provider extra throw NullPointerException. start
        // always supplies the extra. The cast gives null when the scene extra is missing.
        mHeaderProvider = intent.getParcelableExtra(KEY_HEADER_PROVIDER)!!
        mAdsPage = intent.getSerializableExtra(INTENT_KEY_ADS_PAGE_NAME) as AdScene?
        when (mHeaderProvider.type()) {
            // Records the task only for these two feature types, and does so each time initView
            // runs.
            FeatureType.SIGNAL_ENHANCEMENT, FeatureType.ACC_SPEED -> {
                TaskRecorder.record("5", this)
            }
            else -> {

            }
        }
    }

    /**
     * 根据结果状态切换标题栏占位视图
     *
     */
    private fun setTitleBarStyle() {
        // gone frees the stub's space, while invisible keeps it. So the space is reserved only
        // when the provider reports no ad.
        if (mHeaderProvider.shouldShowAd()) {
            binding.stubView.gone()
        } else {
            binding.stubView.invisible()
        }
    }

    /**
     * 申请存储权限
     */
    private fun showSdCardRequireDialog(onGranted: () -> Unit) {
        val dialog = FreSdCardPermissionDialog.Companion.findOrCreateByActivity(this)
        dialog.bindSuccessCallback { onGranted() }
        dialog.autoShow(this, "sdcard_require")

    }

    private fun trackBackEvent() {
        val jsonBuilder = AnalyticsParams()
        // The subtitle is sent as the "source" value of the close event.
        jsonBuilder.put("source", mHeaderProvider.getSubtitle())
        AnalyticsTracker.trackJsonEvent("event_finish_page_close", jsonBuilder.build())
    }

    private fun trackShowEvent() {
        val jsonBuilder = AnalyticsParams()
        jsonBuilder.put("source", mHeaderProvider.getSubtitle())
        // The provider's extras are added after "source", so the show event carries the subtitle
        // plus every extra pair.
        for ((key, value) in mHeaderProvider.getExtras()) {
            jsonBuilder.put(key, value)
        }
        AnalyticsTracker.trackJsonEvent("event_finish_page_show", jsonBuilder.build())
    }

    override fun back() {
        // The close event is sent before anything else. finish() runs only from the callback given
        // to loadStandaloneAd, and the progress dialog stays up until then.
        trackBackEvent()
        val progressDialog = FreProgressDialog()
        progressDialog.show(this)
        viewModel.loadStandaloneAd(mAdsPage?.resultBack, this, {
            // The dialog is dismissed only while the activity is still alive. finish() is called
            // either way.
            if (DisplayUtils.isActivityAlive(this)) {
                progressDialog.dismiss()
            }
            finish()
        })
    }


    /**
     * Returns true if either Wi-Fi or mobile data is connected. Otherwise it shows a tips dialog
     * and returns false, so the caller stays on this page.
     */
    fun checkNetworkConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobileNetworkInfo =
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // 无 Wi-Fi 或无移动网络模块的设备上对应信息为 null
        if (wifiNetworkInfo?.isConnected != true && mobileNetworkInfo?.isConnected != true) {
            // The dialog is shown through this activity even when a different context was passed
            // for the connectivity lookup.
            val dialog: FreConfirmTipsDialog =
                FreConfirmTipsDialog(
                    "我知道了", null, null, 6, null
                )
            dialog.show(this, "network_dialog")

            return false
        }
        return true
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.mRecommend.observe(this) {
            // Null emissions are ignored, so the list keeps its last data. Non-null lists replace
            // it through setNewData.
            if (it != null) {
                mAdapter.setNewData(it)
            }
        }
    }

    override fun initView() {
        // parseBundle must come first. initObserver runs before initData so the observer is in
        // place when loadData starts.
        parseBundle()
        initProvider()
        initRecyclerView()
        initObserver()
        initData()
        trackShowEvent()

        binding.title.setOnBackCallBack { back() }
        showSignalGuideIfNeed()

        //插屏广告
        viewModel.loadStandaloneAd(mAdsPage?.resultInsert, this, null)
        //原生广告加载位置
        loadNativeAd(mAdsPage?.nativeAdPage,1)
        //b信息流广告
        loadNativeAd(mAdsPage?.nativeAdPageB)


    }

    /**
     * Shown when Wi-Fi is on but not connected. It has a single dismiss button.
     */
    fun showConnectWifiDialog() {
        val nextText = "我知道了"
        val dialog = FreConfirmTipsDialog("该功能需联网使用", nextText, null)
        dialog.show(this, "wifi_disconnect_dialog")
    }

    /**
     * Only the positive button has an action: it asks WifiController to enable Wi-Fi. The tapped
     * card's action is not retried afterwards, so the user has to tap the card again.
     */
    fun showOpenWifiDialog() {
        val message = "该功能需要打开WiFi"
        val negativeText = ButtonConfig(
            "我知道了",
            R.drawable.fre_shape_btn_cancel,
            R.color.fre_color_FF5D48
        )
        val positiveText = ButtonConfig(
            "打开WiFi",
            R.drawable.fre_shape_btn_confirm,
            R.color.fre_color_0cd8bc
        ) { WifiController.getInstance().enableWifi() }
        val dialog = FreTowBtnHorizontalDialog(message, negativeText, positiveText, null)
        dialog.show(this, "wifi_open")
    }

    private fun showSignalGuideIfNeed() {
    }
}
