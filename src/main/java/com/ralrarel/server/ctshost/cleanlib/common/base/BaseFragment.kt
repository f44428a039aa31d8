/*
 * Follows the same steps as FreBaseFragment, with the layout coming from getBindLayout.
 * onViewCreated runs only initView and then initObserver, and the view model is passed to
 * initObserver. There is no listener or load hook here. Binding and viewModel are set in
 * onCreateView, before either hook runs, and reading them earlier throws.
 */
package com.ralrarel.server.ctshost.cleanlib.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Base fragment of the cleanlib screens: data-binding layout, fragment-scoped view model. */
abstract class BaseFragment<VM : BaseViewModel, B : ViewDataBinding> : Fragment() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getBindLayout(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getBindLayout(), container, false)
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Passes the fragment-scoped view model so a subclass can observe it straight from the
        // parameter.
        initObserver(viewModel)
    }

    open fun initView() {
    }

    open fun initObserver(vm: VM) {
    }
}
