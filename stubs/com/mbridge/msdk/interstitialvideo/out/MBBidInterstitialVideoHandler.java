// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;

/** A load answers "no ad" ("EXCEPTION_RETURN_EMPTY") on the main thread. */
public final class MBBidInterstitialVideoHandler {
    private InterstitialVideoListener listener;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
    }

    public void playVideoMute(int mute) {
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String bidToken) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onVideoLoadFail(new MBridgeIds(), "EXCEPTION_RETURN_EMPTY"));
    }

    public void showFromBid() {
    }
}
