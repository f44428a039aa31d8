/*
 * Shows a news-feed ad loader in the fragment's container and logs a page-show event whenever the
 * fragment becomes visible. initView pads the container for the status bar, then builds the loader
 * and registers it as a lifecycle observer. onHiddenChanged also passes the hidden state on to the
 * loader. The show event is logged separately from onResume, from setUserVisibleHint(true) and
 * from being unhidden.
 */
package com.ralrarel.server.ctshost.function.news;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseFragment;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreFragmentInfomationBinding;
import com.ralrarel.server.ctshost.function.ads.FreFragmentInformationFlowAdLoader;

import shared.sdk.stats.AnalyticsTracker;
import app.signal2.ViewUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreInformationFragment extends FreBaseFragment<FreBaseViewModel, FreFragmentInfomationBinding> {

  /**
   * Assigned only in initAd, so it stays null when the fragment had no activity at that moment.
   */
  private FreFragmentInformationFlowAdLoader mAdLoader;

  @Override
  public Class<FreBaseViewModel> getViewModelClass() {
    return FreBaseViewModel.class;
  }

  @Override
  public int getBindLayoutId() {
    return R.layout.fre_fragment_infomation;
  }

  @Override
  public void initView() {
    ViewUtils.Helper helper = ViewUtils.helper;
    FrameLayout frameLayout = getBinding().flContainer;
    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flContainer");
    helper.applyStatusBarPadding(frameLayout);
    initAd();
  }

  private final void initAd() {
    // getActivity returns null when the fragment is detached. In that case no loader is created
    // and later calls reach the uninitialized branch in onHiddenChanged.
    FragmentActivity requireActivity = getActivity();
    if (requireActivity == null) {
      return;
    }
    FrameLayout frameLayout = getBinding().flContainer;
    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flContainer");
    mAdLoader = new FreFragmentInformationFlowAdLoader(requireActivity, frameLayout,
        "tabs_news_content", getChildFragmentManager(), null, null, null, 112, null);
    Lifecycle lifecycle = getLifecycle();
    FreFragmentInformationFlowAdLoader adLoader = mAdLoader;
    if (adLoader == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mAdLoader");
      throw null;
    }
    // As a lifecycle observer, the loader receives this fragment's lifecycle events without any
    // further calls from here.
    lifecycle.addObserver(adLoader);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      onResumeInner();
    }
    // If the loader was never created, the uninitialized-property exception is thrown and caught
    // right here, so showing or hiding the fragment only prints a stack trace.
    try {
      FreFragmentInformationFlowAdLoader adLoader = mAdLoader;
      if (adLoader != null) {
        adLoader.onHiddenChange(hidden);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("mAdLoader");
        throw null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    onResumeInner();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      onResumeInner();
    }
  }

  private final void onResumeInner() {
    // Every visibility path above funnels into this single tracking call.
    AnalyticsTracker.onEvent("event_video_page_show");
  }
}
