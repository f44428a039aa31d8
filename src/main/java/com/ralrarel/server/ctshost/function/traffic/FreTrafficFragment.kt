/*
 * Builds one tab of the traffic page and binds its layout to a usage state taken from
 * ActTrafficViewModel, the view model it shares with the host activity.
 */
package com.ralrarel.server.ctshost.function.traffic

import android.os.Bundle
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment
import com.ralrarel.server.ctshost.base.FreBaseViewModel
import com.ralrarel.server.ctshost.databinding.FreTrafficFragmentBinding
import com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel

/** One usage tab of the traffic page: the month (page 0) or day state of the activity's view model. */
class FreTrafficFragment : FreBaseParentVMFragment<ActTrafficViewModel, FreBaseViewModel, FreTrafficFragmentBinding>() {
    companion object {
        /**
         * The page number is stored in the fragment's arguments, which the framework restores when
         * the fragment is recreated.
         */
        fun newInstance(page: Int): FreTrafficFragment = FreTrafficFragment().apply {
            arguments = Bundle().apply { putInt("page", page) }
        }
    }

    override fun initView() {
        // Lets the layout's LiveData bindings update for as long as the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // Only page 1 picks the day state; page 0, any other value or missing arguments give the
        // month state.
        binding.state = if (arguments?.getInt("page") == 1) activityViewModel.liveUIStateDay else activityViewModel.liveUIStateMonth
    }

    override fun getBindLayoutId(): Int = R.layout.fre_traffic_fragment

    override fun getParentViewModelClass(): Class<ActTrafficViewModel> = ActTrafficViewModel::class.java

    override fun getViewModelClass(): Class<FreBaseViewModel> = FreBaseViewModel::class.java
}
