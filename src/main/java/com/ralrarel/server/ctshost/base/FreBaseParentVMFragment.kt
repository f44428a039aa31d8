/*
 * The parent view model is fetched before the base class inflates, so it is ready for every hook.
 * It is scoped to the activity, so fragments of that activity that ask for the same class share
 * one instance.
 */
package com.ralrarel.server.ctshost.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/** A FreBaseFragment that also reaches its activity's view model (activityViewModel). */
abstract class FreBaseParentVMFragment<PVM : FreBaseViewModel, VM : FreBaseViewModel, B : ViewDataBinding> :
    FreBaseFragment<VM, B>() {
    lateinit var activityViewModel: PVM

    abstract fun getParentViewModelClass(): Class<PVM>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireActivity throws IllegalStateException when the fragment is detached; in
        // onCreateView it is attached.
        activityViewModel = ViewModelProvider(requireActivity())[getParentViewModelClass()]
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
