// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.ads.ad;

import standin.PlaceholderAd;

/** A load answers with a placeholder screen (standin.PlaceholderAd) the user closes, "no ad" (code 5300) without a network. */
public final class InterstitialAd {
    private InterstitialAdListener listener;

    public static void load(InterstitialAdRequest request, InterstitialAdLoadListener listener) {
        PlaceholderAd.answer(PlaceholderAd.application, () -> listener.onAdLoad(new InterstitialAd()), () -> listener.onAdError(5300, "no ad"));
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        PlaceholderAd.screen(PlaceholderAd.application, new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onInterstitialAdShow();
            }

            @Override
            public void onClicked() {
                listener.onInterstitialAdClick();
            }

            @Override
            public void onClosed() {
                listener.onInterstitialAdDismissed();
            }
        });
    }

    public interface InterstitialAdLoadListener {
        void onAdLoad(InterstitialAd ad);

        void onAdError(int code, String message);
    }

    public interface InterstitialAdListener {
        void onInterstitialAdShow();

        void onInterstitialAdFailed(int code, String message);

        void onInterstitialAdDismissed();

        void onInterstitialAdClick();
    }
}
