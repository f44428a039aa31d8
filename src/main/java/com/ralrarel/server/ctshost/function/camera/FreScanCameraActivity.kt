/*
 * Runs a Bluetooth scan for nearby devices behind a staged ring animation, then hands the found
 * devices to a results screen. The companion's start launches the screen only when Bluetooth and
 * location service are both on, and otherwise offers a settings dialog. initView starts the
 * lottie, the ring chain and discovery. The receiver fills mDevices while the rings play, the last
 * ring starts a once-per-second ticker that shows addresses, and after the final tick it sets
 * scanResults, whose observer runs the task-finish runnable that opens FreResultActivity. mDevices
 * is shared by the receiver, the ticker and the result provider, all on the main thread.
 */
package com.ralrarel.server.ctshost.function.camera

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity
import com.ralrarel.server.ctshost.databinding.FreActivityScanCameraBinding
import com.ralrarel.server.ctshost.dialog.FreTowBtnHorizontalDialog
import com.ralrarel.server.ctshost.function.result.FreResultActivity

import lib.sdk.util.DisplayUtils
import shared.sdk.stats.AnalyticsTracker
import ad.wrapper.AdScene
import lib.main.app.core.model.ButtonConfig
import bluetooth.icon.BluetoothIconMapper
import app.signal2.LocationPermissionHelper

class FreScanCameraActivity : FreBaseTaskRunActivity<ScanCameraViewModel, FreActivityScanCameraBinding>() {

    companion object {

        private const val KEY_SOURCE = "source"

        /**
         * With no default adapter it returns with no toast, dialog or callback. Bluetooth is
         * checked before location, so each call shows at most one dialog, and callback runs only
         * after the activity has been started.
         */
        fun start(activity: FragmentActivity, location: String, callback: (() -> Unit)? = null) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
            if (!bluetoothAdapter.isEnabled) {
                ToastUtils.showShort(activity.resources.getString(R.string.fre_missing_bluetooth))
                showBluetoothServiceDialog(activity)
                return
            }

            if (!LocationPermissionHelper.isLocationServiceEnabled(activity)) {
                ToastUtils.showShort(activity.resources.getString(R.string.fre_missing_location_service))
                showLocationServiceDialog(activity)
                return
            }
            AnalyticsTracker.onEventWithParam("event_network_devices_click", "location", location)
            val intent = Intent(activity, FreScanCameraActivity::class.java)
            intent.putExtra(KEY_SOURCE, location)
            activity.startActivity(intent)
            callback?.invoke()
        }

        /**
         * Nothing is shown if the activity is no longer available; only the second button has a
         * click action, which opens the location settings.
         */
        fun showLocationServiceDialog(activity: FragmentActivity) {
            if (DisplayUtils.isActivityAvailable(activity)) {
                FreTowBtnHorizontalDialog(
                    "该功能需打开位置服务",
                    ButtonConfig("我知道了", R.drawable.fre_y7, R.color.fre_c3),
                    ButtonConfig("去打开", R.drawable.fre_y8, R.color.fre_c6, onClick = {
                        LocationPermissionHelper.openLocationSettings(activity)
                    })
                ).show(activity, "open_bluetooth")
            }
        }

