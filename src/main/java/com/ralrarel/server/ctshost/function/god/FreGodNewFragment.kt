/*
 * Clock screen that opens network devices, security check or speed test through a FragmentRouter,
 * and shows the camera entry only when the device reports camera support. Unlike the other clock
 * fragments, it puts the time and the AM/PM label in two separate views through resetTodayTime.
 * The base class calls onTimeChange every second to refresh them and the date with its weekday.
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
import com.ralrarel.server.ctshost.databinding.FreFragmentGodNewBinding

class FreGodNewFragment : FreBaseGodFragment<FreBaseViewModel, FreFragmentGodNewBinding>() {

    private lateinit var mClickHelper: FragmentRouter

    override fun initListener() {
        super.initListener()
        // Created before the listeners below; reading this lateinit router before initListener
        // runs would throw.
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
        if (CameraSupportUtil.instance.isSupported()) {
            binding.tvCamera.show()
        } else {
            binding.tvCamera.hide()
        }
    }

    override fun initView() {
        // Only the logo and the date line get the status-bar margin here; tvDateUnit is left where
        // the layout puts it.
        fixSystemBar(arrayOf<View>(binding.tvLogo, binding.tvWeakDate))
        fixLogoStatus(binding.tvLogo)
    }

    @SuppressLint("SetTextI18n")
    override fun onTimeChange() {
        val currentTime = getTodayTime()
        // getTodayTime returns the time first and the AM/PM label second, matching
        // resetTodayTime's parameter order.
        resetTodayTime(currentTime.first, currentTime.second)
        val weakTime = getWeakTime()
        binding.tvWeakDate.text = "${weakTime.first}  ${weakTime.second}"
    }

    override fun getBindLayoutId(): Int {
        return R.layout.fre_fragment_god_new
    }

    override fun getViewModelClass(): Class<FreBaseViewModel> {
        return FreBaseViewModel::class.java
    }

    /**
     * tvDate receives the time, e.g. "14:05", and tvDateUnit receives the AM/PM label.
     */
    private fun resetTodayTime(timeStr: String, timeUnit:String) {
        binding.tvDate.text = timeStr
        binding.tvDateUnit.text = timeUnit
    }

}
