/*
 * Ad callback that ignores show and interaction events and recycles the ad once it is dismissed;
 * FreFragmentInformationFlowAdLoader registers one on each fragment ad it loads.
 */
package com.ralrarel.server.ctshost.function.ads;

import ads.core.Ads;
import ads.core.AdsCallback;

final class AdDismissCallbackAdapter
        implements AdsCallback {

    @Override
    public void onAdShow(Ads ads) {

    }

    @Override
    public void onAdInteraction(Ads ads) {

    }

    @Override
    public void onAdDismiss(Ads ads) {
        // A NullPointerException thrown by recycle is printed and swallowed, so it never reaches
        // the caller.
        try {
            ads.recycle();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
