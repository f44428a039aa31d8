// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.ads.ad;

import android.os.Handler;
import android.os.Looper;

/** A load answers "no ad" (code 5300) on the main thread. */
public final class RewardAd {
    public static void load(RewardAdRequest request, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(5300, "no ad"));
    }

    public void setListener(RewardAdListener listener) {
    }

    public void show() {
    }

    public interface RewardAdLoadListener {
        void onAdLoad(RewardAd ad);

        void onAdError(int code, String message);
    }

    public interface RewardAdListener {
        void onRewardVerify();

        void onRewardSkippedVideo();

        void onRewardedAdShow();

        void onRewardedAdFailed(int code, String message);

        void onRewardedAdClosed();

        void onRewardedAdClick();

        void onVideoCached();

        void onVideoPlay();

        void onVideoPause();

        void onVideoComplete();

        void onVideoError(int code, String message);
    }
}
