/*
 * Shows fullscreen ads for a page only when PageAdManager enables that page, using a loader
 * fetched by page name from the AdsSdk manager. Every entry point sizes the loader to the screen
 * width minus 32 dp, with -1 passed as the height, before the ad is loaded or shown. loadAdDirect
 * routes results through the nested AdLoadCallback. loadBackAdFromCache and loadStandaloneAd wrap
 * the loader with MideVexLoader and attach failure, success and dismiss handlers that drive one
 * caller continuation. preloadAd only sizes and loads, with no listener.
 */
package com.ralrarel.server.ctshost.base

import android.app.Activity
import com.ralrarel.server.ctshost.App
import ads.core.Ads
import ads.core.AdsCallback
import ads.core.AdsHandle
import ads.core.AdsLoadCallback
import ads.core.AdsLoader
import ads.core.AdsSdk
import ads.core.FullscreenAds
import lib.sdk.util.DisplayUtils
import ad.wrapper.PageAdManager
import ad.wrapper.MideVexLoader
import app.signal2.ViewUtils
import java.lang.ref.WeakReference

open class FreBaseAdViewModel : FreBaseViewModel() {

    /**
     * Adapts the loader result for the caller, who only learns that the flow ended: both outcomes
     * call onLoadSuccess(null), so the handle itself is never passed on.
     */
    class AdLoadCallback(
        private val callback: AdsLoadCallback<FullscreenAds>?,
        private val activity: Activity?
    ) :
        AdsLoadCallback<FullscreenAds> {
        override fun onLoadFailure() {
            // The caller is notified as finished even when loading failed.
            callback?.onLoadSuccess(null)
        }

        /**
         * If the handle or its ad is null, nothing in the block runs, and that includes the
         * caller's callback.
         */
        override fun onLoadSuccess(handle: AdsHandle<FullscreenAds>?) {
            handle?.get()?.let {
                it.registerCallback(object : AdsCallback {
                    override fun onAdDismiss(ads: Ads) {
                        // The ad is released once the user closes it; this is the only cleanup the
                        // adapter registers.
                        ads.recycle()
                    }

                    override fun onAdInteraction(ads: Ads) {
                    }

                    override fun onAdShow(ads: Ads) {
                    }
                })
                // A finishing or destroyed activity is filtered out, so show is skipped, but the
                // caller is still notified on the next step.
                activity?.takeUnless {
                    it.isFinishing || it.isDestroyed
                }?.let { validActivity ->
                    it.show(validActivity)
                }
                callback?.onLoadSuccess(null)
            }
        }
    }

    /**
     * Returns without touching the callback when the page is disabled or has no loader; otherwise
     * the callback fires only through AdLoadCallback.
     */
    fun loadAdDirect(
        activity: Activity?,
        pageName: String?,
        callback: AdsLoadCallback<FullscreenAds>
    ) {
        if (!PageAdManager.isPageAdEnabled(pageName)) {
            return
        }
        val loader: AdsLoader<FullscreenAds>? = AdsSdk.getManager().getFullscreenLoader(pageName)
        if (loader == null) {
            return
        }
        if (!loader.isReady()) {
            loader.show(activity)
        }
        // Width example: a 1080 px screen at density 3 gives 1080 − 32×3 = 984 px.
        loader.setScreenSize(
            ViewUtils.helper.getScreenWidth(App.getApplication()) - ViewUtils.helper.dpToPx(
                App.getApplication(),
                32
            ), -1
        )
        // The adapter is set before load() so it is in place when the load result arrives.
        loader.setLoadCallback(AdLoadCallback(callback, activity))
        loader.load()
    }

