// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.ads.ad;

import android.view.View;

import standin.PlaceholderAd;

/** A load answers with a placeholder splash (standin.PlaceholderAd) that closes itself after its countdown, "no ad" (code 5300) without a network. */
public final class SplashAd {
    private SplashAdListener listener;
    private View view;

    public static void load(SplashAdRequest request, SplashAdLoadListener listener) {
        PlaceholderAd.answer(PlaceholderAd.application, () -> listener.onAdLoad(new SplashAd()), () -> listener.onAdError(5300, "no ad"));
    }

    public View getSplashView() {
        if (view == null) {
            view = PlaceholderAd.splash(PlaceholderAd.application, new PlaceholderAd.Events() {
                @Override
                public void onShown() {
                    listener.onSplashAdShow();
                }

                @Override
                public void onClicked() {
                    listener.onSplashAdClick();
                }

                @Override
                public void onClosed() {
                    listener.onSplashAdDismissed();
                }
            });
        }
        return view;
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public interface SplashAdLoadListener {
        void onAdLoad(SplashAd ad);

        void onAdError(int code, String message);
    }

    public interface SplashAdListener {
        void onSplashAdShow();

        void onSplashAdFailed(int code, String message);

        void onSplashAdDismissed();

        void onSplashAdClick();
    }
}
