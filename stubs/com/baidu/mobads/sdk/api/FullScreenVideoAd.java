/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers "no ad". */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenVideoAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    /** What the ad server needs to bid for this ad: nothing here. */
    public String getBiddingToken() {
        return "";
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(0, "no ad"));
    }

    public void loadBiddingAd(String token) {
        load();
    }

    public void show() {
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(int code, String message);

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }
}
