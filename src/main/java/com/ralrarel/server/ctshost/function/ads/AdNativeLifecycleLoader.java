/*
 * Loads a view ad for one ad placement and ties its lifetime to a host lifecycle. startLoad checks
 * the activity and PageAdManager, wraps the SDK video loader, sizes it, attaches an AdLoadListener
 * and the success, failure, interaction and dismiss handlers, and then starts loading. The success
 * handler keeps the newest handle in mCurrentAds and passes it to the AdCallback.
 * onLifecycleDestroy sets isDestroy, so later results are recycled instead of delivered. Each
 * recycle of the kept ad goes through recyclerCurrent.
 */
package com.ralrarel.server.ctshost.function.ads;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.base.FreBaseLifecycleObserver;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.AdsHandle;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.ViewAds;
import ad.wrapper.AdCallback;
import ad.wrapper.PageAdManager;
import ad.wrapper.MideVexLoader;
import app.signal2.ViewUtils;

public final class AdNativeLifecycleLoader implements FreBaseLifecycleObserver {

    /**
     * Package-visible so that AdLoadListener can route dislike events to onError.
     */
    final AdCallback resultDelegate;
    /**
     * Held weakly so the loader does not keep the activity alive; each use reads it again and may
     * get null.
     */
    private final WeakReference<FragmentActivity> mActivityWeakReference;

    /**
     * Handle of the last ad passed to resultDelegate; recyclerCurrent recycles its ad but leaves
     * the field assigned.
     */
    private AdsHandle<ViewAds> mCurrentAds;
    /**
     * Set only by onLifecycleDestroy and never reset; the load-success handler reads it to decide
     * between delivering and recycling.
     */
    private boolean isDestroy;

    private final String adsPackageName;

    private final boolean clickAutoReload;

    /**
     * Optional supplier of the ad width. When it is null, or returns null, the width falls back to
     * the screen width minus 32 dp in pixels.
     */
    private final Function0<Integer> widthRequire;

    /**
     * @param widthRequire 广告宽度
     */
    public AdNativeLifecycleLoader(String adsPackageName, FragmentActivity activity,
                                   AdCallback resultDelegate,
                                   @Nullable Function0<Integer> widthRequire,
                                   final boolean clickAutoReload) {
        this.adsPackageName = adsPackageName;
        this.resultDelegate = resultDelegate;
        this.widthRequire = widthRequire;
        this.clickAutoReload = clickAutoReload;
        mActivityWeakReference = new WeakReference<>(activity);
    }

    // Default-argument overloads: bit 8 of mask means no widthRequire, bit 16 no clickAutoReload.
    public AdNativeLifecycleLoader(String adsPackageName, FragmentActivity activity, AdCallback resultDelegate,
                                   Function0<Integer> widthRequire, boolean clickAutoReload, int mask, DefaultConstructorMarker marker) {
        // For example, mask 24 (8 | 16) gives a null widthRequire and a false clickAutoReload,
        // while mask 8 keeps the clickAutoReload that was passed in.
        this(adsPackageName, activity, resultDelegate, (mask & 8) != 0 ? null : widthRequire, (mask & 16) == 0 && clickAutoReload);
    }

    public AdNativeLifecycleLoader(String adsPackageName, FragmentActivity activity, AdCallback resultDelegate,
                                   Function0<Integer> widthRequire) {
        // Same as the full constructor, with clickAutoReload false.
        this(adsPackageName, activity, resultDelegate, widthRequire, false);
    }

    public AdNativeLifecycleLoader(String adsPackageName, FragmentActivity activity, AdCallback resultDelegate) {
        this(adsPackageName, activity, resultDelegate, null, false);
    }

    /**
     * Returns quietly, with no failure reported, when the activity is gone, the placement is
     * disabled or wrapping yields null. Each call builds a fresh wrapped loader and attaches new
     * handlers to it.
     */
    public final void startLoad(){
        final FragmentActivity activity = mActivityWeakReference.get();
        if(activity == null){
            return;
        }
        if (PageAdManager.INSTANCE.isPageAdEnabled(adsPackageName)) {
            AdsLoader<ViewAds> adsLoader = AdsSdk.getManager().getVideoLoader(adsPackageName);
            // A null result from wrapping skips everything below, including the load.
            AdsLoader<ViewAds> wrapperLoader = MideVexLoader.wrapAdLoader(adsLoader, false, null, 3, null);
            if (wrapperLoader != null) {
                if (!wrapperLoader.isReady()) {
                    wrapperLoader.show(mActivityWeakReference.get());
                }
                Integer requiredWidth = null;
                if (widthRequire != null) {
                    requiredWidth = widthRequire.invoke();
                }
                int width;
                // Fallback example: on a screen 1080 px wide where 32 dp is 96 px, the width is
                // 1080 - 96 = 984.
                if(requiredWidth == null){
                    width = ViewUtils.helper.getScreenWidth(activity) - ViewUtils.helper.dpToPx(activity, 32);
                }else{
                    width = requiredWidth;
                }
                // The resolved width is passed with -1 as the second value.
                wrapperLoader.setScreenSize(width, -1);

                // AdLoadListener gives the loader the weakly held activity and turns its events
                // into resultDelegate.onError.
                wrapperLoader.putExtra(AdsExtensions.DISLIKE_DIALOG,
                        new AdLoadListener(mActivityWeakReference,this));

                MideVexLoader.attachOnLoadSuccess(wrapperLoader, new Function1<AdsHandle<ViewAds>, Unit>() {
                    @Override
                    public Unit invoke(AdsHandle<ViewAds> handle) {
                        // Recycle the ad kept so far before taking the new one. After destroy, the
                        // new handle is recycled instead of stored or delivered.
                        recyclerCurrent();
                        if(!isDestroy){
                            mCurrentAds = handle;
                            resultDelegate.onLoadSuccess(handle);
                        } else {
                            ViewAds lateAds = (ViewAds) handle.get();
                            if(lateAds != null){
                                lateAds.recycle();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
                // Load failures and ad interactions are bound to shared no-op handlers, so
                // resultDelegate hears of neither.
                MideVexLoader.attachOnLoadFailure(wrapperLoader, NoOpAction.INSTANCE);
                MideVexLoader.attachOnAdInteraction(wrapperLoader, NoOpClickHandler.INSTANCE);
                MideVexLoader.attachOnAdDismiss(wrapperLoader, new Function1<Ads, Unit>() {
                    @Override
                    public Unit invoke(Ads ads) {
                        // On dismiss the kept ad is recycled first, and the delegate is then
                        // called through onAdShow with the dismissed ad.
                        recyclerCurrent();
                        resultDelegate.onAdShow(ads);
                        return Unit.INSTANCE;
                    }
                });
                // Loading starts only after every extra and handler is attached, so a result that
                // arrives at once still finds them.
                wrapperLoader.load();
            }
        }
    }

    @Override
    public void onLifecycleDestroy() {
        FreBaseLifecycleObserver.super.onLifecycleDestroy();
        // The flag is set before the delegate is notified and the ad is recycled, so any load
        // result that arrives later is recycled instead of delivered.
        isDestroy = true;
        resultDelegate.onDestroy();
        recyclerCurrent();
    }

    /**
     * Recycles the ad in mCurrentAds only when both the handle and its ad are non-null; the handle
     * itself stays assigned.
     */
    private void recyclerCurrent(){
        if(mCurrentAds != null){
            ViewAds ads = (ViewAds) mCurrentAds.get();
            if(ads != null){
                ads.recycle();
            }
        }
    }
}
