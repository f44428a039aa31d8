// Stand-in for the UMeng SDKs (common, push, union ads; the push and union SDKs are on no registry): the members the app calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static void setup(Context context, String appKey, String messageSecret) {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** There is no push server to register with: the registration fails. */
    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", "no push server");
    }
}
