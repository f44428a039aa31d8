// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.klevin.listener.InitializationListener;

import standin.PlaceholderAd;

public final class KlevinManager {
    /** Initialisation succeeds, reported on the main thread; its context is what the ads show from. */
    public static void init(Context context, KlevinConfig config, InitializationListener listener) {
        PlaceholderAd.application = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }
}
