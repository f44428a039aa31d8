/*
 * Shows the cyber security check items in a list and passes the view model's progress and
 * completion to the hosting evaluation activity, tagged as CYBER_SECURITY. initView creates the
 * list adapter, initObserver attaches the observers and calls loadData, and the check itself
 * starts on the fragment's first resume.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseFragment
import com.ralrarel.server.ctshost.databinding.FreFragmentCyberSecurityBinding
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity
import app.wifi.evaluation.model.EvaluationCategory

class CyberSecurityFragment : BaseFragment<CyberSecurityViewModel, FreFragmentCyberSecurityBinding>() {
    /**
     * Stays null until initView runs; the observers use a safe call, so data that arrives before
     * then is dropped rather than shown.
     */
    private var mInformationAdapter: EvaluationCommonAdapter? = null
    /**
     * This flag belongs to the fragment instance, so a newly created instance of this fragment
     * starts the task again.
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

    override fun initObserver(vm: CyberSecurityViewModel) {
        super.initObserver(vm)
        vm.data.observe(this){
            // Null emissions leave the current list as it is.
            if (it!= null){
                mInformationAdapter?.setDataList(it)
            }
        }
        // The as? cast makes progress a no-op when the fragment is hosted by any activity other
        // than NetworkEvaluationActivity.
        vm.mRunProgress.observe(this){
            if (it!= null){
                (activity as? NetworkEvaluationActivity)?.setFunctionRunProgress(EvaluationCategory.CYBER_SECURITY,it)
            }
        }
        vm.mCompleteState.observe(this){
            // Any non-null value counts as completion, even false, because only null is filtered
            // out. Completion here moves the pager on to page 3.
            if (it!=null){
                (activity as? NetworkEvaluationActivity)?.setCompleteFunctionState(EvaluationCategory.CYBER_SECURITY)
            }
        }
        // Runs after all three observers are attached, so they see the values that loading
        // produces.
        vm.loadData()
    }

    override fun getBindLayout(): Int {
        return R.layout.fre_fragment_cyber_security
    }

    override fun getViewModelClass(): Class<CyberSecurityViewModel> {
        return CyberSecurityViewModel::class.java
    }
}
