/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface ExpressResponse {
    View getExpressAdView();

    void setInteractionListener(ExpressInteractionListener listener);

    interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();
    }
}
