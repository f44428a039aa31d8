/*
 * Puts a loaded view ad into a container. The container is emptied and hidden on show, error and
 * destroy, and on interaction when removeAfterInteraction is set. onLoadSuccess shows the
 * container before adding the view, and clearContainer removes every child, not only the ad view.
 */
package ad.wrapper;

import android.view.View;
import android.view.ViewGroup;

import app.signal2.ViewUtils;
import ads.core.Ads;
import ads.core.AdsHandle;
import ads.core.ViewAds;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ViewAdCallback implements AdCallback {
    public final ViewGroup container;
    public final boolean removeAfterInteraction;

    public ViewAdCallback(ViewGroup viewGroup, boolean removeAfterInteraction, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 defaults removeAfterInteraction to false; the container has no default and is
        // required.
        this(viewGroup, (mask & 2) != 0 ? false : removeAfterInteraction);
    }

    public ViewAdCallback(ViewGroup viewGroup, boolean removeAfterInteraction) {
        Intrinsics.checkNotNullParameter(viewGroup, "group");
        this.container = viewGroup;
        this.removeAfterInteraction = removeAfterInteraction;
    }

    @Override
    public void onLoadSuccess(AdsHandle<ViewAds> adsHandle) {
        View adsView;
        ViewAds viewAds = adsHandle != null ? adsHandle.get() : null;
        // A missing handle, ad or view leaves the container untouched.
        if (viewAds == null || (adsView = viewAds.getAdsView()) == null) {
            return;
        }
        ViewUtils.show(this.container);
        // Views are added without clearing first, so a second success adds a second view.
        addAdView(adsView);
    }

    @Override
    public void onAdInteraction(Ads ads) {
        if (this.removeAfterInteraction) {
            clearContainer();
        }
    }

    @Override
    public void onAdShow(Ads ads) {
        clearContainer();
    }

    public final void addAdView(View view) {
        this.container.addView(view);
    }

    public final void clearContainer() {
        this.container.removeAllViews();
        ViewUtils.hide(this.container);
    }

    @Override
    public void onError(String error) {
        clearContainer();
    }

    @Override
    public void onDestroy() {
        clearContainer();
    }
}