        /**
         * The second button calls enable() on the default adapter, and does nothing if there is
         * none.
         */
        fun showBluetoothServiceDialog(activity: FragmentActivity) {
            if (DisplayUtils.isActivityAvailable(activity)) {
                FreTowBtnHorizontalDialog(
                    "该功能需打开蓝牙服务",
                    ButtonConfig("我知道了", R.drawable.fre_y7, R.color.fre_c3),
                    ButtonConfig("去打开", R.drawable.fre_y8, R.color.fre_c6, onClick = {
                        BluetoothAdapter.getDefaultAdapter()?.enable()
                    })
                ).show(activity, "open_bluetooth")
            }
        }

    }


    private var mCurrentAnimation: RotateAnimation? = null

    /**
     * Builds a one-second full turn around the view's centre. count is the repeat count, so 1
     * plays twice (2 s) before onEnd fires, while -1 is Animation.INFINITE and never ends on its
     * own, which is why its onEnd is null.
     */
    private val createRotateAnimation: (Int, (() -> Unit)?) -> RotateAnimation = { count, onEnd ->
        RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, .5f,
            RotateAnimation.RELATIVE_TO_SELF, .5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 1000L
            fillAfter = false
            repeatCount = count
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private val mTime = 1000L

    /**
     * Filled by the receiver, with camera-like names at the front; read by the ticker and passed
     * to the result provider.
     */
    private val mDevices = ArrayList<FreCameraResultBean>()
    /**
     * Tick index for mCountDownRunnable; it is never reset, so the ticker runs only once per
     * activity.
     */
    private var mCount = 0
    private var mSource: String = ""

    // Shows one found address per tick; after the last tick publishes the collected devices
    private val mCountDownRunnable = object : Runnable {
        override fun run() {
            // Ticks run for mCount 0 through 5, one per mTime, and the first is posted at once, so
            // the publish comes about 6 s later. For example, with 3 devices ticks 0–2 show their
            // addresses and ticks 3–5 leave the last one on screen.
            if (mCount > 5) {
                viewModel.scanResults.value = mDevices
            } else {
                if (mDevices.size > mCount) {
                    binding.tvMac.text = mDevices[mCount].deviceMac
                }
                mCount++
                mHandler.postDelayed(this, mTime)
            }
        }
    }

    /**
     * Ring 1 spins for 2 s, then ring 2 for 2 s, then ring 3 until the view is torn down. The
     * ticker starts when ring 2 ends, so results publish about 10 s after initView. The animations
     * are built in reverse order because each onEnd must refer to the next one.
     */
    private fun startAnimation() {
        val rotateAnimation3 = createRotateAnimation(-1, null)
        val rotateAnimation2 = createRotateAnimation(1) {
            mCurrentAnimation?.cancel()
            binding.ivState2.setImageResource(R.drawable.fre_wifi_ring_3_bg)
            binding.ivState3.setImageResource(R.drawable.fre_wifi_ring_4_bg)
            binding.ivState3.visibility = View.VISIBLE
            binding.ivState3.startAnimation(rotateAnimation3)
            mCurrentAnimation = rotateAnimation3
            mHandler.post(mCountDownRunnable)
        }
        val rotateAnimation1 = createRotateAnimation(1) {
            mCurrentAnimation?.cancel()
            binding.ivState1.setImageResource(R.drawable.fre_wifi_ring_3_bg)
            binding.ivState2.setImageResource(R.drawable.fre_wifi_ring_4_bg)
            binding.ivState2.visibility = View.VISIBLE
            binding.ivState2.startAnimation(rotateAnimation2)
            mCurrentAnimation = rotateAnimation2
        }
        binding.ivState1.startAnimation(rotateAnimation1)
        mCurrentAnimation = rotateAnimation1
    }

    private val searchDevices = object : BroadcastReceiver() {

        // Deduplicates by name, so two devices with the same name are listed only once.
        private val foundDeviceNames = ArrayList<String>()

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {

                }

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {

                }

                BluetoothDevice.ACTION_FOUND -> {
                    // 发现了设备
                    val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        ?: return
                    val name = bluetoothDevice.name
                    // Devices that report no name are never listed.
                    if (name.isNullOrEmpty()) return
                    if (foundDeviceNames.contains(name)) return
                    // Camera-like devices are inserted at index 0, so the latest match leads the
                    // list and its address is the first one the ticker shows.
                    if (isWaringDevice(name)) {
                        mDevices.add(0, FreCameraResultBean(R.drawable.ic_brand_unknown, name, bluetoothDevice.address, true))
                    } else {
                        mDevices.add(
                            FreCameraResultBean(
                                BluetoothIconMapper.instance.getIconRes(bluetoothDevice.bluetoothClass),
                                name,
                                bluetoothDevice.address,
                                false
                            )
                        )
                    }
                    foundDeviceNames.add(name)
                }

                else -> {

                }

            }
        }
    }

    /**
     * Matches "CAMERA" in any letter case, or the Chinese word exactly as written.
     */
    private fun isWaringDevice(name: String): Boolean {
        val n = name.uppercase()
        return n.contains("CAMERA") || name.contains("相机")
    }


    /**
     * Discovery starts only if it is not already running. The receiver is registered on every
     * call, and stopScan undoes both steps. ACTION_STATE_CHANGED is delivered but falls into the
     * empty else branch.
     */
    private fun scanCamera() {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
        // 启动设备搜索
        if (!mBluetoothAdapter.isDiscovering) {
            mBluetoothAdapter.startDiscovery()
        }
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
        this@FreScanCameraActivity.registerReceiver(searchDevices, filter)
    }

    private fun stopScan() {
        BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
        unregisterReceiver(searchDevices)
        binding.lottie.cancelAnimation()
    }

    /**
     * The runnable passes mDevices to FreCameraResultProvider when it runs, not when this info is
     * built, so it sees every device added before that moment.
     */
    override fun getTaskFinishRunnableInfo(context: Context): FreBaseTaskRunActivity.RunnableInfo =
        FreBaseTaskRunActivity.RunnableInfo(
            Runnable { FreResultActivity.start(context, FreCameraResultProvider(mDevices), getMAdsPage()) },
            0L,
            "network_devices_page"
        )

    override fun getMAdsPage(): AdScene
        = AdScene.NETWORK_DEVICES

    override fun getBindLayoutId(): Int = R.layout.fre_activity_scan_camera

    override fun getViewModelClass(): Class<ScanCameraViewModel> = ScanCameraViewModel::class.java

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // A missing extra becomes an empty string rather than null.
        mSource = bundle.get(KEY_SOURCE)?.toString() ?: ""
    }

    override fun initObserver() {
        // Any value set on scanResults, including an empty list, triggers the finish runnable.
        viewModel.scanResults.observe(this) {
            executeTaskFinishRunnable()
        }
    }

    /**
     * The lottie and ring chain start before discovery. Devices found during the first 4 s of
     * rings are already in mDevices when the ticker begins.
     */
    override fun initView() {
        binding.lottie.playAnimation()
        startAnimation()
        scanCamera()
        AnalyticsTracker.onEvent("event_network_devices_page_show")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the handler callbacks first stops the ticker from touching binding or viewModel
        // after destroy. stopScan then cancels discovery, unregisters the receiver and stops the
        // lottie.
        mHandler.removeCallbacksAndMessages(null)
        stopScan()
    }

}
