/*
 * Wraps the SDK's unified interstitial. The constructor builds it with this object as listener and
 * starts loading through load(), which subclasses override. Callbacks map onto the base class:
 * receive goes to notifyLoaded(0), no ad goes to onLoadFailed, and exposure, click and close go to
 * the event reporter. onRecycle clears the reporter's listener and destroys the SDK object.
 */
package ads.util;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;

public class GdtInterstitialAds extends GdtAdsBase implements FullscreenAds, UnifiedInterstitialADListener {
    public final UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAds(Activity activity, UUID id, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, boolean useBidding, GdtBid bid) {
        super(activity, id, page, placement, slotIndex, loaderCallback, loadTimeout, useBidding, bid);
        // This must be assigned before load() below, because subclasses override load() to use it.
        interstitialAD = new UnifiedInterstitialAD(activity, placement.base.placementId, this, getOfferToken());
        load();
    }

    public void load() {
        interstitialAD.loadAD();
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is ignored. The SDK object was created with the constructor's
        // activity.
        interstitialAD.show();
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.INTERSTITIAL_EXPRESS;
    }

    @Override
    public void onADReceive() {
        notifyLoaded(0);
    }

    @Override
    public void onNoAD(AdError error) {
        onLoadFailed(error);
    }

    @Override
    public void onADExposure() {
        eventReporter.fireShow();
    }

    @Override
    public void onADClicked() {
        eventReporter.fireInteraction();
    }

    @Override
    public void onADClosed() {
        eventReporter.fireDismiss();
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> adsParams) {
    }

    @Override
    public void onRecycle() {
        eventReporter.setListener(null);
        interstitialAD.destroy();
    }
}
