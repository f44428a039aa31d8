/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import standin.PlaceholderAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;

    /** token: the bid token of an RTB offer, or null. */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, String token) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.answer(activity, listener::onADReceive, () -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /** A placeholder screen the user closes. */
    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        PlaceholderAd.screen(activity, new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onADExposure();
            }

            @Override
            public void onClicked() {
                listener.onADClicked();
            }

            @Override
            public void onClosed() {
                listener.onADClosed();
            }
        });
    }

    public void destroy() {
    }
}
