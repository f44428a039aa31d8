/*
 * Decides how the exit page ends. When the page's ad is enabled, it loads a fullscreen ad, shows
 * it on load success, and signals exit on load failure or ad dismissal. Otherwise it signals exit
 * straight away. Each exit signal goes through doConfirm, which posts 1 to the exit LiveData one
 * second later on the main thread for the activity to observe.
 */
package com.ralrarel.server.ctshost.function.exit;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.base.FreBaseViewModel;

import ads.core.Ads;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.FullscreenAds;

import ad.wrapper.PageAdManager;
import ad.wrapper.MideVexLoader;

import util.log.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FreExitViewModel extends FreBaseViewModel {
    /**
     * The same key selects both the enable check and the fullscreen loader.
     */
    private final String adPageName = "app_exit_standalone";
    /**
     * A main-looper handler makes the delayed setValue run on the main thread, as
     * LiveData.setValue requires.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<Integer> exit = new MutableLiveData<>();

    public final MutableLiveData<Integer> getExit() {
        return this.exit;
    }

    private final void doConfirm() {
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                FreExitViewModel.this.getExit().setValue(1);
            }
        }, 1000L);
    }

    private final void loadAd(Activity activity) {
        // Stays null to mark that no loader was obtained, and becomes Unit only after load has
        // started.
        Unit unit = null;
        if (PageAdManager.instance.isPageAdEnabled(this.adPageName)) {
            AdsLoader<FullscreenAds> adsLoader = AdsSdk.getManager().getFullscreenLoader(this.adPageName);
            // Kotlin default-argument call: mask 3 keeps both optional arguments at their defaults
            AdsLoader loader = MideVexLoader.wrapAdLoader(adsLoader, false, null, 3, null);
            if (loader != null) {
                if (!loader.isReady()) {
                    loader.show(activity);
                }
                // Failure and dismissal both lead to rewardVideoDone, so exit is signalled one
                // second after either of them.
                MideVexLoader.attachOnLoadFailure(loader, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        handleFailure();
                        return Unit.INSTANCE;
                    }

                    public final void handleFailure() {
                        DebugLog.log("GoodBye ad loadFailure");
                        FreExitViewModel.this.rewardVideoDone();
                    }
                });
                MideVexLoader.attachOnAdDismiss(loader, new Function1<Ads, Unit>() {
                    @Override
                    public Unit invoke(Ads ads) {
                        handleDismiss(ads);
                        return Unit.INSTANCE;
                    }

                    public final void handleDismiss(Ads ads) {
                        // The dismissed ad is recycled before exit is signalled, and a null ad
                        // just skips recycling.
                        if (ads != null) {
                            ads.recycle();
                        }
                        DebugLog.log("GoodBye ad dismiss");
                        FreExitViewModel.this.rewardVideoDone();
                    }
                });
                // Success is routed through AdShowCallback, which shows the ad only while the
                // activity is neither finishing nor destroyed.
                MideVexLoader.attachOnLoadSuccess(loader, new AdShowCallback(activity));
                loader.load();
                unit = Unit.INSTANCE;
            }
            // No loader available: finish right away
            if (unit == null) {
                rewardVideoDone();
            }
        } else {
            // With the page ad disabled, exit follows the same one-second delay without loading
            // anything.
            doConfirm();
        }
    }

    private final void rewardVideoDone() {
        doConfirm();
    }

    public final void init(Activity activity) {
        loadAd(activity);
    }
}
