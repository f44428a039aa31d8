/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers "no ad". */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    /** token: the bid token of an RTB offer, or null. */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, String token) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void destroy() {
    }
}
