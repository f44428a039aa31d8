/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers "no ad". */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    /** token: the bid token of an RTB offer, or null. */
    public SplashAD(Context context, String posId, SplashADListener listener, String token) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    public void showAd(ViewGroup container) {
    }
}
