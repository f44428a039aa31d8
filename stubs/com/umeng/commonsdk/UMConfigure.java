// Stand-in for the UMeng SDKs (common, push, union ads; the push and union SDKs are on no registry): the members the app calls.
package com.umeng.commonsdk;

import android.content.Context;

import standin.PlaceholderAd;

public final class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }

    /** Its context is what union ads load from. */
    public static void preInit(Context context, String appKey, String channel) {
        PlaceholderAd.application = context.getApplicationContext();
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
