// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mbridge.msdk.out.Campaign;

public class MBMediaView extends View {
    public MBMediaView(Context context) {
        super(context);
    }

    /** For layouts. */
    public MBMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty in this stub, so the view draws nothing, unlike the Mintegral view, which shows the
     * campaign's media.
     */
    public void setNativeAd(Campaign campaign) {
    }

    public void setIsAllowFullScreen(boolean allow) {
    }

    public void setAllowLoopPlay(boolean allow) {
    }

    public void setAllowVideoRefresh(boolean allow) {
    }

    public void setAllowScreenChange(boolean allow) {
    }

    public void setProgressVisibility(boolean visible) {
    }

    public void setSoundIndicatorVisibility(boolean visible) {
    }

    public void setVideoSoundOnOff(boolean on) {
    }

    public void setFullScreenViewBackgroundColor(int color) {
    }
}
