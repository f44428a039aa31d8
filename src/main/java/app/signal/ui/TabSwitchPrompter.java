/*
 * Throttles a fullscreen ad for the "switch_tab_standalone" placement by time. start only runs
 * showIfDue. Each call compares the current time with lastShownTime. Once the gap exceeds
 * intervalMillis, it wraps the placement's loader, registers a callback that shows the ad on load
 * and one that recycles it on dismiss, and then starts the load. lastShownTime is reset whenever
 * the window has passed, even if the placement is disabled or no loader comes back.
 */
package app.signal.ui;

import androidx.fragment.app.FragmentActivity;

import ad.wrapper.PageAdManager;
import ad.wrapper.MideVexLoader;
import ads.core.AdsLoader;
import ads.core.AdsManager;
import ads.core.AdsSdk;
import ads.core.FullscreenAds;
import lib.sdk.util.DisplayUtils;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class TabSwitchPrompter {
    public final FragmentActivity activity;
    public long lastShownTime;
    public final int intervalMillis = 30000;

    public TabSwitchPrompter(FragmentActivity activity) {
        this.activity = activity;
        int intervalSec = 30;
        // Holds the first prompt back by one extra interval.
        this.lastShownTime = System.currentTimeMillis() + ((long) (intervalSec * 1000));
    }

    public final void start() {
        showIfDue();
    }

    public final void showIfDue() {
        FragmentActivity localActivity = this.activity;
        if (localActivity == null) {
            return;
        }
        long interval = System.currentTimeMillis() - this.lastShownTime;
        // The comparison is strict, so a gap of exactly 30 000 ms does not trigger.
        if (interval > this.intervalMillis) {
            if (PageAdManager.INSTANCE.isPageAdEnabled("switch_tab_standalone")) {
                AdsManager adSdk = AdsSdk.getManager();
                AdsLoader<FullscreenAds> rewardAd = MideVexLoader.wrapAdLoader(adSdk.getFullscreenLoader("switch_tab_standalone"), false, null, 3, null);
                if (rewardAd != null) {
                    if (!rewardAd.isReady()) {
                        rewardAd.show(localActivity);
                    }
                    int sideGap = DisplayUtils.dpToPx(localActivity, 32);
                    // The width is the screen width minus 32dp in pixels. For example, a 1080 px
                    // screen at density 3 gives 1080 − 96 = 984 px.
                    rewardAd.setScreenSize(DisplayUtils.getScreenWidth(localActivity) - sideGap, -1);
                    MideVexLoader.attachOnLoadSuccess(rewardAd, adsHandle -> {
                        if (adsHandle != null) {
                            FullscreenAds displayableAd = adsHandle.get();
                            if (displayableAd != null) {
                                displayableAd.show(localActivity);
                            }
                        }
                        return Unit.INSTANCE;
                    });
                    MideVexLoader.attachOnAdDismiss(rewardAd, ads -> {
                        if (ads != null) {
                            ads.recycle();
                        }
                        return Unit.INSTANCE;
                    });
                    // Both callbacks are registered before load() is called, so they are in place
                    // whenever the load completes.
                    rewardAd.load();
                }
            }
            this.lastShownTime = System.currentTimeMillis();
        }
    }
}
