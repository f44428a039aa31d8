// Stand-in for the UMeng SDKs (common, push, union ads; the push and union SDKs are on no registry): the members the app calls.
package com.umeng.union;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAdApi;

public final class UMUnionSdk {
    public static void setAdAutoLoadEnable(boolean enable) {
    }

    /** A load answers "no ad" (code 1009) on the main thread. */
    public static void loadNativeBannerAd(UPushAdApi.AdLoadListener<UMNativeAD> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(UPushAdApi.AdType.NATIVE_BANNER, "no ad,code:1009"));
    }
}
