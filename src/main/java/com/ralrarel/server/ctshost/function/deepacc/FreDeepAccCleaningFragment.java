/*
 * Runs the cleaning step of the deep-acceleration flow through the activity's shared
 * DeepAccViewModel. It logs a page view, observes the clean result, then starts cleanApps. When a
 * result arrives, it stamps the clean time and asks the view model for the result screen, which
 * FreDeepAccActivity opens.
 */
package com.ralrarel.server.ctshost.function.deepacc;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment;
import com.ralrarel.server.ctshost.databinding.FreDeepAccCleaningFragmentBinding;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import clean.timer.CleanTimer;
import shared.sdk.stats.AnalyticsTracker;

@Metadata
public final class FreDeepAccCleaningFragment extends FreBaseParentVMFragment<DeepAccViewModel, DeepAccViewModel, FreDeepAccCleaningFragmentBinding> {
    private final int bindLayoutId = R.layout.fre_deep_acc_cleaning_fragment;

    @Override
    public int getBindLayoutId() {
        return this.bindLayoutId;
    }

    @Override
    public void initView() {
        AnalyticsTracker.trackEvent("event_power_accelerate_page_show");
        FreDeepAccCleaningFragment fragment = this;
        // The observer is registered before cleanApps starts the work it reports on.
        getActivityViewModel().getCleanResult().observe(this, value -> onCleanFinished(fragment, value));
        getActivityViewModel().cleanApps();
    }

    private static final void onCleanFinished(FreDeepAccCleaningFragment this$0, Long value) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Stamping the timer lets DeepAccLauncher skip straight to the result on a later launch
        // while wasCleanedRecently holds.
        CleanTimer.instance.markCleaned();
        this$0.getActivityViewModel().gotoResult("深度加速已完成");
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
