// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.out;

import android.content.Context;

import standin.PlaceholderAd;

/** A load answers with a placeholder screen (standin.PlaceholderAd) the user closes, "no ad" ("EXCEPTION_RETURN_EMPTY") without a network. */
public final class MBRewardVideoHandler {
    private final Context context;
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
    }

    public void playVideoMute(int mute) {
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.answer(context, () -> {
            listener.onLoadSuccess(new MBridgeIds());
            listener.onVideoLoadSuccess(new MBridgeIds());
        }, () -> listener.onVideoLoadFail(new MBridgeIds(), "EXCEPTION_RETURN_EMPTY"));
    }

    public void show() {
        PlaceholderAd.screen(context, new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onAdShow(new MBridgeIds());
            }

            @Override
            public void onClicked() {
                listener.onVideoAdClicked(new MBridgeIds());
            }

            @Override
            public void onClosed() {
                listener.onVideoComplete(new MBridgeIds());
                listener.onAdClose(new MBridgeIds(), new RewardInfo());
            }
        });
    }
}
