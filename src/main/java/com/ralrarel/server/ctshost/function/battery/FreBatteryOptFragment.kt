/*
 * Shows the optimization-in-progress screen. initView logs the page view and calls startOpt on the
 * shared view model, which posts the finish flags after a random delay. The animation gets the
 * same below-status-bar offset as the info screen.
 */
package com.ralrarel.server.ctshost.function.battery

import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment
import com.ralrarel.server.ctshost.databinding.FreFragmentBatteryOptBinding
import lib.sdk.util.DisplayUtils
import shared.sdk.stats.AnalyticsTracker

class FreBatteryOptFragment :
    FreBaseParentVMFragment<FreBatteryViewModel, FreBatteryViewModel, FreFragmentBatteryOptBinding>() {

    override fun initView() {
        AnalyticsTracker.track("event_battery_saving_page_show")
        // Each call launches its own delayed job, so running initView again starts another
        // countdown.
        activityViewModel.startOpt()
        val lp = binding.lottie.layoutParams as ConstraintLayout.LayoutParams
        // Push the animation below the status bar.
        lp.topMargin += (DisplayUtils.getStatusBarHeight(requireContext()) +
                resources.getDimension(R.dimen.dp_24)).toInt()
        binding.lottie.layoutParams = lp
    }

    override fun getBindLayoutId(): Int = R.layout.fre_fragment_battery_opt

    override fun getViewModelClass(): Class<FreBatteryViewModel> =
        FreBatteryViewModel::class.java

    override fun getParentViewModelClass(): Class<FreBatteryViewModel> =
        FreBatteryViewModel::class.java
}
