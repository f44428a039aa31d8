// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.app.Activity;

import standin.PlaceholderAd;

/** A reward video: a placeholder screen the user closes; the reward is verified before it closes. */
public class TTRdVsAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRdVideoVr(Activity activity) {
        PlaceholderAd.screen(activity, new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 1, "reward", 0, "");
                    listener.onAdClose();
                }
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage);

        void onAdClose();
    }
}
