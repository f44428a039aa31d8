/*
 * Callback contract for a view-ad load: a loaded handle, an error message, show and interaction
 * events, and teardown.
 */
package ad.wrapper;

import ads.core.Ads;
import ads.core.AdsHandle;
import ads.core.ViewAds;

import kotlin.Metadata;

@Metadata
public interface AdCallback {
    void onAdInteraction(Ads ads);

    void onAdShow(Ads ads);

    void onDestroy();

    void onError(String error);

    void onLoadSuccess(AdsHandle<ViewAds> adsHandle);
}
