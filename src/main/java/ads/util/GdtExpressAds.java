/*
 * The constructor requests a single ad, with this object as the SDK listener, and keeps the one
 * view the SDK returns. A successful load goes to notifyLoaded(0) and a failed one to
 * onLoadFailed. Exposure, click and close go to the event reporter. onRecycle detaches the
 * reporter's listener and destroys the view. Subclasses supply only the size and the type, and may
 * override onADClosed.
 */
package ads.util;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.List;
import java.util.UUID;

import ads.core.Ads;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;

/**
 * The GDT formats shown as one express view (native, draw, banner, ext interstitial): loaded at
 * construction.
 */
public abstract class GdtExpressAds extends GdtAdsBase implements NativeExpressAD.NativeExpressADListener {
    /**
     * Null until onADLoaded runs, so getAdsView returns null before a load succeeds.
     */
    public NativeExpressADView adView;

    public GdtExpressAds(Context context, UUID id, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, ADSize adSize, boolean useBidding, GdtBid bid) {
        super(context, id, page, placement, slotIndex, loaderCallback, loadTimeout, useBidding, bid);
        // loadAD(1) asks for one ad. The NativeExpressAD is not kept, so only its listener
        // callbacks reach this object.
        new NativeExpressAD(context, adSize, placement.base.placementId, this, getOfferToken()).loadAD(1);
    }

    public View getAdsView() {
        return adView;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // Only the first view is taken, matching the count of one requested in the constructor.
        adView = views.get(0);
        // render() is called before notifyLoaded, so the view is already rendering when the load
        // is reported.
        adView.render();
        notifyLoaded(0);
    }

    @Override
    public void onNoAD(AdError error) {
        onLoadFailed(error);
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        eventReporter.fireShow();
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        eventReporter.fireInteraction();
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        eventReporter.fireDismiss();
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> adsParams) {
    }

    @Override
    public void onRecycle() {
        eventReporter.setListener(null);
        // adView stays null when no ad was loaded, and then there is nothing to destroy.
        if (adView != null) {
            adView.destroy();
        }
    }
}
