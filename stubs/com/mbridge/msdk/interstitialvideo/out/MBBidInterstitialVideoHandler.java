// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import standin.PlaceholderAd;

/** A load answers with a placeholder screen (standin.PlaceholderAd) the user closes, "no ad" ("EXCEPTION_RETURN_EMPTY") without a network. */
public final class MBBidInterstitialVideoHandler {
    private final Context context;
    private InterstitialVideoListener listener;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
    }

    public void playVideoMute(int mute) {
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String bidToken) {
        PlaceholderAd.answer(context, () -> {
            listener.onLoadSuccess(new MBridgeIds());
            listener.onVideoLoadSuccess(new MBridgeIds());
        }, () -> listener.onVideoLoadFail(new MBridgeIds(), "EXCEPTION_RETURN_EMPTY"));
    }

    public void showFromBid() {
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
