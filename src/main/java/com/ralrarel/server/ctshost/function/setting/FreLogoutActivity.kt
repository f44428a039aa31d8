/*
 * Shows the account logout page. A debounced tap on the logout text logs an event and opens a
 * two-button confirm dialog, which is built on the first tap and reused after that. Cancel only
 * logs an event. Confirm shows a progress dialog, and three seconds later, on the main thread, it
 * dismisses that dialog and asks AppDataCleaner to clear this app's data by its package name.
 */
package com.ralrarel.server.ctshost.function.setting

import android.os.Handler
import android.os.Looper
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.base.FreBaseViewModel
import com.ralrarel.server.ctshost.databinding.FreActivityLogoutBinding
import com.ralrarel.server.ctshost.dialog.FreProgressDialog
import com.ralrarel.server.ctshost.dialog.FreTowBtnHorizontalDialog
import lib.main.app.core.model.ButtonConfig
import app.cleaning.pkg.AppDataCleaner
import app.core.util.ViewDebouncer
import shared.sdk.stats.AnalyticsTracker

class FreLogoutActivity : FreBaseActivity<FreBaseViewModel, FreActivityLogoutBinding>() {
    override fun getViewModelClass(): Class<FreBaseViewModel> = FreBaseViewModel::class.java

    override fun getBindLayoutId(): Int = R.layout.fre_activity_logout

    /**
     * Bound to the main looper, so the delayed cleanup runs on the UI thread, where the progress
     * dialog is dismissed.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private var mLogoutDialog: FreTowBtnHorizontalDialog? = null
    private var mLoadingDialog: FreProgressDialog? = null

    override fun initView() {
        AnalyticsTracker.onEvent("event_logout_page_show")
        binding.tvLogout.setOnClickListener {
            // Returns early on taps that ViewDebouncer reports as too fast, so a burst of rapid
            // taps opens the dialog at most once.
            if (ViewDebouncer.getInstance()!!.isClickTooFast(it)) {
                return@setOnClickListener
            }
            AnalyticsTracker.onEvent("event_logout_button_click")
            showLogoutDialog()
        }
        // Created here but shown only from ConfirmLogoutAction, which null-checks it before use.
        mLoadingDialog = FreProgressDialog()
    }

    /**
     * 显示注销弹窗
     */
    private fun showLogoutDialog() {
        // The dialog and its two button actions are built once and reused on later taps.
        if (mLogoutDialog == null) {
            mLogoutDialog = FreTowBtnHorizontalDialog(
                "您确定要注销账号吗？",
                ButtonConfig("取消注销", R.drawable.fre_dialog_btn_left, R.color.fre_black, LogoutCancelAction),
                ButtonConfig(
                    "确认注销",
                    R.drawable.fre_primary_button,
                    R.color.white,
                    ConfirmLogoutAction()
                )
            )
        }
        AnalyticsTracker.onEvent("event_logout_dialog_show")
        mLogoutDialog?.show(this@FreLogoutActivity, "logout")
    }

    /**
     * 确认注销
     */
    private inner class ConfirmLogoutAction : () -> Unit {
        override fun invoke() {
            AnalyticsTracker.onEvent("event_logout_confirm")
            mLoadingDialog?.show(this@FreLogoutActivity)
            // Waits 3000 ms, then hides the progress dialog and clears data for this app's own
            // package.
            mHandler.postDelayed({
                mLoadingDialog?.dismiss()
                val packageName = App.getApp().packageName
                AppDataCleaner.INSTANCE.clearAppData(packageName)
            }, 3000)
        }
    }
}
