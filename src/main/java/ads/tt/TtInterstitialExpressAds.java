/*
 * Wraps an express interstitial from the vk SDK. Its click, show and dismiss are relayed to the
 * ad's callback by a listener installed in onAttach and removed in onRecycle. show asks the SDK to
 * display the ad over the given Activity. The second constructor lets subclasses reuse this wiring
 * under another ad type.
 */
package ads.tt;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.TTVfObject;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.tt2.AdBase;

/** An interstitial loaded by the vk SDK; the SDK shows it over the given Activity. */
public class TtInterstitialExpressAds extends AdBase implements FullscreenAds {
    public final TTVfObject ad;

    /**
     * Uses INTERSTITIAL_EXPRESS as the type. TtExtInterstitialExpressAds passes its own type
     * through the other constructor.
     */
    public TtInterstitialExpressAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTVfObject ad) {
        this(adsManager, uuid, page, placement, loadTimestamp, ad, Ads.AdsType.INTERSTITIAL_EXPRESS);
    }

    public TtInterstitialExpressAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTVfObject ad, Ads.AdsType adsType) {
        super(adsManager, uuid, page, placement, loadTimestamp, adsType);
        this.ad = ad;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        ad.setExpressInteractionListener(new TTVfObject.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // The view and interaction type the SDK passes are not used here, so every click
                // counts the same.
                callback.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                callback.onShow();
            }

            @Override
            public void onAdDismiss() {
                // Unlike the full-screen and reward videos, this class does not recycle the ad
                // when it is dismissed.
                callback.onDismiss();
            }
        });
    }

    @Override
    public void onRecycle() {
        // The base call clears the page's listener first; then the SDK listener is detached so
        // later SDK callbacks reach nothing of this ad.
        super.onRecycle();
        ad.setExpressInteractionListener(null);
    }

    @Override
    public void show(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }
}
