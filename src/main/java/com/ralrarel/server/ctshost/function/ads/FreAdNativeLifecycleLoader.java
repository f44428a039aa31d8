/*
 * Loads a view ad for one placement with the same flow as AdNativeLifecycleLoader: it wraps the
 * SDK video loader, sizes it, and attaches FreAdLoadListener and the result handlers. Here,
 * though, ad interactions are forwarded to the AdCallback and can trigger a reload. The success
 * handler swaps the newest handle into mCurrentAds, and once onLifecycleDestroy sets isDestroy,
 * new ads are recycled on arrival. The kept ad is recycled only through recyclerCurrent.
 */
package com.ralrarel.server.ctshost.function.ads;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.base.FreBaseLifecycleObserver;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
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

public final class FreAdNativeLifecycleLoader implements FreBaseLifecycleObserver {

    /**
     * Package-visible so that FreAdLoadListener can route dislike events to onError.
     */
    final AdCallback resultDelegate;
    private final WeakReference<FragmentActivity> mActivityWeakReference;

    /**
     * Handle of the last delivered ad; it is replaced on each successful load after the previous
     * ad has been recycled.
     */
    private AdsHandle<ViewAds> mCurrentAds;
    /**
     * Set only by onLifecycleDestroy; it blocks delivery of new ads and any reload after a click.
     */
    private boolean isDestroy;

    private final String adsPackageName;

    //点击后是否重新加载
    private final boolean clickAutoReload;

    /**
     * Optional width supplier; a null supplier or a null result falls back to the screen width
     * minus 32 dp in pixels.
     */
    private final Function0<Integer> widthRequire;

    /**
     * @param clickAutoReload 点击后是否重新加载
     * @param widthRequire 广告宽度
     */
    public FreAdNativeLifecycleLoader(
            String adsPackageName, FragmentActivity activity,
            AdCallback resultDelegate,
            @Nullable Function0<Integer> widthRequire,
            final boolean clickAutoReload) {
        this.adsPackageName = adsPackageName;
        this.resultDelegate = resultDelegate;
        this.widthRequire = widthRequire;
        this.clickAutoReload = clickAutoReload;
        mActivityWeakReference = new WeakReference<>(activity);
    }

    /**
     * Can run again from the interaction handler; each run builds a new wrapped loader, and the ad
     * kept so far is recycled only when that new load succeeds.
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
                // 984.
                if(requiredWidth == null){
                    width = ViewUtils.helper.getScreenWidth(activity) - ViewUtils.helper.dpToPx(activity, 32);
                }else{
                    width = requiredWidth;
                }
                wrapperLoader.setScreenSize(width, -1);

                // FreAdLoadListener gives the loader the weakly held activity and turns its events
                // into resultDelegate.onError.
                wrapperLoader.putExtra(AdsExtensions.DISLIKE_DIALOG, new FreAdLoadListener(mActivityWeakReference,this));

                MideVexLoader.attachOnLoadSuccess(wrapperLoader, new Function1<AdsHandle<ViewAds>, Unit>() {
                    @Override
                    public Unit invoke(AdsHandle<ViewAds> handle) {
                        // Recycle the ad kept so far first. After destroy, the new handle is
                        // recycled instead of being stored or delivered.
                        if(!isDestroy){
                            recyclerCurrent();
                            mCurrentAds = handle;
                            resultDelegate.onLoadSuccess(handle);
                        }else{
                            ViewAds newAds = (ViewAds) handle.get();
                            if(newAds != null){
                                newAds.recycle();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
                // Load failures go to a shared no-op, so resultDelegate is never told that a load
                // failed.
                MideVexLoader.attachOnLoadFailure(wrapperLoader, FreNoOpAction.INSTANCE);
                MideVexLoader.attachOnAdInteraction(wrapperLoader, new Function1<Ads, Unit>() {
                    @Override
                    public Unit invoke(Ads ads) {
                        // The delegate is told first. A reload follows only if the activity is
                        // still referenced, destroy has not happened and clickAutoReload is true.
                        resultDelegate.onAdInteraction(ads);
                        if(mActivityWeakReference.get() != null && !isDestroy && clickAutoReload){
                            //点击后重新加载
                            startLoad();
                        }
                        return Unit.INSTANCE;
                    }
                });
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
                wrapperLoader.load();
            }
        }
    }

    @Override
    public void onLifecycleDestroy() {
        FreBaseLifecycleObserver.super.onLifecycleDestroy();
        // The flag is set before the delegate is notified and the ad is recycled, so later load
        // results are recycled and clicks no longer reload.
        isDestroy = true;
        resultDelegate.onDestroy();
        recyclerCurrent();
    }

    /**
     * Recycles the ad in mCurrentAds only when both the handle and its ad are non-null; the handle
     * stays assigned.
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
