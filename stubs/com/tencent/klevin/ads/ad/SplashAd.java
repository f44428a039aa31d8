// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.ads.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A load answers "no ad" (code 5300) on the main thread. */
public final class SplashAd {
    public static void load(SplashAdRequest request, SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(5300, "no ad"));
    }

    public View getSplashView() {
        return null;
    }

    public void setListener(SplashAdListener listener) {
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
