/*
 * Inflates the binding and builds the view model in onCreateView, so both are set before any hook
 * runs. The view model comes from ViewModelProvider(this) and keeps the same instance across
 * configuration changes of this fragment. onViewCreated then runs initView, initListener,
 * initObserver and loadData in that order. Each hook is empty by default. Reading binding or
 * viewModel before onCreateView throws UninitializedPropertyAccessException.
 */
package com.ralrarel.server.ctshost.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Base fragment: inflates the data-binding layout and builds the fragment-scoped view model. */
abstract class FreBaseFragment<VM : FreBaseViewModel, B : ViewDataBinding> : Fragment() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getBindLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, getBindLayoutId(), container, false)
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserver()
        loadData()
    }

    open fun initView() {
    }

    open fun initListener() {
    }

    open fun initObserver() {
    }

    open fun loadData() {
    }
}
