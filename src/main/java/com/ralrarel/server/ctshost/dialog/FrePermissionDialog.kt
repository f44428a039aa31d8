/*
 * A dialog fragment that lists permissions with an icon, title and description for each, and has
 * one button that requests all listed permissions at once. onResume rebuilds the list each time
 * the dialog resumes. In style mode it holds a fixed storage entry. Otherwise it holds one entry
 * per permission not yet granted, and the dialog dismisses itself when none remain. Every show
 * variant forces the tag TAG_SHOW, which lets getOrCreate reuse an instance already in the
 * fragment manager instead of stacking a second copy.
 */
package com.ralrarel.server.ctshost.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseAdapter
import com.ralrarel.server.ctshost.base.FreBaseDialogFragment
import com.ralrarel.server.ctshost.databinding.FreAdapterPermissionDialogBinding
import com.ralrarel.server.ctshost.databinding.FreDialogPermissionBinding
import com.ralrarel.server.ctshost.function.main.FreMainViewModel
import shared.sdk.stats.AnalyticsTracker
import app.splash.prefs.SplashPrefs
import app.signal2.LocationPermissionHelper
import app.signal2.PermissionUtils

class FrePermissionDialog : FreBaseDialogFragment<FreMainViewModel, FreDialogPermissionBinding>() {

    companion object {
        private const val TAG_SHOW = "permission_dialog"
        /**
         * Returns the fragment already registered under TAG_SHOW, or else a new unattached
         * instance that the caller still has to show.
         */
        fun getOrCreate(manager: FragmentManager): FrePermissionDialog {
            val findDialog = manager.findFragmentByTag(TAG_SHOW)
            if (findDialog is FrePermissionDialog) {
                return findDialog
            }
            return FrePermissionDialog()
        }
    }

    /**
     * permission holds the manifest permission string that the button passes to the request.
     */
    data class PermissionBean(
        @DrawableRes val iconResId: Int, val title: String,
        val des: String, val permission: String
    )

    class PermissionAdapter : FreBaseAdapter<PermissionBean, FreAdapterPermissionDialogBinding>(R.layout.fre_adapter_permission_dialog) {
        override fun onBind(binding: FreAdapterPermissionDialogBinding, item: PermissionBean) {
            binding.ivIcon.setImageResource(item.iconResId)
            binding.tvTitle.setText(item.title)
            binding.tvDes.setText(item.des)
        }

    }

    private val activityViewModel: FreMainViewModel by activityViewModels()

    private val mAdapter = PermissionAdapter()

    /**
     * This list does not depend on what is already granted, so it is never empty and the
     * style-mode branch never auto-dismisses.
     */
    private fun createAdapterDataStyle(): MutableList<PermissionBean> {
        val data = mutableListOf<PermissionBean>()
        data.add(PermissionBean(R.drawable.ic_storage, "手机存储", "用于扫描您手机中的垃圾文件等", Manifest.permission.WRITE_EXTERNAL_STORAGE))
        return data
    }

    /**
     * Rows follow a fixed order of phone state, storage and location, each added only if missing.
     * With storage granted and the other two not, two rows appear: phone state, then location.
     */
    private fun createAdapterData(context: Context): MutableList<PermissionBean> {
        val data = mutableListOf<PermissionBean>()
        if (!PermissionUtils.hasPhoneStatePermission(context)) {
            data.add(PermissionBean(R.drawable.ic_phone, "手机信息", "用于监控流量消耗", Manifest.permission.READ_PHONE_STATE))
        }
        if (!PermissionUtils.hasStoragePermission(context)) {
            data.add(PermissionBean(R.drawable.ic_storage, "手机存储", "用于扫描您手机中的垃圾文件等", Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        if (!LocationPermissionHelper.hasFineLocationPermission(context)) {
            data.add(PermissionBean(R.drawable.ic_location, "地理位置", "用于连接WiFi，获取列表等", Manifest.permission.ACCESS_FINE_LOCATION))
        }
        return data
    }

    override fun onResume() {
        super.onResume()
        // Without an attached context the adapter keeps whatever rows it had.
        val context = context ?: return
        if (PermissionUtils.isStyleMode()) {
            mAdapter.setNewData(createAdapterDataStyle())
        } else {
            mAdapter.setNewData(createAdapterData(context))
            // Reached when all three permissions are granted, for example after returning from the
            // system request. Allowing state loss avoids an exception if this runs after state is
            // saved.
            if (mAdapter.itemCount <= 0) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The caller's tag is discarded so that lookups in getOrCreate always find this dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        return super.show(manager, TAG_SHOW)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        return super.showNow(manager, TAG_SHOW)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, TAG_SHOW)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The event is tracked before the context check, so it is logged even if setup returns
        // early.
        AnalyticsTracker.trackEvent("authority_dialog_show")
        val context = context ?: return
        SplashPrefs.instance.markPermissionDesShown(context)
        binding.recycler.adapter = mAdapter
        binding.tvUse.setOnClickListener(this::onPermissionButtonClick)
    }

    /**
     * The dialog is dismissed first. The view model is notified only while the fragment has an
     * activity. The request then uses the permissions of the rows currently shown, in display
     * order, through the clicked view's context.
     */
    private fun onPermissionButtonClick(view: View) {
        dismiss()
        activity?.let {
            activityViewModel.onRequireTotalPermissionClick()
        }
        val permissionList = mutableListOf<String>()
        mAdapter.getData().forEach {
            permissionList.add(it.permission)
        }
        PermissionUtils.requestPermissions(view.context, permissionList.toTypedArray())
    }

    override fun getViewModelClass(): Class<FreMainViewModel> {
        return FreMainViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fre_dialog_permission
    }

    /**
     * Makes no changes to the dialog object.
     */
    override fun applyDialog(dialog: Dialog) {

    }

    override fun isInterceptBackEvent(): Boolean {
        return true
    }
}
