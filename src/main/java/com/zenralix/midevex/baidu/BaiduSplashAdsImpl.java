/*
 * Adapts an SDK splash ad to the ad framework as a view ad. Its view is a container made up front,
 * so the host can place it before the splash fills it. The SDK listener drives the flow: a load
 * completes the ad, a failure fails it with the SDK's code and message, and presentation, clicks
 * and dismissal go to the event callbacks.
 */
package com.zenralix.midevex.baidu;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.baidu.AbstractBaiduAd;
import ads.core.Ads;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;

/**
 * Loads at construction, or, for a bid (checkOnly), with the offer's token in startLoad. The
 * splash shows into its container as soon as it loads when autoShow is set, otherwise when the
 * caller takes the ad.
 */
public class BaiduSplashAdsImpl extends AbstractBaiduAd implements ViewAds, SplashInteractionListener {
    public final FrameLayout container;
    public final SplashAd splashAd;
    public final boolean autoShow;

    public BaiduSplashAdsImpl(AdsManager context, UUID adsID, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement placement,
                              int sequence, AdsPageLoader.LoaderHandler listener, long timeout, RequestParameters parameters,
                              String appId, boolean autoShow, boolean checkOnly) {
        super(context.getApp(), adsID, adsPage, placement, sequence, listener, timeout, checkOnly);
        this.autoShow = autoShow;
        // The container is made before the SplashAd because both show paths render into it.
        container = new FrameLayout(getContext());
        splashAd = new SplashAd(getContext(), placement.base.placementId, parameters, this);
        // With checkOnly set, no plain load runs; the ad loads only when startLoad supplies the
        // bid.
        if (!checkOnly) {
            splashAd.load();
        }
    }

    @Override
    public String getExtraParams() {
        // Returns the SDK's bidding token for the offer request.
        return splashAd.getBiddingToken();
    }

    @Override
    public void startLoad(String id, int sequence, AdsPageLoader.LoaderHandler listener) {
        // super runs first, so whatever it sets up is in place before the bidding load starts and
        // its callbacks can arrive.
        super.startLoad(id, sequence, listener);
        splashAd.loadBiddingAd(id);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.SPLASH;
    }

    @Override
    public View getAdsView() {
        return container;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        // With autoShow set, the splash was already shown in onADLoaded, so attaching shows it
        // only in the other case.
        if (!autoShow) {
            splashAd.show(container);
        }
    }

    @Override
    public void onADLoaded() {
        if (autoShow) {
            splashAd.show(container);
        }
        // complete runs whether or not the splash has just been shown.
        complete(0);
    }

    @Override
    public void onAdFailed(int code, String message) {
        // The SDK's code and message are passed to fail unchanged.
        fail(code, message);
    }

    @Override
    public void onAdPresent() {
        callbacks.fireShow();
    }

    @Override
    public void onAdClick() {
        callbacks.fireInteraction();
    }

    @Override
    public void onAdDismissed() {
        callbacks.fireDismiss();
    }
}
