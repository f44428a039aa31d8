/*
 * Shows the device signal check items in a list and passes the view model's progress and
 * completion to the hosting evaluation activity, tagged as DEVICE_SIGNAL. initView creates the
 * list adapter, initObserver attaches the observers and calls loadData, and the check starts on
 * the fragment's first resume. This is the last category, so its completion finishes the whole
 * evaluation.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseFragment
import com.ralrarel.server.ctshost.databinding.FreFragmentDeviceSignalBinding
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity
import app.wifi.evaluation.model.EvaluationCategory

class DeviceSignalFragment : BaseFragment<DeviceSignalViewModel, FreFragmentDeviceSignalBinding>() {
    /**
     * Null until initView; until then the observers' safe calls skip list updates.
     */
    private var mInformationAdapter: EvaluationCommonAdapter? = null
    /**
     * Instance state only: if the fragment is recreated, the flag resets and startRunTask runs
     * once more.
     */
    private var mRunTaskStarted = false

    override fun initView() {
        mInformationAdapter = EvaluationCommonAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mInformationAdapter
    }

    /**
     * Starts the run task on the first resume only; later resumes leave the running task alone.
     */
    override fun onResume() {
        super.onResume()
        if (!mRunTaskStarted) {
            mRunTaskStarted = true
            viewModel.startRunTask()
        }
    }

    override fun initObserver(vm: DeviceSignalViewModel) {
        super.initObserver(vm)
        vm.data.observe(this){
            // Null data is ignored rather than clearing the list.
            if (it!= null){
                mInformationAdapter?.setDataList(it)
            }
        }
        // Progress goes to the DEVICE_SIGNAL header view; outside NetworkEvaluationActivity the
        // cast yields null and nothing happens.
        vm.mRunProgress.observe(this){
            if (it!= null){
                (activity as? NetworkEvaluationActivity)?.setFunctionRunProgress(EvaluationCategory.DEVICE_SIGNAL,it)
            }
        }
        vm.mCompleteState.observe(this){
            // Only null is rejected, so any value the view model posts ends the evaluation. The
            // activity then plays the closing animation and runs its finish step, unless Wi-Fi is
            // no longer connected.
            if (it!=null){
                (activity as? NetworkEvaluationActivity)?.setCompleteFunctionState(EvaluationCategory.DEVICE_SIGNAL)
            }
        }
        // Called once the observers are in place.
        vm.loadData()
    }

    override fun getBindLayout(): Int {
        return R.layout.fre_fragment_device_signal
    }

    override fun getViewModelClass(): Class<DeviceSignalViewModel> {
        return DeviceSignalViewModel::class.java
    }
}
