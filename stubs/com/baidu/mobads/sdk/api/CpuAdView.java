/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlaceholderAd;

/** The content (news and video) page: the placeholder view, an impression when it shows. */
public class CpuAdView extends FrameLayout {
    public CpuAdView(Context context, String adPlaceId, boolean darkMode, boolean autoPlay, CpuAdViewListener listener) {
        super(context);
        addView(PlaceholderAd.view(context, new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onAdImpression();
            }

            @Override
            public void onClicked() {
                listener.onAdClick();
            }
        }), -1, -1);
    }

    public void onDestroy() {
    }

    public interface CpuAdViewListener {
        void onAdImpression();

        void onAdClick();
    }
}
