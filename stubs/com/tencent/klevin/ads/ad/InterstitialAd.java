// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.ads.ad;

import android.os.Handler;
import android.os.Looper;

/** A load answers "no ad" (code 5300) on the main thread. */
public final class InterstitialAd {
    public static void load(InterstitialAdRequest request, InterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(5300, "no ad"));
    }

    public void setListener(InterstitialAdListener listener) {
    }

    public void show() {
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
