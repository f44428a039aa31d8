/*
 * Runs the splash screen's ad step. initView records the start time, then either waits for a
 * splash ad or schedules the move to the main screen. The fragment acts as both load callback and
 * ad callback: a loaded ad view goes into splashHolder, a click is flagged on the activity's
 * FreSplashViewModel, and dismissing the ad moves straight to the main screen. A disabled
 * placement, a missing loader, a load failure or an empty ad all fall back to toMainDelay.
 */
package com.ralrarel.server.ctshost.function.splash;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment;
import com.ralrarel.server.ctshost.databinding.FreFragmentSplashAdBinding;

import ad.wrapper.PageAdManager;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.ViewAds;

import kotlin.Unit;

import shared.sdk.stats.AnalyticsTracker;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FreSplashAdFragment extends FreBaseParentVMFragment<FreSplashViewModel, FreSplashViewModel, FreFragmentSplashAdBinding> implements AdsLoadCallback<ViewAds>, AdsCallback {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Minimum time in milliseconds that the splash stays up when no ad is shown, measured from
     * mStartTime.
     */
    private static final long TO_MAIN_DELAY_TIME = 3000L;
    /**
     * Set in initView before loading starts; toMainDelay depends on it being set first.
     */
    private long mStartTime;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void loadAdOrToMain() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The placement key used for the enable check must match the key used to fetch the
            // loader.
            if (PageAdManager.instance.isPageAdEnabled("splash_express")) {
                AdsLoader<ViewAds> loader = AdsSdk.getManager().getVideoLoader("splash_express");
                if (loader != null) {
                    if (!loader.isReady()) {
                        loader.show(activity);
                    }
                    // Registers this fragment for load results and caps the wait at 10000 ms; the
                    // result arrives later through onLoadSuccess or onLoadFailure.
                    loader.setLoadCallback(this);
                    loader.setTimeout(10000L);
                    return;
                }
                toMainDelay();
                return;
            }
            toMainDelay();
        }
    }

    private final void toMain() {
        getActivityViewModel().toMainActivity();
    }

    // Waits out whatever remains of the minimum splash time before going to the main screen.
    private final void toMainDelay() {
        // Example: a start at 1000 ms with the current time at 1800 ms gives 1000 + 3000 - 1800 =
        // 2200 ms. Once more than 3000 ms have passed, the delay is negative and the handler posts
        // without waiting.
        getActivityViewModel().toMainDelay((this.mStartTime + TO_MAIN_DELAY_TIME) - System.currentTimeMillis());
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_fragment_splash_ad;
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
    public void initView() {
        this.mStartTime = System.currentTimeMillis();
        loadAdOrToMain();
        AnalyticsTracker.trackEvent("event_splash");
    }

    @Override
    public void onAdDismiss(Ads ads) {
        if (ads != null) {
            ads.recycle();
        }
        toMain();
    }

    @Override
    public void onAdInteraction(Ads ads) {
        getActivityViewModel().isClickedAd().postValue(Boolean.TRUE);
    }

    @Override
    public void onAdShow(Ads ads) {
    }

    @Override
    public void onLoadFailure() {
        toMainDelay();
    }

    @Override
    public void onLoadSuccess(AdsHandle<ViewAds> adsHandle) {
        Unit unit;
        ViewAds viewAds;
        View view;
        if (!(adsHandle == null || (viewAds = (ViewAds) adsHandle.get()) == null)) {
            viewAds.registerCallback(this);
        }
        if (!(adsHandle == null || (viewAds = (ViewAds) adsHandle.get()) == null)) {
            view = viewAds.getAdsView();
        } else {
            view = null;
        }
        if (view != null) {
            getBinding().splashHolder.removeAllViews();
            getBinding().splashHolder.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Falls back to the delayed move when the handle, the ad or its view is null, so the
        // splash never waits on an ad that has nothing to show.
        if (unit == null) {
            toMainDelay();
        }
    }
}
