/*
 * Shows the running apps found by the scan, plus the button that starts cleaning. initView shows a
 * progress dialog and calls loadApps on the shared DeepAccViewModel. The scanResult observer then
 * dismisses the dialog and either fills the adapter and count or, for a null or empty list, stamps
 * the clean time and jumps to the result. The bottom button calls gotoCleaning, which makes
 * FreDeepAccActivity swap in the cleaning fragment.
 */
package com.ralrarel.server.ctshost.function.deepacc;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment;
import com.ralrarel.server.ctshost.databinding.FreDeepAccScanResultFramentBinding;
import com.ralrarel.server.ctshost.dialog.FreProgressDialog;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import clean.timer.CleanTimer;
import shared.sdk.stats.AnalyticsTracker;

@Metadata
public final class FreDeepAccScanResultFragment extends FreBaseParentVMFragment<DeepAccViewModel, DeepAccViewModel, FreDeepAccScanResultFramentBinding> {
    private final int bindLayoutId = R.layout.fre_deep_acc_scan_result_frament;
    private RunningAppListAdapter mRunningAppListAdapter = new RunningAppListAdapter();
    private final FreProgressDialog loadingHelper = new FreProgressDialog();

    @Override
    public int getBindLayoutId() {
        return this.bindLayoutId;
    }

    @Override
    public void initView() {
        AnalyticsTracker.trackEvent("event_power_accelerate_scan_result");
        getBinding().appRecycler.setAdapter(this.mRunningAppListAdapter);
        FreDeepAccScanResultFragment fragment = this;
        getBinding().bottomBtn.setOnClickListener(view -> onBottomButtonClick(fragment, view));
        getActivityViewModel().getScanResult().observe(this, list -> onScanResult(fragment, list));
        FragmentActivity activity = getActivity();
        // When the fragment has no activity, no loading dialog is shown, but loading still starts.
        if (activity != null) {
            this.loadingHelper.show(activity, null);
        }
        getActivityViewModel().loadApps();
    }

    private static final void onBottomButtonClick(FreDeepAccScanResultFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker.trackEvent("event_power_accelerate_scan_click");
        this$0.getActivityViewModel().gotoCleaning();
    }

    private static final void onScanResult(FreDeepAccScanResultFragment this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadingHelper.dismiss();
        // Nothing found counts as already clean: the timer is stamped so the launcher skips the
        // scan next time.
        if (list == null || list.isEmpty()) {
            CleanTimer.instance.markCleaned();
            this$0.getActivityViewModel().gotoResult("您的手机已经飞快");
            return;
        }
        // The list goes to the adapter, and the count view shows its size as text, e.g. "5" for
        // five apps.
        this$0.mRunningAppListAdapter.setNewData(list);
        ((FreDeepAccScanResultFramentBinding) this$0.getBinding()).attDeviceCount.setText(String.valueOf(list.size()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the dialog from lingering if the fragment stops before the scan result arrives.
        this.loadingHelper.dismiss();
    }

    @Override
    public Class<DeepAccViewModel> getParentViewModelClass() {
        return DeepAccViewModel.class;
    }

    @Override
    public Class<DeepAccViewModel> getViewModelClass() {
        return DeepAccViewModel.class;
    }
}
