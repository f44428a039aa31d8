/*
 * Ad callback tied to one FreCameraResultListActivity. The show and interaction events only check
 * their argument. Dismissal recycles the ad and then asks the activity to clear its banner
 * container through closeAdView.
 */
package com.ralrarel.server.ctshost.function.camera;

import ads.core.Ads;
import ads.core.AdsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdDismissListener implements AdsCallback {
    public final FreCameraResultListActivity activity;

    public AdDismissListener(FreCameraResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow(Ads ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
    }

    @Override
    public void onAdInteraction(Ads ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
    }

    @Override
    public void onAdDismiss(Ads ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        ads.recycle();
        activity.closeAdView();
    }
}
