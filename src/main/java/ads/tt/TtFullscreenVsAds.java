/*
 * Wraps a full-screen video already loaded by the vk SDK. onAttach installs a listener that turns
 * the SDK's show, bar click and close into the ad's callback events, and show hands the Activity
 * to the SDK. onRecycle first lets the base class drop the page's listener, then detaches the SDK
 * listener.
 */
package ads.tt;

import android.app.Activity;

import com.bykv.vk.openvk.TTFullScreenVsAd;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.tt2.AdBase;

/** A full-screen video loaded by the vk SDK; the SDK shows it. */
public class TtFullscreenVsAds extends AdBase implements FullscreenAds {
    public final TTFullScreenVsAd ad;

    public TtFullscreenVsAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTFullScreenVsAd ad) {
        super(adsManager, uuid, page, placement, loadTimestamp, Ads.AdsType.FULLSCREEN_VIDEO);
        this.ad = ad;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        // This class sets no listener before onAttach, so a video shown before attaching reports
        // none of its events.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVsAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                callback.onShow();
            }

            @Override
            public void onAdVideoBarClick() {
                callback.onClick();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                callback.onDismiss();
                // Recycling comes after the dismiss event, so the dismiss still reaches the page's
                // listener before onRecycle clears it.
                recycle();
            }
        });
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        ad.setFullScreenVideoAdInteractionListener(null);
    }

    @Override
    public void show(Activity activity) {
        ad.showFullVideoVs(activity);
    }
}
