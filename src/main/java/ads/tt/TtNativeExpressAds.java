/*
 * Wraps a vk SDK express ad that is placed in a layout. getAdsView returns the SDK's rendered
 * view. A listener set in onAttach relays click, show and dismiss to the ad's callback until
 * onRecycle detaches it. Banner and draw express ads extend this class, passing their own type
 * through the second constructor.
 */
package ads.tt;

import android.view.View;

import com.bykv.vk.openvk.TTVfObject;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.ViewAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.tt2.AdBase;

/** An express ad loaded by the vk SDK, placed as the SDK's express view. */
public class TtNativeExpressAds extends AdBase implements ViewAds {
    public final TTVfObject ad;

    public TtNativeExpressAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTVfObject ad) {
        // Uses NATIVE_EXPRESS as the type when the caller gives none.
        this(adsManager, uuid, page, placement, loadTimestamp, ad, Ads.AdsType.NATIVE_EXPRESS);
    }

    public TtNativeExpressAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTVfObject ad, Ads.AdsType adsType) {
        super(adsManager, uuid, page, placement, loadTimestamp, adsType);
        this.ad = ad;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        ad.setExpressInteractionListener(new TTVfObject.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                callback.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                callback.onShow();
            }

            @Override
            public void onAdDismiss() {
                // Dismissal is reported, but this class does not recycle the ad on it.
                callback.onDismiss();
            }
        });
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        ad.setExpressInteractionListener(null);
    }

    @Override
    public View getAdsView() {
        // Asks the SDK for the view on each call; this class keeps no reference to it. Its events
        // reach the callback only once onAttach has run.
        return ad.getExpressVfView();
    }
}
