/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers "no ad". */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    /** token: the bid token of an RTB offer, or null. */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, String token) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(5004, "no ad")));
    }

    public void showAD(Activity activity) {
    }
}
