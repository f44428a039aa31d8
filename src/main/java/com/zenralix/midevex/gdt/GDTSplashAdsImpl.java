/*
 * Adapts an SDK splash to the ad framework as a view ad. The base class receives the timeout and
 * bidding arguments and supplies the offer token, and it gets the load and failure results from
 * the SDK listener here. Presentation, clicks and dismissal go to its event reporter.
 */
package com.zenralix.midevex.gdt;

import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.util.GdtAdsBase;
import ads.util.GdtBid;

/**
 * The splash is fetched at construction and shown into its container when the caller takes the
 * ad.
 */
public class GDTSplashAdsImpl extends GdtAdsBase implements ViewAds, SplashADListener {
    public final FrameLayout container;
    public final SplashAD splashAD;

    public GDTSplashAdsImpl(AdsManager adsManager, UUID id, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, boolean useBidding, GdtBid bid) {
        super(adsManager.getApp(), id, page, placement, slotIndex, loaderCallback, loadTimeout, useBidding, bid);
        // The container exists before the SplashAD because showAd renders into it.
        container = new FrameLayout(getContext());
        // The offer token is given to the SDK at construction, so a bid's token must be available
        // by then.
        splashAD = new SplashAD(getContext(), placement.base.placementId, this, getOfferToken());
        // This fetches without showing; nothing is displayed until onAttach.
        splashAD.fetchAdOnly();
    }

    @Override
    public View getAdsView() {
        return container;
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.SPLASH;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> adsParams) {
        // Each attach calls showAd into the same container that getAdsView returns.
        splashAD.showAd(container);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // The SDK's expiry timestamp is passed on unchanged.
        notifyLoaded(expireTimestamp);
    }

    @Override
    public void onNoAD(AdError error) {
        // The SDK's error object goes to the base class's failure path.
        onLoadFailed(error);
    }

    @Override
    public void onADPresent() {
        eventReporter.fireShow();
    }

    @Override
    public void onADClicked() {
        eventReporter.fireInteraction();
    }

    @Override
    public void onADDismissed() {
        eventReporter.fireDismiss();
    }

    @Override
    public void onRecycle() {
        // Clearing the listener stops events fired after recycling from reaching the old callback.
        eventReporter.setListener(null);
    }
}
