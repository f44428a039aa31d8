/*
 * Shows the internet information items in a list and passes the view model's progress and
 * completion to the hosting evaluation activity, tagged as INTERNET_INFORMATION. Unlike the cyber
 * security and device signal pages, it never calls startRunTask. initObserver only attaches the
 * observers and calls loadData, so any progress or completion comes from what the view model does
 * on its own.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseFragment
import com.ralrarel.server.ctshost.databinding.FreFragmentInternetInformationBinding
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity
import app.wifi.evaluation.model.EvaluationCategory

class InternetInformationFragment : BaseFragment<InternetInformationViewModel, FreFragmentInternetInformationBinding>(){
    /**
     * Set in initView; while it is null, the safe call in the data observer skips updates.
     */
    private var mInformationAdapter: EvaluationCommonAdapter? = null

    override fun initView() {
        mInformationAdapter = EvaluationCommonAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mInformationAdapter
    }

    override fun initObserver(vm: InternetInformationViewModel) {
        super.initObserver(vm)
        vm.data.observe(this){
            // A null list is skipped, not shown as empty.
            if (it!= null){
                mInformationAdapter?.setDataList(it)
            }
        }
        // The as? cast drops progress when the host is not NetworkEvaluationActivity.
        vm.mRunProgress.observe(this){
            if (it!= null){
                (activity as? NetworkEvaluationActivity)?.setFunctionRunProgress(EvaluationCategory.INTERNET_INFORMATION,it)
            }
        }
        vm.mCompleteState.observe(this){
            // Any non-null value counts as done. This first category's completion moves the pager
            // from page 0 to page 1, provided Wi-Fi is still connected.
            if (it!=null){
                (activity as? NetworkEvaluationActivity)?.setCompleteFunctionState(EvaluationCategory.INTERNET_INFORMATION)
            }
        }
        // Loading starts only after the observers exist, so nothing it posts is missed.
        vm.loadData()
    }

    override fun getBindLayout(): Int {
        return R.layout.fre_fragment_internet_information
    }

    override fun getViewModelClass(): Class<InternetInformationViewModel> {
        return InternetInformationViewModel::class.java
    }
}
