/*
 * Shows a fullscreen ad named "stay_home_standalone" while the user stays on the main screen. A
 * main-thread handler runs a repeating task at random 30 to 90 second intervals between start and
 * stop. Each run loads an ad unless a valid one is held, and a load that succeeds while the
 * activity is resumed is shown at once. The bottom tabs drive the same timer through
 * getBottomBridge, restarting it for positions the filter accepts and cancelling it otherwise. An
 * ad still held on resume is shown then, and held ads are recycled on destroy or dismissal.
 */
package com.ralrarel.server.ctshost.function.main;

import android.os.Handler;
import android.os.Looper;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.base.FreBaseLifecycleObserver;

import java.util.concurrent.TimeUnit;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.FullscreenAds;
import ad.wrapper.PageAdManager;
import app.signal.ui.IntFilter;
import app.signal2.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FreMainStayAdLifecycle implements FreBaseLifecycleObserver, AdsLoadCallback<FullscreenAds>, AdsCallback {
    private final FreMainActivity activity;
    /**
     * True between resume and pause; loads that finish while paused are dropped.
     */
    private boolean isResume;
    private final Handler mHandler;
    private final Function2<Integer, IntFilter, Unit> mSelectListener;
    private final Runnable mRunnable;
    /**
     * Cleared when an ad is shown or dismissed, so the next timer run loads a fresh ad.
     */
    private FullscreenAds userStayAds;

    public FreMainStayAdLifecycle(FreMainActivity activity) {
        this.activity = activity;
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mSelectListener = new Function2<Integer, IntFilter, Unit>() {
            @Override
            public Unit invoke(Integer position, IntFilter intFilter) {
                invoke(position.intValue(), intFilter);
                return Unit.INSTANCE;
            }

            public final void invoke(int position, IntFilter bridge) {
                // With ads disabled, tab changes neither start nor cancel the timer.
                if (App.Companion.isAdDisabled()) {
                    return;
                }
                // Example: if the filter accepts only position 0, selecting tab 0 restarts the
                // timer with a new random delay, and any other tab cancels it.
                if (bridge.accept(position)) {
                    FreMainStayAdLifecycle.this.scheduleUserStayAds(true);
                } else {
                    FreMainStayAdLifecycle.this.scheduleUserStayAds(false);
                }
            }
        };
        this.mRunnable = new Runnable() {
            @Override
            public void run() {
                // When the activity is gone the task returns without reposting, which ends the
                // loop.
                if (!ViewUtils.helper.isActivityAlive(FreMainStayAdLifecycle.this.activity)) {
                    return;
                }
                FullscreenAds fullscreenAds = FreMainStayAdLifecycle.this.userStayAds;
                // A new load is skipped only when a valid ad is still held or the page ad is
                // disabled.
                if ((fullscreenAds == null || fullscreenAds.isExpired()) && PageAdManager.instance.isPageAdEnabled("stay_home_standalone")) {
                    AdsLoader<FullscreenAds> adsLoader = AdsSdk.getManager().getFullscreenLoader("stay_home_standalone");
                    if (adsLoader != null) {
                        if (!adsLoader.isReady()) {
                            adsLoader.show(FreMainStayAdLifecycle.this.activity);
                        }
                        // The callback is set before load so that a success reaches onLoadSuccess.
                        adsLoader.setLoadCallback(FreMainStayAdLifecycle.this);
                        adsLoader.load();
                    }
                }
                // Run again after a random delay of 30 to 90 seconds.
                int random = (int) ((Math.random() * 60) + 30);
                // Removing before posting keeps at most one pending copy of the task.
                FreMainStayAdLifecycle.this.mHandler.removeCallbacks(this);
                FreMainStayAdLifecycle.this.mHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(random));
            }
        };
    }

    public final Function2<Integer, IntFilter, Unit> getBottomBridge() {
        return this.mSelectListener;
    }

    @Override
    public void onLifecycleDestroy() {
        FreBaseLifecycleObserver.super.onLifecycleDestroy();
        FullscreenAds fullscreenAds = this.userStayAds;
        if (fullscreenAds != null) {
            // The held ad is released with the activity, and the field is cleared so nothing
            // refers to it afterwards.
            fullscreenAds.recycle();
        }
        this.userStayAds = null;
    }

    @Override
    public void onLifecycleStart() {
        FreBaseLifecycleObserver.super.onLifecycleStart();
        // With ads disabled the timer never starts here, but a stop still cancels it.
        if (App.Companion.isAdDisabled()) {
            return;
        }
        scheduleUserStayAds(true);
    }

    @Override
    public void onLifecycleStop() {
        FreBaseLifecycleObserver.super.onLifecycleStop();
        scheduleUserStayAds(false);
    }

    @Override
    public void onLifecycleResume() {
        FreBaseLifecycleObserver.super.onLifecycleResume();
        this.isResume = true;
        FullscreenAds fullscreenAds = this.userStayAds;
        // Only an unexpired held ad is shown, with this class registered to hear its show and
        // dismiss events.
        if (fullscreenAds == null || fullscreenAds.isExpired()) {
            return;
        }
        fullscreenAds.registerCallback(this);
        fullscreenAds.show(this.activity);
    }

    @Override
    public void onLifecyclePause() {
        FreBaseLifecycleObserver.super.onLifecyclePause();
        this.isResume = false;
    }

    @Override
    public void onLifecycleAny() {
        FreBaseLifecycleObserver.super.onLifecycleAny();
    }

    @Override
    public void onLifecycleCreate() {
        FreBaseLifecycleObserver.super.onLifecycleCreate();
    }

    @Override
    public void onAdInteraction(Ads ads) {
    }

    @Override
    public void onAdDismiss(Ads ads) {
        if (ads != null) {
            ads.recycle();
        }
        this.userStayAds = null;
    }

    @Override
    public void onAdShow(Ads ads) {
        // The ad is dropped once shown, so the next tick loads a new one instead of reusing it.
        this.userStayAds = null;
    }

    @Override
    public void onLoadSuccess(AdsHandle<FullscreenAds> adsHandle) {
        // The result is discarded if the activity is dead, the handle is null or the screen is not
        // resumed, and in those cases no ad is kept.
        if (!ViewUtils.helper.isActivityAlive(this.activity)) {
            return;
        }
        if (adsHandle == null) {
            return;
        }
        if (!this.isResume) {
            return;
        }
        this.userStayAds = adsHandle.get();
        FullscreenAds fullscreenAds = this.userStayAds;
        if (fullscreenAds != null) {
            fullscreenAds.registerCallback(this);
            fullscreenAds.show(this.activity);
        }
    }

    @Override
    public void onLoadFailure() {
    }

    /**
     * Every call cancels the pending run; only a restart posts a new one with a fresh random 30 to
     * 89 second delay.
     */
    private final void scheduleUserStayAds(boolean restart) {
        this.mHandler.removeCallbacks(this.mRunnable);
        if (!restart) {
            return;
        }
        int random = (int) ((Math.random() * 60) + 30);
        this.mHandler.removeCallbacks(this.mRunnable);
        this.mHandler.postDelayed(this.mRunnable, TimeUnit.SECONDS.toMillis(random));
    }
}
