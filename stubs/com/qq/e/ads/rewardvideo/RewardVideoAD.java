/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import standin.PlaceholderAd;

public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;

    /** token: the bid token of an RTB offer, or null. */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, String token) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.answer(context, listener::onADLoad, () -> listener.onError(new AdError(5004, "no ad")));
    }

    /** A placeholder screen the user closes; the reward comes before the close. */
    public void showAD(Activity activity) {
        PlaceholderAd.screen(activity, new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onADShow();
            }

            @Override
            public void onClicked() {
                listener.onADClick();
            }

            @Override
            public void onClosed() {
                listener.onReward(new HashMap<>());
                listener.onADClose();
            }
        });
    }
}
