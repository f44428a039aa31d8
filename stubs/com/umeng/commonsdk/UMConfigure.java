// Stand-in for the UMeng SDKs (common, push, union ads; the push and union SDKs are on no registry): the members the app calls.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
