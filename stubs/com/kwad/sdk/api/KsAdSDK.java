/* Stand-in for the Kuaishou (KS) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder content page (standin.PlaceholderAd), "no ad" without a network. */
package com.kwad.sdk.api;

import android.content.Context;

import standin.PlaceholderAd;

public final class KsAdSDK {
    private static Context context;

    public static void init(Context context, String appId) {
        KsAdSDK.context = context.getApplicationContext();
    }

    /** 1 dark, 0 light. */
    public static void setThemeMode(int mode) {
    }

    public static void loadContentPage(String posId, ContentPageListener listener) {
        PlaceholderAd.answer(context, () -> listener.onContentPageLoad(new KsContentPage.Page()), () -> listener.onError(0, "no ad"));
    }

    public interface ContentPageListener {
        void onError(int code, String message);

        void onContentPageLoad(KsContentPage page);
    }
}
