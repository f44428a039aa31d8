/*
 * Presents the internet-speed stage of the network evaluation. It shows its ViewModel's rows in a
 * vertical list and forwards progress and completion to the NetworkEvaluationActivity that hosts
 * it. initView sets up the adapter, initObserver wires the LiveData and then calls loadData, and
 * the first onResume calls startRunTask.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseFragment
import com.ralrarel.server.ctshost.databinding.FreFragmentInternetSpeedBinding
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity
import app.wifi.evaluation.model.EvaluationCategory

class InternetSpeedFragment :
    BaseFragment<InternetSpeedViewModel, FreFragmentInternetSpeedBinding>() {
    override fun getViewModelClass(): Class<InternetSpeedViewModel> {
        return InternetSpeedViewModel::class.java
    }

    override fun getBindLayout(): Int {
        return R.layout.fre_fragment_internet_speed
    }

    private var mInformationAdapter: EvaluationCommonAdapter? = null
    /**
     * Ensures startRunTask is called once per fragment instance rather than every time the
     * fragment returns to the foreground.
     */
    private var mRunTaskStarted = false
    override fun initView() {
        mInformationAdapter = EvaluationCommonAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mInformationAdapter
    }

    override fun onResume() {
        super.onResume()
        if (!mRunTaskStarted) {
            mRunTaskStarted = true
            viewModel.startRunTask()
        }
    }

    override fun initObserver(vm: InternetSpeedViewModel) {
        super.initObserver(vm)
        vm.data.observe(this) {
            it?.let {
                mInformationAdapter?.setDataList(it)
            }
        }
        vm.mRunProgress.observe(this) {
            it?.let {
                val activity = activity
                // Progress updates are dropped when the fragment is hosted by any other activity.
                if (activity is NetworkEvaluationActivity) {
                    activity.setFunctionRunProgress(EvaluationCategory.INTERNET_SPEED, it)
                }
            }
        }
        vm.mCompleteState.observe(this) {
            // Any non-null value, whether true or false, is treated as completion, because only
            // null is filtered out.
            it?.let {
                val activity = activity
                if (activity is NetworkEvaluationActivity) {
                    activity.setCompleteFunctionState(EvaluationCategory.INTERNET_SPEED)
                }
            }
        }
        // Runs after all three observers are registered.
        vm.loadData()
    }
}
