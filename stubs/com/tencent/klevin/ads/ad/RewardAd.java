// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.ads.ad;

import standin.PlaceholderAd;

/** A load answers with a placeholder screen (standin.PlaceholderAd) the user closes, "no ad" (code 5300) without a network. */
public final class RewardAd {
    private RewardAdListener listener;

    public static void load(RewardAdRequest request, RewardAdLoadListener listener) {
        PlaceholderAd.answer(PlaceholderAd.application, () -> listener.onAdLoad(new RewardAd()), () -> listener.onAdError(5300, "no ad"));
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    /** The reward is verified when the video completes, before the close. */
    public void show() {
        PlaceholderAd.screen(PlaceholderAd.application, new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onRewardedAdShow();
                listener.onVideoPlay();
            }

            @Override
            public void onClicked() {
                listener.onRewardedAdClick();
            }

            @Override
            public void onClosed() {
                listener.onVideoComplete();
                listener.onRewardVerify();
                listener.onRewardedAdClosed();
            }
        });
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
