/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers "no ad". */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {
    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    /** What the ad server needs to bid for this ad: nothing here. */
    public String getBiddingToken() {
        return "";
    }

    public void loadExpressAd(ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAd(0, "no ad"));
    }

    public void loadBiddingAd(String token, ExpressAdListener listener) {
        loadExpressAd(listener);
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String message);
    }
}
