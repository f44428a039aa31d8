/* Stand-in for the Kuaishou (KS) ad SDK, which no registry serves: the members the app calls; a load answers "no ad". */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    public static void init(Context context, String appId) {
    }

    /** 1 dark, 0 light. */
    public static void setThemeMode(int mode) {
    }

    public static void loadContentPage(String posId, ContentPageListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(0, "no ad"));
    }

    public interface ContentPageListener {
        void onError(int code, String message);

        void onContentPageLoad(KsContentPage page);
    }
}
