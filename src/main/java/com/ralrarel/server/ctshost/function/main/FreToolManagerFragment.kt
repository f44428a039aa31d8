/*
 * Runs the home tool page. Each card, header or list click checks the conditions for its screen in
 * a fixed order (Bluetooth, Wi-Fi on or connected, location permission and service, storage
 * permission). It then either starts the target activity or shows a dialog for the first missing
 * condition. Permission dialogs carry a string tag and hand it back on success, and the matching
 * callback replays the interrupted click so its checks run again. File-category sizes arrive
 * through FileDataProvider LiveData, are summed per category, and are pushed to both the view
 * model and the card label. mTopHeaderHelper is lateinit, so initView must set it before onResume
 * or any observer uses it.
 */
package com.ralrarel.server.ctshost.function.main

import android.bluetooth.BluetoothAdapter
import android.content.Context
import shared.app.core.main.feature.clean.file.data.FileDataProvider
import shared.app.core.main.feature.clean.file.model.MediaFile
import app.signal.ui.ToolManagerHomeHelper
import app.signal2.LocationPermissionHelper
import app.signal2.PermissionUtils
import app.util.network.WifiController
import app.util.format.FileSizeFormatter
import lib.main.app.core.model.ButtonConfig
import app.util.network.NetworkStatus as WifiConnectionChecker
import lib.app.tool.core.util.setOnSafeClick
import lib.app.tool.core.util.setTopPadding
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment
import com.ralrarel.server.ctshost.databinding.FreFragmentToolManagerBinding
import com.ralrarel.server.ctshost.dialog.FreDeviceInfoPermissionDialog
import com.ralrarel.server.ctshost.dialog.FreLocationPermissionDialog
import com.ralrarel.server.ctshost.dialog.FreSdCardPermissionDialog
import com.ralrarel.server.ctshost.dialog.FreTowBtnHorizontalDialog
import com.ralrarel.server.ctshost.function.camera.FreScanCameraActivity
import com.ralrarel.server.ctshost.function.channel.FreChannelActivity
import com.ralrarel.server.ctshost.function.deepacc.FreDeepAccActivity
import com.ralrarel.server.ctshost.function.ash.FreAshRemovalActivity
import com.ralrarel.server.ctshost.function.battery.FreBatteryOptActivity
import com.ralrarel.server.ctshost.function.filemanager.FreFileManagerActivity
import com.ralrarel.server.ctshost.function.filemanager.FreFileManagerDuplicateFileActivity
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity
import com.ralrarel.server.ctshost.function.phonenumber.FrePhoneNumberActivity
import com.ralrarel.server.ctshost.function.setting.FreSettingActivity
import com.ralrarel.server.ctshost.function.signal.FreSignalActivity
import com.ralrarel.server.ctshost.function.tips.FreMobileTipsActivity
import com.ralrarel.server.ctshost.function.traffic.FreTrafficActivity
import com.ralrarel.server.ctshost.function.wifilist.FreWifiListActivity
import lib.sdk.util.DisplayUtils
import shared.sdk.stats.AnalyticsTracker

/**
 * The base class is parameterised by the shared parent view model (reached here as
 * activityViewModel), this fragment's own view model and the binding. The three overrides below
 * supply their classes and the layout id.
 */
