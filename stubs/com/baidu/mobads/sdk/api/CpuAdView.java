/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers "no ad". */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The content (news and video) page; the stand-in's stays empty. */
public class CpuAdView extends FrameLayout {
    public CpuAdView(Context context, String adPlaceId, boolean darkMode, boolean autoPlay, CpuAdViewListener listener) {
        super(context);
    }

    public void onDestroy() {
    }

    public interface CpuAdViewListener {
        void onAdImpression();

        void onAdClick();
    }
}
