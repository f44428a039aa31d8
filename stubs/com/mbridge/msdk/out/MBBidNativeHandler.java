// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A load answers "no ad" ("EXCEPTION_RETURN_EMPTY") on the main thread. */
public final class MBBidNativeHandler {
    private NativeListener.NativeAdListener listener;

    /** The load properties, which the caller completes. */
    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        return new HashMap<>();
    }

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void bidLoad(String bidToken) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadError("EXCEPTION_RETURN_EMPTY"));
    }

    public void bidRelease() {
    }

    public void dismissConfirmDialog() {
    }

    public void registerView(View view, List<View> clickViews, Campaign campaign) {
    }
}