class FreToolManagerFragment :
    FreBaseParentVMFragment<FreMainViewModel, FreToolManagerViewModel, FreFragmentToolManagerBinding>() {
    override fun getViewModelClass(): Class<FreToolManagerViewModel> {
        return FreToolManagerViewModel::class.java
    }

    override fun getParentViewModelClass(): Class<FreMainViewModel> {
        return FreMainViewModel::class.java
    }

    override fun getBindLayoutId(): Int {
        return com.ralrarel.server.ctshost.R.layout.fre_fragment_tool_manager
    }

    /**
     * Built in initView with a callback that asks the parent view model to load the tab-change ad.
     * It is read by onResume, the view-model observers and the mobile-signal branch of the
     * location callback.
     */
    private lateinit var mTopHeaderHelper: ToolManagerHomeHelper

    /**
     * When location service is on and fine location is granted, none of the branches match and
     * nothing happens, so callers should only get here after enableShowLocationDialog returned
     * true.
     */
    private fun autoShowLocationDialog(jumpTag: String) {
        val ac = activity ?: return

        val locationServiceEnabled = LocationPermissionHelper.isLocationServiceEnabled(ac)
        val hasFineLocationPermission = LocationPermissionHelper.hasFineLocationPermission(ac)
        LocationPermissionHelper.isLocationPermanentlyDenied(ac)

        // Branch order matters. With both the service and the permission missing, the dialog wins
        // over the settings screen, so the permission is requested first. Only when the permission
        // is already held and the service is off does it jump straight to system location
        // settings.
        when {
            !locationServiceEnabled && !hasFineLocationPermission -> {
                realShowLocationDialog(jumpTag)
            }

            !locationServiceEnabled -> {
                LocationPermissionHelper.openLocationSettings(ac)
            }

            !hasFineLocationPermission -> {
                realShowLocationDialog(jumpTag)
            }
        }
    }

    /**
     * True when either the fine-location permission or the location service is missing. Every
     * location-gated click tests this and, on true, passes its own tag to autoShowLocationDialog
     * instead of starting its activity.
     */
    private fun enableShowLocationDialog(context: Context): Boolean =
        !LocationPermissionHelper.hasFineLocationPermission(context)
                || !LocationPermissionHelper.isLocationServiceEnabled(context)


    private fun realShowLocationDialog(jumpTag: String) {
        getContext() ?: return
        // The success callback is bound before autoShow, so the jumpTag shown with the dialog is
        // routed back through getLocationSuccessCall.
        val dialog = FreLocationPermissionDialog.Companion.findOrCreateByFragment(this)
        dialog.bindSuccessCallback(getLocationSuccessCall())
        dialog.autoShow(this, jumpTag)
    }

    /**
     * Maps the tag returned by a location dialog to the click it interrupted. Replaying the click
     * re-runs all of its checks, so if the grant is still incomplete, another dialog appears
     * instead of the activity. The two helper_ tags are not produced by any click in this
     * fragment; they can only arrive through showTopLocationPermissionDialog.
     */
    private fun getLocationSuccessCall(): (String) -> Unit = callback@{
        when (it) {
            LOCATION_DIALOG_CHANNEL -> {
                onChannelClick()
            }
            LOCATION_DIALOG_CAMERA -> {
                onCameraClick()
            }
            LOCATION_DIALOG_WIFI_LIST -> {
                // Passes true, so the Wi-Fi manage event is logged a second time on the replay.
                onWifiListClick(true)
            }
            LOCATION_DIALOG_EVALUATION_WIFI_LIST -> {
                onNetworkEvaluatingRight()
            }

            "helper_click_mobile_to_detail" -> {
                val context = context ?: return@callback
                // Both checks must pass; otherwise the callback ends with no screen and no further
                // dialog. Only this mobile branch also dismisses the header's mobile bubble.
                if (LocationPermissionHelper.isLocationUsable(context)) {
                    if (PermissionUtils.hasPhoneStatePermission(context)) {
                        FreSignalActivity.start(context, 1)
                        mTopHeaderHelper.dismissMobileBubble(context)
                    }
                }
            }

            "helper_click_wifi_to_detail" -> {
                val context = context ?: return@callback
                if (LocationPermissionHelper.isLocationUsable(context)) {
                    if (PermissionUtils.hasPhoneStatePermission(context)) {
                        FreSignalActivity.start(context, 2)
                    }
                }
            }
        }
    }

    override fun initView() {
        // The helper is created first because the view-model observers and onResume call into it.
        mTopHeaderHelper = ToolManagerHomeHelper(binding) {
            activityViewModel.loadTabChangeAd()
        }
        mTopHeaderHelper.bindFragment(this)

        viewModel.init()
        reviseStateBarHeight()
        initToolBottomFunRecyclerView()
    }

    private fun showOpenBluetoothDialog() {
        val cancelBtnProvider = ButtonConfig("我知道了")
        // The cancel button has no action. The confirm button asks the default adapter to enable
        // Bluetooth, and the safe call makes it do nothing on a device with no adapter.
        val confirmBtnProvider =
            ButtonConfig("打开蓝牙") {
                BluetoothAdapter.getDefaultAdapter()?.enable()
            }
        val dialog =
            FreTowBtnHorizontalDialog(
                "该功能需要打开蓝牙",
                cancelBtnProvider,
                confirmBtnProvider
            )
        dialog.show(this)
    }

    /**
     * Shown by onChannelClick when Wi-Fi is not connected. Neither confirm action calls
     * onChannelClick, so the user has to tap the channel card again afterwards.
     */
    private fun showChannelClickUnConnectWifiDialog() {
        val cancelBtnProvider = ButtonConfig("我知道了")
        val confirmBtnProvider =
            getChannelClickWifiProvider()
        val dialog =
            FreTowBtnHorizontalDialog(
                "该功能需连接WiFi使用",
                cancelBtnProvider,
                confirmBtnProvider
            )
        dialog.show(this)
    }

    private fun getChannelClickWifiProvider(): ButtonConfig {
        // With Wi-Fi on but not connected, the button opens the Wi-Fi list behind the location
        // gate.
        return if (WifiController.getInstance().isWifiEnabled()) {
            ButtonConfig("连WiFi") {
                onNetworkEvaluatingRight()
            }
        } else {
            ButtonConfig("打开WiFi") {
                WifiController.getInstance().enableWifi()
            }
        }
    }
    /**
     * The event is logged on every resume, not once. The header's bottom button is refreshed each
     * time, in addition to the refresh triggered by mWifiChange.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent("event_home_show")
        viewModel.onResume()
        mTopHeaderHelper.refreshBottomButtonIfNetwork()
    }

    private fun initFileProviderObserver() {
        val fileDataProvider = FileDataProvider.getInstance()

        // Loading is started before the observers attach. Each LiveData hands its latest value to
        // an observer whenever one becomes available.
        fileDataProvider.reloadAll()

        // Adds up the size of every MediaFile in the list. A null or empty list, or a total of 0,
        // leaves both the cached size and the label untouched, so a category keeps its last shown
        // size. For example, files of 1024 and 2048 give 3072, which is stored and formatted by
        // FileSizeFormatter.
        val reloadSizeFun = { it: List<MediaFile>?, item: FreFileCleanOutsideItemView, key: String ->
            var tempSize: Long = 0L
            it?.forEach {
                tempSize += it.size
            }
            if (tempSize > 0L) {
                viewModel.putFileSize(key, tempSize)
                item.setSize(FileSizeFormatter.format(tempSize))
            }
            Unit
        }

        fileDataProvider.documentsLiveData
            .observe(this) {
                // Each key matches the fileType string that the same card's click passes to
                // toFile, so a card, its label and its cached size share one category.
                reloadSizeFun.invoke(it, binding.fileCleanDoc, "media_type_doc")
            }
        fileDataProvider.imagesLiveData
            .observe(this) {
                reloadSizeFun.invoke(it, binding.fileCleanImg, "media_type_image")
            }
        fileDataProvider.videosLiveData
            .observe(this) {
                reloadSizeFun.invoke(it, binding.fileCleanVideo, "media_type_video")
            }

        fileDataProvider.bigFilesLiveData
            .observe(this) {
                reloadSizeFun.invoke(
                    it,
                    binding.fileCleanBigFile,
                    "media_type_bigfile"
                )
            }
        // Duplicates are summed by each group's total size. The same rule applies: a
        // total of 0 changes nothing.
        fileDataProvider.duplicatesLiveData.observe(this) {
            var tempSize: Long = 0L
            it?.forEach {
                tempSize += it.size
            }
            if (tempSize > 0L) {
                viewModel.putFileSize("media_type_duplicate_file", tempSize)
                binding.fileCleanRepeat.setSize(FileSizeFormatter.format(tempSize))
            }
        }
    }

    private fun initToolBottomFunRecyclerView() {
        val toolBottomFunAdapter = FreToolBottomFunAdapter()
        binding.toolBottomFun.adapter = toolBottomFunAdapter
        // The items come from the view model once, when the list is set up.
        toolBottomFunAdapter.setNewData(viewModel.getToolBottomFunItem())
        // The item's TOOL_BOTTOM_FUN tag picks the action. A null item or any other tag is ignored.
        toolBottomFunAdapter.setOnItemClickListener { adapter, view, position ->
            val item = toolBottomFunAdapter.getItem(position)
            when (item?.tag) {
                FreToolManagerViewModel.TOOL_BOTTOM_FUN_NETWORK -> onNetworkEvaluatingClick()
                FreToolManagerViewModel.TOOL_BOTTOM_FUN_NUMBER_SEARCH -> onNumberSearchClick()
                FreToolManagerViewModel.TOOL_BOTTOM_FUN_NUMBER_FLOW_MONITOR -> onFlowMonitorClick()
                FreToolManagerViewModel.TOOL_BOTTOM_FUN_NUMBER_CHANNEL -> onChannelClick()
            }
        }
    }

    /**
     * reloadFileCleanSize runs once here, next to the listener wiring, and not on every resume.
     */
    override fun initListener() {
        super.initListener()
        viewModel.reloadFileCleanSize()
        binding.setting.setOnClickListener {
            FreSettingActivity.launch(it.context)
        }

        binding.tips.setOnClickListener {
            FreMobileTipsActivity.start(it.context)
        }

        // All three speed buttons pass the same "cleaner" source string to their screens.
        binding.tvSpeedFunDeepSpeed.setOnSafeClick {
            FreDeepAccActivity.Companion.startWithTracking(it.context, "cleaner")
        }

        binding.tvSpeedFunDeashing.setOnSafeClick {
            FreAshRemovalActivity.launch(it.context, "cleaner")
        }

        binding.tvSpeedFunBatterySaving.setOnSafeClick {
            FreBatteryOptActivity.Companion.start(it.context, "cleaner")
        }

        binding.cardCamera.setOnSafeClick {
            onCameraClick()
        }
        binding.cardWifiList.setOnSafeClick {
            onWifiListClick(true)
        }
        binding.fileCleanDoc.setOnSafeClick {
            toFile("media_type_doc")
        }
        binding.fileCleanImg.setOnSafeClick {
            toFile("media_type_image")
        }
        binding.fileCleanVideo.setOnSafeClick {
            toFile("media_type_video")
        }
        binding.fileCleanBigFile.setOnSafeClick {
            toFile("media_type_bigfile")
        }
        binding.fileCleanRepeat.setOnSafeClick {
            toRepeatFile()
        }
    }

    /**
     * Header entry points that reuse the card flows. onTopConnectWifi logs the Wi-Fi manage event
     * just as the card does.
     */
    fun onTopConnectWifi() {
        onWifiListClick(true)
    }

    fun onTopEvaluateClick() {
        onNetworkEvaluatingClick()
    }

    override fun initObserver() {
        super.initObserver()
        // File observers are attached here. The three view-model LiveData below only forward their
        // values to the header helper.
        initFileProviderObserver()
        viewModel.mNetworkProgress.observe(this) {
            mTopHeaderHelper.setNetworkState(it)
        }
        viewModel.mSpeedProgress.observe(this) {
            mTopHeaderHelper.setSpeedState(it)
        }
        viewModel.mWifiChange.observe(this) {
            mTopHeaderHelper.refreshBottomButtonIfNetwork()
        }
    }

    // 网络质量点击
    private fun onNetworkEvaluatingClick() {
        val context = context ?: return

        // The event is logged before any check, so it counts clicks that end in a dialog too.
        AnalyticsTracker.logEventWithParams("event_security_check_click", "location", "home")

        // When connected, the evaluation screen opens directly with no location check. Otherwise
        // the dialog's confirm button depends on whether Wi-Fi is switched on.
        if (WifiConnectionChecker.isWifiConnected(context)) {
            NetworkEvaluationActivity.start(context)
        } else {
            val cancelBtnProvider = ButtonConfig("我知道了")
            val confirmBtnProvider = getNetworkEvaluatingRightProvider()

            val dialog =
                FreTowBtnHorizontalDialog(
                    "该功能需连接WiFi使用",
                    cancelBtnProvider,
                    confirmBtnProvider
                )

            dialog.show(this)
        }
    }

    private fun getNetworkEvaluatingRightProvider(): ButtonConfig {
        // Same choice as getChannelClickWifiProvider: Wi-Fi that is on but not connected leads
        // through onNetworkEvaluatingRight to the Wi-Fi list, and Wi-Fi that is off is only
        // switched on.
        return if (WifiController.getInstance().isWifiEnabled()) {
            ButtonConfig("连WiFi") {
                onNetworkEvaluatingRight()
            }
        } else {
            ButtonConfig("打开WiFi") {
                WifiController.getInstance().enableWifi()
            }
        }
    }

    /**
     * Ends at the Wi-Fi list, not the evaluation screen. The location tag lets the grant callback
     * resume here.
     */
    private fun onNetworkEvaluatingRight() {
        val context = context ?: return

        if (enableShowLocationDialog(context)) {
            autoShowLocationDialog(LOCATION_DIALOG_EVALUATION_WIFI_LIST)
            return
        }

        FreWifiListActivity.start(context)
    }

    // 摄像头点击
    private fun onCameraClick() {
        val ac = activity ?: return

        // Without a Bluetooth adapter the click returns silently, with no dialog. Bluetooth is
        // checked before location, and the replay after a location grant checks Bluetooth again.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (!bluetoothAdapter.isEnabled) {
            showOpenBluetoothDialog()
            return
        }

        if (enableShowLocationDialog(ac)) {
            autoShowLocationDialog(LOCATION_DIALOG_CAMERA)
            return
        }

        FreScanCameraActivity.start(ac, "home")
    }

    // wifi列表点击
    private fun onWifiListClick(track: Boolean) {
        // Every caller passes track as true, including the replay from the location callback.
        val ac = activity ?: return

        if (track) {
            AnalyticsTracker.logEvent("event_wifi_manage_click")
        }

        val wifiController = WifiController.getInstance()
        // Turning Wi-Fi on ends this click. The list opens only on a later tap, once Wi-Fi reports
        // as enabled.
        if (!wifiController.isWifiEnabled()) {
            wifiController.enableWifi()
            return
        }

        if (enableShowLocationDialog(ac)) {
            autoShowLocationDialog(LOCATION_DIALOG_WIFI_LIST)
            return
        }

        FreWifiListActivity.start(ac)
    }

    private fun onChannelClick() {
        val context = context ?: return

        // Requires a live connection, not just Wi-Fi switched on. The location gate comes second,
        // so its dialog never appears while Wi-Fi is disconnected.
        if (!WifiConnectionChecker.isWifiConnected(context)) {
            showChannelClickUnConnectWifiDialog()
            return
        }
        if (enableShowLocationDialog(context)) {
            autoShowLocationDialog(LOCATION_DIALOG_CHANNEL)
            return
        }
        FreChannelActivity.start(context, "home")
    }

    // 数字搜索点击
    private fun onNumberSearchClick() {
        // No permission, connectivity or location check is made before opening.
        val ac = context ?: return

        FrePhoneNumberActivity.start(ac, "home")
    }

    private fun onFlowMonitorClick() {
        val context = context ?: return
        AnalyticsTracker.logEventWithParams("event_network_monitor_click", "location", "home")
        FreTrafficActivity.start(context)
    }

    /**
     * Without storage permission, the dialog carries fileType as its tag.
     * mFileSdCardSuccessCallback gets it back, reloads the file data and calls toFile again, which
     * then passes this check. If enableToFileManager then returns false, the click ends silently.
     */
    private fun toFile(fileType: String) {
        val ac = context ?: return

        if (!PermissionUtils.hasStoragePermission(ac)) {
            val dialog = FreSdCardPermissionDialog.Companion.findOrCreateByFragment(this)
            dialog.bindSuccessCallback(mFileSdCardSuccessCallback)
            dialog.autoShow(this, fileType)
            return
        }

        if (!viewModel.enableToFileManager(fileType)) {
            return
        }

        FreFileManagerActivity.start(ac, fileType, source = "feature")
    }

    private fun toRepeatFile() {
        // Same flow as toFile with the fixed duplicate key. Here the activity starts only when
        // enableToFileManager returns true.
        val ac = context ?: return

        if (!PermissionUtils.hasStoragePermission(ac)) {
            val dialog = FreSdCardPermissionDialog.Companion.findOrCreateByFragment(this)
            dialog.bindSuccessCallback(mRepeatFileSdCardSuccessCallback)
            dialog.autoShow(this, "media_type_duplicate_file")
            return
        }
        if (viewModel.enableToFileManager("media_type_duplicate_file")) {
            FreFileManagerDuplicateFileActivity.start(ac, "feature")
        }
    }

    /**
     * The reload runs before the retry, so the size observers receive fresh lists after storage
     * access is granted.
     */
    private val mFileSdCardSuccessCallback: (String) -> Unit = {
        FileDataProvider.getInstance().reloadAll()
        toFile(it)
    }

    /**
     * Ignores the returned tag and always retries the duplicate-file flow.
     */
    private val mRepeatFileSdCardSuccessCallback: (String) -> Unit = {
        FileDataProvider.getInstance().reloadAll()
        toRepeatFile()
    }

    // 手机权限
    private val mReadPhonePermissionCallback: (String) -> Unit = {
        viewModel.checkNetworkInfoState()
    }

    /**
     * Calls autoShowLocationDialog without the enableShowLocationDialog test, so when permission
     * and service are both present, nothing is shown.
     */
    fun showTopLocationPermissionDialog(tag: String) {
        autoShowLocationDialog(tag)
    }

    /**
     * The type becomes the dialog tag and is handed back to mReadPhonePermissionCallback, which
     * does not use it.
     */
    fun showReadPhonePermissionDialog(type: String) {
        val dialog = FreDeviceInfoPermissionDialog.Companion.findOrCreateByFragment(this, null)
        dialog.bindSuccessCallback(mReadPhonePermissionCallback)
        dialog.autoShow(this, type)
    }

    private fun reviseStateBarHeight() {
        // Posted so it runs after layout, when flHeaderContent has a measured height.
        // headerContentHeight is read before the header's padding changes. For example, a 24 px
        // status bar and a 180 px header give the header 24 px and the cards 204 px of top
        // padding.
        binding.root.post {
            val context = context ?: return@post
            val statusBarHeight = DisplayUtils.getStatusBarHeight(context)

            //讓title背景的高度加到statusBarHeight
            val headerContentHeight = binding.flHeaderContent.height
            setTopPadding(
                binding.flHeaderContent,
                statusBarHeight
            )

            //卡片區域下移 title背景高度 + statusBarHeight
            setTopPadding(
                binding.cardContainer,
                statusBarHeight + headerContentHeight
            )
        }
    }

    /**
     * Tags that link a location dialog back to the click that opened it. Each one is matched in
     * getLocationSuccessCall, and an unmatched tag does nothing.
     */
    companion object {
        private const val LOCATION_DIALOG_CHANNEL = "channel"
        private const val LOCATION_DIALOG_CAMERA = "camera"
        private const val LOCATION_DIALOG_WIFI_LIST = "wifi_list"
        private const val LOCATION_DIALOG_EVALUATION_WIFI_LIST = "evaluation_wifi_list"
    }
}
