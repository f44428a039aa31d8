/*
 * Decides for each page name whether a full-screen ad may run. If it may, the code fetches that
 * page's loader from the ad SDK, loads it and shows the ad, then runs a follow-up action when the
 * ad is dismissed or cannot be shown. isPageAdEnabled gates requestPageAd, showAdOrRun and
 * preloadPageAd using the page's policy preferences. preloadPageAd prepares the same loader that
 * the two show paths later fetch by page name. applyAdsConfiguration pushes policy-held
 * configuration bytes into the SDK.
 */
package ad.wrapper;

import android.app.Activity;

import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;
import com.ralrarel.server.ctshost.App;

import app.verify.VerifyManager;
import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.FullscreenAds;
import lib.sdk.util.DisplayUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PageAdManager {
    /**
     * Both fields point to one shared instance; every method here is static, so neither field is
     * needed to call them.
     */
    public static final PageAdManager instance = new PageAdManager();
    public static final PageAdManager INSTANCE = instance;

    /**
     * Runs onFinish when the page ad is disabled or has no loader. Otherwise it loads and shows,
     * and adsLoadCallback only ever receives null.
     */
    public static final void requestPageAd(final Activity activity, final String pageName, final AdsLoadCallback<FullscreenAds> adsLoadCallback, final Function0<Unit> onFinish) {
        // Only the callback is checked; activity, pageName and onFinish may be null.
        Intrinsics.checkNotNullParameter(adsLoadCallback, "callback");
        // When the page ad is off, onFinish runs at once and adsLoadCallback is never called.
        if (!isPageAdEnabled(pageName)) {
            if (onFinish != null) {
                onFinish.invoke();
                return;
            }
            return;
        }
        AdsLoader<FullscreenAds> loader = AdsSdk.getManager().getFullscreenLoader(pageName);
        if (loader != null) {
            if (!loader.isReady()) {
                loader.show(activity);
            }
            // The width is the screen width less 32 dp as converted by dpToPx; for a 1080-pixel
            // screen where that conversion gives 96, the width is 984.
            loader.setScreenSize(DisplayUtils.getScreenWidth(App.Companion.getApp()) - DisplayUtils.dpToPx(App.Companion.getApp(), 32), -1);
            // The callback is installed before load() runs below, so the outcome of that load
            // reaches it.
            loader.setLoadCallback(new AdsLoadCallback<FullscreenAds>() {
                @Override
                public void onLoadFailure() {
                    // A failure is still reported through onLoadSuccess(null), so the caller gets
                    // the same signal either way before onFinish runs.
                    adsLoadCallback.onLoadSuccess(null);
                    if (onFinish != null) {
                        onFinish.invoke();
                    }
                }

                @Override
                public void onLoadSuccess(AdsHandle<FullscreenAds> adsHandle) {
                    // A null handle and a handle holding no ad take the same path as a load
                    // failure.
                    FullscreenAds fullscreenAds = adsHandle != null ? adsHandle.get() : null;
                    if (fullscreenAds == null) {
                        adsLoadCallback.onLoadSuccess(null);
                        if (onFinish != null) {
                            onFinish.invoke();
                        }
                        return;
                    }
                    // Show and interaction events are only null-checked; the dismiss handler is
                    // the only one that continues the flow.
                    fullscreenAds.registerCallback(new AdsCallback() {
                        @Override
                        public void onAdInteraction(Ads ads) {
                            Intrinsics.checkNotNullParameter(ads, "ads");
                        }

                        @Override
                        public void onAdShow(Ads ads) {
                            Intrinsics.checkNotNullParameter(ads, "ads");
                        }

                        @Override
                        public void onAdDismiss(Ads ads) {
                            Intrinsics.checkNotNullParameter(ads, "ads");
                            // The ad is recycled before onFinish runs, so the follow-up starts
                            // only after the ad is closed.
                            ads.recycle();
                            if (onFinish != null) {
                                onFinish.invoke();
                            }
                        }
                    });
                    // Showing is skipped when the activity is null, finishing or destroyed, but
                    // adsLoadCallback below is called either way.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        fullscreenAds.show(activity);
                    }
                    adsLoadCallback.onLoadSuccess(null);
                }
            });
            loader.load();
        } else if (onFinish != null) {
            onFinish.invoke();
        }
    }

    /**
     * Works like requestPageAd but takes a Runnable and no load callback; activity and pageName
     * must be non-null.
     */
    public static final void showAdOrRun(final Activity activity, String pageName, final Runnable runnable) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        if (!isPageAdEnabled(pageName)) {
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        AdsLoader<FullscreenAds> loader = AdsSdk.getManager().getFullscreenLoader(pageName);
        if (loader != null) {
            if (!loader.isReady()) {
                loader.show(activity);
            }
            // This path sets no screen size, unlike requestPageAd and preloadPageAd.
            loader.setLoadCallback(new AdsLoadCallback<FullscreenAds>() {
                @Override
                public void onLoadFailure() {
                    if (runnable != null) {
                        runnable.run();
                    }
                }

                @Override
                public void onLoadSuccess(AdsHandle<FullscreenAds> adsHandle) {
                    FullscreenAds fullscreenAds = null;
                    // If the activity is gone when the result arrives, the method returns without
                    // showing the ad and without running runnable.
                    if (!DisplayUtils.isActivityAlive(activity)) {
                        return;
                    }
                    if (adsHandle != null) {
                        fullscreenAds = adsHandle.get();
                    }
                    if (fullscreenAds == null) {
                        if (runnable != null) {
                            runnable.run();
                            return;
                        }
                        return;
                    }
                    fullscreenAds.registerCallback(new AdsCallback() {
                        @Override
                        public void onAdInteraction(Ads ads) {
                            Intrinsics.checkNotNullParameter(ads, "ads");
                        }

                        @Override
                        public void onAdShow(Ads ads) {
                            Intrinsics.checkNotNullParameter(ads, "ads");
                        }

                        @Override
                        public void onAdDismiss(Ads ads) {
                            Intrinsics.checkNotNullParameter(ads, "ads");
                            ads.recycle();
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    });
                    // The activity was checked alive on entry to this callback, so the ad is shown
                    // without a further check.
                    fullscreenAds.show(activity);
                }
            });
            loader.setTimeout(0L);
        } else if (runnable != null) {
            runnable.run();
        }
    }

    // Enabled when the policy switch is on and no unexpired interval holds the page back; any failure counts as disabled.
    public static final boolean isPageAdEnabled(String str) {
        // A null preference is not caught here; it fails inside the try below, which makes the
        // result false.
        PolicyPreferences preference = PolicyManager.get().getPreference(str);
        boolean enabled = false;
        try {
            boolean keyEnable = preference.getBoolean("key_enable", false);
            PolicyPreferences.TimeInterval timeInterval = preference.getTimeInterval("key_interval");
            if (keyEnable) {
                // A null interval means no limit; otherwise an interval that has not expired keeps
                // the ad off. For example, key_enable true with no interval gives true.
                if (timeInterval != null && !timeInterval.isIntervalExpired()) {
                    return enabled;
                }
                enabled = true;
            }
        } catch (Exception unused) {
        }
        return enabled;
    }

    /**
     * Sizes the page's loader and starts loading it ahead of a later requestPageAd or showAdOrRun
     * for the same page name; does nothing when the page ad is off or has no loader.
     */
    public static final void preloadPageAd(Activity activity, String pageName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isPageAdEnabled(pageName)) {
            AdsLoader<FullscreenAds> loader = AdsSdk.getManager().getFullscreenLoader(pageName);
            if (loader != null) {
                loader.setScreenSize(DisplayUtils.getScreenWidth(App.Companion.getApp()) - DisplayUtils.dpToPx(App.Companion.getApp(), 32), -1);
                if (!loader.isReady()) {
                    loader.show(activity);
                }
                loader.load();
            }
        }
    }

    public static final void applyAdsConfiguration() {
        PolicyPreferences preference = PolicyManager.get().getPreference("page_ads_configuration");
        // Strict verify mode selects key_strict_ads_configuration instead of
        // key_ads_configuration; a missing preference or an absent key leaves the SDK
        // configuration unchanged.
        byte[] bArr = preference != null ? preference.getByteArray(VerifyManager.INSTANCE.isStrictVerifyMode() ? "key_strict_ads_configuration" : "key_ads_configuration", null) : null;
        if (bArr != null) {
            AdsSdk.getManager().setConfig(bArr);
        }
        // The switch defaults to true, so only an explicit false turns on the SDK debug flag; a
        // missing preference yields null and changes nothing.
        Boolean allowRecommend = preference != null ? preference.getBoolean("is_show_allow_recommend_switch", true) : null;
        if (allowRecommend != null && !allowRecommend.booleanValue()) {
            AdsSdk.getManager().setDebug(true);
        }
    }
}
