/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.PlaceholderAd;

public class SplashAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** What the ad server needs to bid for this ad: nothing here. */
    public String getBiddingToken() {
        return "";
    }

    public void load() {
        PlaceholderAd.answer(context, listener::onADLoaded, () -> listener.onAdFailed(0, "no ad"));
    }

    public void loadBiddingAd(String token) {
        load();
    }

    /** Places the splash, which closes itself after its countdown. */
    public void show(ViewGroup container) {
        container.addView(PlaceholderAd.splash(container.getContext(), new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onAdPresent();
            }

            @Override
            public void onClicked() {
                listener.onAdClick();
            }

            @Override
            public void onClosed() {
                listener.onAdDismissed();
            }
        }), -1, -1);
    }
}
