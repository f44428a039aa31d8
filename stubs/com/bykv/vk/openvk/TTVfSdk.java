// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.content.Context;

import standin.PlaceholderAd;

public final class TTVfSdk {
    public static TTVfManager init(Context context, TTVfConfig config) {
        PlaceholderAd.application = context.getApplicationContext();
        return new TTVfManager();
    }

    public static void updateAdConfig(TTVfConfig config) {
    }
}
