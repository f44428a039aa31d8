/*
 * Hosts the data-limit setting screen. The layout binds to the view model's uiState, and the
 * activity only reacts to the view model's loading and finish signals. The view model receives the
 * activity before loadState runs. Observers for the loading dialog and for closing the page are
 * registered before loadState runs.
 */
package com.ralrarel.server.ctshost.function.traffic

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.databinding.FreTrafficSettingActivityBinding
import com.ralrarel.server.ctshost.dialog.FreProgressDialog
import com.ralrarel.server.ctshost.function.traffic.viewmodel.TrafficSettingViewModel

/** Sets the monthly data-warning limit in MB or GB; the view model saves it after a reward ad. */
class FreTrafficSettingActivity : FreBaseActivity<TrafficSettingViewModel, FreTrafficSettingActivityBinding>() {
    /**
     * A single dialog is reused, shown and dismissed as loadingState changes.
     */
    private val mLoadingDialog = FreProgressDialog()

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, FreTrafficSettingActivity::class.java)
            // A non-Activity context has no task, so the launch needs NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Without a lifecycle owner, the layout's bindings would not follow LiveData changes in
        // uiState.
        binding.lifecycleOwner = this
        binding.state = viewModel.uiState
        // The view model is handed this activity before loadState runs.
        viewModel.attachActivity(this)
        viewModel.loadingState.observe(this) { loading ->
            if (loading) mLoadingDialog.show(this) else mLoadingDialog.dismiss()
        }
        // Any emission closes the page; its value is ignored.
        viewModel.liveFinishPage.observe(this) {
            finish()
        }
        viewModel.loadState()
    }

    override fun getBindLayoutId(): Int = R.layout.fre_traffic_setting_activity

    override fun getViewModelClass(): Class<TrafficSettingViewModel> = TrafficSettingViewModel::class.java
}
