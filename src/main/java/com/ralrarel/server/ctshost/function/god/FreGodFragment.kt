/*
 * Clock screen with three shortcut entries: network devices, security check and speed test.
 * initListener creates the FragmentRouter that the tap handlers use, and shows the camera entry
 * only when the device reports camera support. The base class ticks onTimeChange every second to
 * refresh the AM/PM label with the time and the date with its weekday.
 */
package com.ralrarel.server.ctshost.function.god

import android.annotation.SuppressLint
import android.view.View
import app.signal2.CameraSupportUtil
import fragment.nav.FragmentRouter
import app.signal2.ViewUtils.Helper.hide
import app.signal2.ViewUtils.Helper.show
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseViewModel
import com.ralrarel.server.ctshost.databinding.FreFragmentGodBinding

class FreGodFragment : FreBaseGodFragment<FreBaseViewModel, FreFragmentGodBinding>() {

    private lateinit var mClickHelper: FragmentRouter

    override fun initListener() {
        super.initListener()
        // The router must be created here before any tap; it is lateinit, so reading it earlier
        // throws.
        mClickHelper = FragmentRouter(this)
        binding.tvCamera.setOnClickListener {
            mClickHelper.openNetworkDevices()
        }

        binding.tvEvaluating.setOnClickListener {
            mClickHelper.openSecurityCheck()
        }

        binding.tvSpeed.setOnClickListener {
            mClickHelper.openSpeedTest()
        }
        // The camera listener is attached either way, but the entry is visible only on supported
        // devices.
        if (CameraSupportUtil.instance.isSupported()) {
            binding.tvCamera.show()
        } else {
            binding.tvCamera.hide()
        }
    }

    override fun initView() {
        fixSystemBar(arrayOf<View>(binding.tvLogo, binding.tvWeakDate, binding.tvDateUnit))
        fixLogoStatus(binding.tvLogo)
    }

    @SuppressLint("SetTextI18n")
    override fun onTimeChange() {
        val todayTime = getTodayTime()
        // The label comes before the time, e.g. "下午 14:05".
        binding.tvDateUnit.text = "${todayTime.second} ${todayTime.first}"
        val weakTime = getWeakTime()
        binding.tvWeakDate.text = "${weakTime.first}  ${weakTime.second}"
    }

    override fun getBindLayoutId(): Int {
        return R.layout.fre_fragment_god
    }

    override fun getViewModelClass(): Class<FreBaseViewModel> {
        return FreBaseViewModel::class.java
    }
}
