package com.zenralix.midevex.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A native ad's view: made when the ad loads, filled with the ad (bindCampaign) once it is placed
 * under an Activity.
 */
public abstract class BaseNativeAdView<T> extends FrameLayout {
    public BaseNativeAdView(Context context) {
        super(context);
    }

    public abstract void bindCampaign(Context context, T ad);

    public abstract void recycle();
}
