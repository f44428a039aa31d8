/*
 * Swaps the parent's load and show for the SDK's full-screen pair. The listener callbacks and
 * recycling stay as they are in GdtInterstitialAds.
 */
package ads.util;

import android.app.Activity;

import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.holder.AdsPageLoader.LoaderHandler;

/** GDT's full-screen video is its interstitial loaded and shown full screen. */
public class GdtFullScreenVideoAds extends GdtInterstitialAds {

    public GdtFullScreenVideoAds(Activity activity, UUID id, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, boolean useBidding, GdtBid bid) {
        super(activity, id, page, placement, slotIndex, loaderCallback, loadTimeout, useBidding, bid);
    }

    @Override
    public void load() {
        // The parent constructor calls load(), so this override is what runs at construction. It
        // uses only interstitialAD, which the parent assigns before that call.
        interstitialAD.loadFullScreenAD();
    }

    @Override
    public void show(Activity activity) {
        // Unlike the parent, this passes on the activity given to show().
        interstitialAD.showFullScreenAD(activity);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.FULLSCREEN_VIDEO;
    }
}
