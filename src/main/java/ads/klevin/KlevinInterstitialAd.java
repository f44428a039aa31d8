/*
 * Express interstitial backed by the SDK's InterstitialAd. The constructor parses the placement id
 * and starts the load at once; on success it stores the ad and reports it loaded, and on failure
 * it reports the SDK error. show attaches this object as the ad's listener before showing, so
 * show, failure, dismissal and click callbacks become tracker events only from that point.
 * Recycling detaches the listener.
 */
package ads.klevin;

import android.app.Activity;
import android.content.Context;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;

import java.util.UUID;

import ads.core.Ads;
import ads.core.Ads.AdsType;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;

public class KlevinInterstitialAd extends AbstractKlevinAd implements FullscreenAds, InterstitialAd.InterstitialAdListener {

    public InterstitialAd interstitialAd;
    /**
     * The constructor overwrites this with the type the manager asked for.
     */
    public AdsType adsType = AdsType.EXT_INTERSTITIAL_EXPRESS;

    public KlevinInterstitialAd(Context context, UUID objectID, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderHandler, long expireTime, AdsType adsType) {
        super(context, objectID, page, placement, slotIndex, loaderHandler, expireTime);
        this.adsType = adsType;
        long adsId;
        try {
            // A non-numeric id stops construction after reporting 14004, so no request is made and
            // interstitialAd stays null.
            adsId = Long.parseLong(placement.base.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            reportError(14004, "Klevin Interstitial Ad placementId format error!");
            return;
        }
        InterstitialAdRequest interstitialAdRequest = new InterstitialAdRequest.Builder()
                .setPosId(adsId)
                .build();

        InterstitialAd.load(interstitialAdRequest, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoad(InterstitialAd ad) {
                interstitialAd = ad;
                // The load end time is wall-clock; notifyLoaded sets the expiry separately on the
                // elapsedRealtime clock.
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
        return adsType;
    }

    @Override
    public void onRecycle() {
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd = null;
        }
        super.onRecycle();
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> mideVexParams) {

    }

    @Override
    public void show(Activity activity) {
        // Does nothing if the ad never loaded or has been recycled.
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.setListener(this);
        interstitialAd.show();
    }

    @Override
    public void onInterstitialAdShow() {
        notifyShown(KlevinObjectIdProvider.get(interstitialAd));
    }

    @Override
    public void onInterstitialAdFailed(int code, String msg) {
        // A failure to show reaches the listener as a dismissal carrying the error extras.
        notifyShowError(code, msg);
    }

    @Override
    public void onInterstitialAdDismissed() {
        notifyClosed();
    }

    @Override
    public void onInterstitialAdClick() {
        notifyClicked();
    }
}
