/*
 * Wraps a vk SDK splash. getAdsView returns the SDK's splash view for placement, and a listener
 * set in onAttach relays the SDK's click, show and countdown end to the ad's callback. onRecycle
 * clears the page's listener through the base class, then detaches the SDK listener.
 */
package ads.tt;

import android.view.View;

import com.bykv.vk.openvk.TTSphVfObject;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.ViewAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.tt2.AdBase;

/** A splash loaded by the vk SDK, placed as the SDK's splash view. */
public class TtSplashExpressAds extends AdBase implements ViewAds {
    public final TTSphVfObject ad;

    public TtSplashExpressAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTSphVfObject ad) {
        super(adsManager, uuid, page, placement, loadTimestamp, Ads.AdsType.SPLASH);
        this.ad = ad;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        ad.setSplashInteractionListener(new TTSphVfObject.SplashInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // The view and type arguments are not used here.
                callback.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                callback.onShow();
            }

            // The countdown's end reports dismissal, then recycles.
            @Override
            public void onAdTimeOver() {
                callback.onDismiss();
                recycle();
            }
        });
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        ad.setSplashInteractionListener(null);
    }

    @Override
    public View getAdsView() {
        // No listener from this class is set before onAttach, so a splash shown earlier reports
        // neither show nor click.
        return ad.getSplashView();
    }
}
