/*
 * Holds the state that the subclasses' widgets report into. LoadHandler carries the load result to
 * the page loader and show events to the registered callback. onAttach records whether the host
 * asked for a fragment, and getAdsView and getAdsFragment read that choice, so onAttach must run
 * before them. Both cache what they create, so a host gets the same view or fragment on each call.
 * Load times are on the wall clock, while the expiry is on the elapsed-realtime clock.
 */
package com.zenralix.midevex.dp;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.midevex.internal.ExpressFragment;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.FragmentAds;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdErrorCode;
import ads.core2.AdEventHandler;
import ads.core2.AdsManager;
import ads.core2.BaseAd;
import ads.dp.ResultMaps;

/**
 * Base of the DP content ads: a DP widget, loaded in the subclass's constructor, that is a View
 * (onCreateRawView) or a Fragment (onCreateRawFragment, when fragmentWidget). A View widget goes
 * to callers that take Fragments inside an ExpressFragment.
 */
public abstract class DPAdsImpl extends BaseAd implements ViewAds, FragmentAds {
    public final boolean fragmentWidget;
    /**
     * The lifetime after a successful load; it is added when LoadHandler.loaded runs.
     */
    public final long expiryMillis;
    public final long loadStartTime;
    public long loadEndTime;
    /**
     * 0 until the load is reported, then elapsedRealtime-based: a load at 5,000,000 ms elapsed
     * with expiryMillis 1,800,000 expires at 6,800,000.
     */
    public long expireTimeStamp;
    /**
     * Its listener is set by registerCallback and cleared by onRecycle.
     */
    public final AdEventHandler events = new AdEventHandler(this);
    public final LoadHandler handler;
    public View rawView;
    public Fragment fragment;
    /**
     * False until onAttach runs, so before then getAdsView returns the raw view and getAdsFragment
     * returns null.
     */
    public boolean useFragment;

    public DPAdsImpl(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, boolean fragmentWidget,
                     int slotIndex, AdsPageLoader.LoaderHandler loaderHandler, long expiryMillis) {
        super(adsManager.getApp(), uuid, page, placement);
        this.fragmentWidget = fragmentWidget;
        this.expiryMillis = expiryMillis;
        handler = new LoadHandler(slotIndex, loaderHandler);
        loadStartTime = System.currentTimeMillis();
    }

    public abstract Fragment onCreateRawFragment();

    public abstract View onCreateRawView();

    public View getRawView() {
        // The widget view is created once, by whichever of getAdsView or getAdsFragment needs it
        // first.
        if (rawView == null) {
            rawView = onCreateRawView();
        }
        return rawView;
    }

    /**
     * Builds the error map that subclasses pass to LoadHandler.fail.
     */
    public Map<String, Object> makeError(int code, String message) {
        return ResultMaps.error(code, message);
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        useFragment = params.isFragment();
    }

    @Override
    public View getAdsView() {
        // Only a view widget attached for a view returns the raw view; if a fragment was
        // requested, or the widget is a fragment, this returns null.
        return useFragment || fragmentWidget ? null : getRawView();
    }

    @Override
    public Fragment getAdsFragment() {
        if (!useFragment) {
            return null;
        }
        if (fragment == null) {
            // A fragment widget is created only on the first fragment request, and then reused.
            fragment = fragmentWidget ? onCreateRawFragment() : ExpressFragment.create(getRawView());
        }
        return fragment;
    }

    @Override
    public Ads.AdsProvider getAdsProvider() {
        return Ads.AdsProvider.DP;
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.CONTENT_EXPRESS;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public void registerCallback(AdsCallback callback) {
        // Once the ad is recycled, including by a failed load, a new callback is ignored.
        if (!recycled) {
            events.setListener(callback);
        }
    }

    @Override
    public void onRecycle() {
        // Clearing the listener means events fired after recycling reach no one.
        events.setListener(null);
    }

    /** Reports the widget's load to the page's loader (once) and its showing to the ad's callback. */
    public class LoadHandler {
        public final int slotIndex;
        /**
         * Nulled after the first report, so only the first of loaded or fail reaches the loader;
         * later calls do nothing.
         */
        public AdsPageLoader.LoaderHandler loaderHandler;

        public LoadHandler(int slotIndex, AdsPageLoader.LoaderHandler loaderHandler) {
            this.slotIndex = slotIndex;
            this.loaderHandler = loaderHandler;
        }

        /**
         * A failed ad holds no widget, so it is only marked recycled: onRecycle, which releases
         * the widget, does not run for it.
         */
        public void fail(Map<String, Object> error) {
            if (loaderHandler != null) {
                // The code is always INTERNAL_ERROR; the provider's own details travel in the map.
                loaderHandler.postSlotFailure(slotIndex, AdErrorCode.INTERNAL_ERROR, error);
                loaderHandler = null;
                // Marking the ad recycled makes registerCallback ignore any later listener.
                recycled = true;
            }
        }

        public void loaded(Ads ad) {
            if (loaderHandler != null) {
                // The load time and the expiry are stamped only on the first report.
                loadEndTime = System.currentTimeMillis();
                expireTimeStamp = SystemClock.elapsedRealtime() + expiryMillis;
                loaderHandler.postSlotLoad(slotIndex, ad);
                loaderHandler = null;
            }
        }

        public void shown() {
            // Not guarded by loaderHandler: each call fires a show to whatever listener is set at
            // that moment.
            events.fireShow();
        }
    }
}
