/*
 * Wraps one content page and maps the SDK listener's callbacks onto the ad's events: an impression
 * reports a show and a click reports an interaction. The theme and the click listener take effect
 * only if they are set before the first getView, which creates the page with them. recycle
 * destroys the page.
 */
package com.zenralix.midevex.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.zenralix.midevex.proto.nano.MideVexProto;

import ads.baidu.BaiduContentAd;
import ads.core.AdsExtensions;
import ads.core2.AdEventHandler;

/**
 * Makes the ad's content page on first use. The host's scrollable-view listener receives the page,
 * so it can ask whether the page scrolls.
 */
public class BaiduContentViewHolder implements CpuAdView.CpuAdViewListener {
    public final BaiduContentAd ad;
    public final String placementId;
    public final AdEventHandler callbacks;
    public final boolean autoPlay;
    public AdsExtensions.ViewClickListener viewClickListener;
    /**
     * Read only when getView creates the page, so a later change does not reach a page that
     * already exists.
     */
    public boolean darkTheme;
    public CpuAdView cpuAdView;

    public BaiduContentViewHolder(BaiduContentAd ad, String placementId, int timeout, MideVexProto.BaiduContentExpressParams params,
                                   AdEventHandler callbacks, boolean autoPlay) {
        this.ad = ad;
        this.placementId = placementId;
        this.callbacks = callbacks;
        this.autoPlay = autoPlay;
    }

    public void setViewClickListener(AdsExtensions.ViewClickListener listener) {
        viewClickListener = listener;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    public View getView() {
        // The page is made once; every later call returns the same instance.
        if (cpuAdView == null) {
            cpuAdView = new CpuAdView(ad.getContext(), placementId, darkTheme, autoPlay, this);
            if (viewClickListener != null) {
                // The listener is called once, with the new page, at the moment the page is
                // created.
                viewClickListener.onClick(cpuAdView);
            }
        }
        return cpuAdView;
    }

    /**
     * Does nothing if getView has never created a page.
     */
    public void recycle() {
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
    }

    @Override
    public void onAdImpression() {
        callbacks.fireShow();
    }

    @Override
    public void onAdClick() {
        callbacks.fireInteraction();
    }
}
