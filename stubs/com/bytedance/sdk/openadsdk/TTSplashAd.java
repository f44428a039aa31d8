// Stand-in for the Pangle (TT) ad SDK, classic package (no registry serves it): the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    void setSplashInteractionListener(AdInteractionListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    View getSplashView();

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
