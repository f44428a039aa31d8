/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.PlaceholderAd;

public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** What the ad server needs to bid for this ad: nothing here. */
    public String getBiddingToken() {
        return "";
    }

    public void load() {
        PlaceholderAd.answer(context, listener::onAdLoaded, () -> listener.onAdFailed(0, "no ad"));
    }

    public void loadBiddingAd(String token) {
        load();
    }

    /** A placeholder screen the user closes; the reward is verified before the close. */
    public void show() {
        PlaceholderAd.screen(context, new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onAdShow();
            }

            @Override
            public void onClicked() {
                listener.onAdClick();
            }

            @Override
            public void onClosed() {
                listener.onRewardVerify(true);
                listener.onAdClose();
            }
        });
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(int code, String message);

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onRewardVerify(boolean verified);
    }
}
