/*
 * Shows the consent step of the splash flow. initView fills tvDes with the clickable agreement
 * text from FreAgreementHelper and logs that the dialog was shown. Disagreeing logs an event and
 * finishes the host activity. Confirming posts true to agreeClick on the activity-scoped
 * FreSplashViewModel, for its observer to continue the flow.
 */
package com.ralrarel.server.ctshost.function.splash;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment;
import com.ralrarel.server.ctshost.databinding.FreFragmentSplashAgreeBinding;

import shared.sdk.stats.AnalyticsTracker;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreSplashAgreeFragment extends FreBaseParentVMFragment<FreSplashViewModel, FreSplashViewModel, FreFragmentSplashAgreeBinding> {
    @Override
    public int getBindLayoutId() {
        return R.layout.fre_fragment_splash_agree;
    }

    @Override
    public Class<FreSplashViewModel> getParentViewModelClass() {
        return FreSplashViewModel.class;
    }

    @Override
    public Class<FreSplashViewModel> getViewModelClass() {
        return FreSplashViewModel.class;
    }

    @Override
    public void initListener() {
        super.initListener();
        FreSplashAgreeFragment fragment = this;
        // The lambdas capture the fragment and pass it to static handlers, so each click acts on
        // this fragment's activity and its shared view model.
        getBinding().tvDisAgree.setOnClickListener(view -> onDisagreeClick(fragment, view));
        getBinding().tvConfirm.setOnClickListener(view -> onConfirmClick(fragment, view));
    }

    private static final void onDisagreeClick(FreSplashAgreeFragment freSplashAgreeFragment, View view) {
        Intrinsics.checkNotNullParameter(freSplashAgreeFragment, "this$0");
        AnalyticsTracker.trackEvent("policy_dialog_deny");
        Activity activity = freSplashAgreeFragment.getActivity();
        if (activity != null) {
            // The activity is null when the fragment is no longer attached; in that case the click
            // only records the event.
            activity.finish();
        }
    }

    private static final void onConfirmClick(FreSplashAgreeFragment freSplashAgreeFragment, View view) {
        Intrinsics.checkNotNullParameter(freSplashAgreeFragment, "this$0");
        freSplashAgreeFragment.getActivityViewModel().getAgreeClick().postValue(Boolean.TRUE);
    }

    @Override
    public void initView() {
        TextView textView = getBinding().tvDes;
        FreAgreementHelper freAgreementHelper = FreAgreementHelper.instance;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        textView.setText(freAgreementHelper.getAgreementText(context));
        // Without LinkMovementMethod, the AgreementLinkSpan links would be drawn but would not
        // respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the color drawn behind a link while it is pressed.
        textView.setHighlightColor(textView.getResources().getColor(17170445));
        AnalyticsTracker.trackEvent("policy_dialog_show");
    }
}
