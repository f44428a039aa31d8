// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.PlaceholderAd;

/**
 * A load answers with one placeholder campaign (its texts say 广告, standin.PlaceholderAd), "no ad"
 * ("EXCEPTION_RETURN_EMPTY") without a network; a registered view logs its impression and reports
 * clicks on its click views.
 */
public final class MBBidNativeHandler {
    private final Context context;
    private NativeListener.NativeAdListener listener;

    /** The load properties, which the caller completes. */
    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        return new HashMap<>();
    }

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        this.context = context;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void bidLoad(String bidToken) {
        PlaceholderAd.answer(context, () -> listener.onAdLoaded(Collections.singletonList(new Campaign()), 0), () -> listener.onAdLoadError("EXCEPTION_RETURN_EMPTY"));
    }

    public void bidRelease() {
    }

    public void dismissConfirmDialog() {
    }

    public void registerView(View view, List<View> clickViews, Campaign campaign) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoggingImpression(1));
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> listener.onAdClick(campaign));
        }
    }
}
