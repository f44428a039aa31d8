package com.ralrarel.server.ctshost.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * Base activity: sets the data-binding layout as content, builds the activity-scoped view model,
 * then hands the intent extras to initBundle and runs initView, initObserver and loadData.
 */
abstract class FreBaseActivity<VM : FreBaseViewModel, B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getBindLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getBindLayoutId())
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        intent.extras?.let { initBundle(it) }
        initView()
        initObserver()
        loadData()
    }

    open fun initBundle(bundle: Bundle) {
    }

    open fun initView() {
    }

    open fun initObserver() {
    }

    open fun loadData() {
    }

    /** The title bar's back button and the system back both come here. */
    open fun back() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        back()
    }
}
