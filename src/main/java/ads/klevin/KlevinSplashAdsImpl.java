/*
 * Loads a Klevin splash through the SDK's static SplashAd.load and keeps the returned ad. The load
 * callback wires this instance as the ad's listener, and the SDK's show, fail, dismiss and click
 * events map to the base class's notify methods. Load errors and a bad placement id both go
 * through reportError. onRecycle detaches the listener and drops the ad.
 */
package ads.klevin;

import android.view.View;

import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.Ads.AdsType;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;

/**
 * A Klevin splash, placed as the SDK's splash view. Loads in the constructor like the
 * interstitial, and rejects a placement id that does not parse as a long with code 14004.
 */
public class KlevinSplashAdsImpl extends AbstractKlevinAd implements ViewAds, SplashAd.SplashAdListener {
    /**
     * Null until onAdLoad, after a failed parse, and again after onRecycle; getAdsView returns
     * null in each case.
     */
    public SplashAd splashAd;

    public KlevinSplashAdsImpl(AdsManager adsManager, UUID objectID, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderHandler, long expiryMillis) {
        super(adsManager.getApp(), objectID, page, placement, slotIndex, loaderHandler, expiryMillis);
        long adsId;
        // The SDK's position id is a long, so the string placement id must parse. For example,
        // "1234" becomes 1234L.
        try {
            adsId = Long.parseLong(placement.base.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            reportError(14004, "Klevin Splash Ad placementId format error!");
            // Returning here skips the load entirely, so no SDK callback ever follows.
            return;
        }
        SplashAd.load(new SplashAdRequest.Builder().setPosId(adsId).build(), new SplashAd.SplashAdLoadListener() {
            @Override
            public void onAdLoad(SplashAd ad) {
                splashAd = ad;
                // The listener is attached before notifyLoaded, so show and dismiss events already
                // route here.
                splashAd.setListener(KlevinSplashAdsImpl.this);
                // The load end time is recorded before the loader is told.
                loadEndTime = System.currentTimeMillis();
                notifyLoaded();
            }

            @Override
            public void onAdError(int error, String msg) {
                reportError(error, msg);
            }
        });
    }

    @Override
    public AdsType getAdsType() {
        return AdsType.SPLASH;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
    }

    @Override
    public void onRecycle() {
        // The base recycle runs first; then the SDK listener is cleared so later splash events no
        // longer reach this object.
        super.onRecycle();
        if (splashAd != null) {
            splashAd.setListener(null);
            splashAd = null;
        }
    }

    @Override
    public View getAdsView() {
        return splashAd == null ? null : splashAd.getSplashView();
    }

    @Override
    public void onSplashAdShow() {
        // The id is the identity-hash hex of splashAd, or null if it was already recycled.
        notifyShown(KlevinObjectIdProvider.get(splashAd));
    }

    @Override
    public void onSplashAdFailed(int code, String msg) {
        // Show failures use notifyShowError, kept apart from the load errors sent to reportError.
        notifyShowError(code, msg);
    }

    @Override
    public void onSplashAdDismissed() {
        notifyClosed();
    }

    @Override
    public void onSplashAdClick() {
        notifyClicked();
    }
}