    /**
     * finishCall is the single continuation, invoked on a null page, a dead activity, a disabled
     * page, a null loader, a load failure or a dismissal. showAd runs just before a loaded ad is
     * shown. Unlike loadStandaloneAd, this method ends with setTimeout(0) rather than load().
     */
    fun loadBackAdFromCache(
        pageName: String?, activity: Activity, finishCall: (() -> Unit)?, showAd: (() -> Unit)? = null
    ) {
        if (pageName == null) {
            finishCall?.invoke()
            return
        }
        if (!ViewUtils.helper.isActivityAlive(activity)) {
            finishCall?.invoke()
            return
        }
        if (PageAdManager.isPageAdEnabled(
                pageName
            )
        ) {
            // The handlers hold only a weak reference, so a pending ad does not keep the activity
            // alive; it is read again when the callback fires.
            val activityRef = WeakReference<Activity?>(activity)
            val adsLoader: AdsLoader<FullscreenAds>? = MideVexLoader.wrapAdLoader(AdsSdk.getManager().getFullscreenLoader(
                pageName
            ), true, "")
            // With a null loader and a null finishCall, the method simply does nothing.
            if (adsLoader == null && finishCall != null) {
                finishCall.invoke()
            }
            adsLoader?.let {
                if (!it.isReady()) {
                    it.show(activityRef.get())
                }
                it.setScreenSize(
                    ViewUtils.helper.getScreenWidth(activity) - ViewUtils.helper.dpToPx(
                        activity,
                        32
                    ), -1
                )
                MideVexLoader.attachOnLoadFailure(it) {
                    finishCall?.invoke()
                }
                MideVexLoader.attachOnLoadSuccess(it) { successAd ->
                    val activity1 = activityRef.get()
                    // The activity may be gone by the time the ad loads; in that case neither
                    // showAd nor the ad's show runs.
                    if (DisplayUtils.isActivityAlive(activity1)) {
                        showAd?.invoke()
                        successAd?.let {
                            it.get()?.show(activity1)
                        }
                    }
                }
                // The dismissed ad is recycled first, then the caller continues.
                MideVexLoader.attachOnAdDismiss(it) {
                    it?.recycle()
                    finishCall?.invoke()
                }
                // This is the last step, taken after all three handlers are attached.
                it.setTimeout(0)
            }
        } else {
            finishCall?.invoke()
        }
    }

    /**
     * Follows the same flow as loadBackAdFromCache, except that it starts an actual load() at the
     * end.
     */
    fun loadStandaloneAd(
        pageName: String?, activity: Activity, finishCall: (() -> Unit)?, showAd: (() -> Unit)? = null
    ) {
        if (pageName == null) {
            finishCall?.invoke()
            return
        }
        if (!ViewUtils.helper.isActivityAlive(activity)) {
            finishCall?.invoke()
            return
        }
        if (PageAdManager.isPageAdEnabled(
                pageName
            )
        ) {
            val activityRef = WeakReference<Activity?>(activity)
            val adsLoader: AdsLoader<FullscreenAds>? = MideVexLoader.wrapAdLoader(AdsSdk.getManager().getFullscreenLoader(
                pageName
            ), true, "")
            if (adsLoader == null && finishCall != null) {
                finishCall.invoke()
            }
            adsLoader?.let {
                if (!it.isReady()) {
                    it.show(activityRef.get())
                }
                it.setScreenSize(
                    ViewUtils.helper.getScreenWidth(activity) - ViewUtils.helper.dpToPx(
                        activity,
                        32
                    ), -1
                )
                MideVexLoader.attachOnLoadFailure(it) {
                    finishCall?.invoke()
                }
                MideVexLoader.attachOnLoadSuccess(it) { successAd ->
                    val activity1 = activityRef.get()
                    if (DisplayUtils.isActivityAlive(activity1)) {
                        showAd?.invoke()
                        successAd?.let {
                            it.get()?.show(activity1)
                        }
                    }
                }
                MideVexLoader.attachOnAdDismiss(it) {
                    it?.recycle()
                    finishCall?.invoke()
                }
                // The load starts only after the handlers are attached, so failure, success and
                // dismiss reach them.
                it.load()
            }
        } else {
            finishCall?.invoke()
        }
    }

    /**
     * Sizes and loads the loader without attaching any handler, so nothing reports back to the
     * caller.
     */
    fun preloadAd(pageName: String?, activity: Activity) {
        if (PageAdManager.isPageAdEnabled(
                pageName
            )
        ) {
            val adLoader: AdsLoader<FullscreenAds>? = AdsSdk.getManager().getFullscreenLoader(
                pageName
            )
            if (adLoader != null) {
                adLoader.setScreenSize(
                    ViewUtils.helper.getScreenWidth(activity) - ViewUtils.helper.dpToPx(
                        activity,
                        32
                    ), -1
                )
                if (!adLoader.isReady()) adLoader.show(activity)
                adLoader.load()
            }
        }
    }
}
