/*
 * A GDT express ad that reports itself as a banner. All its other behavior comes from
 * GdtExpressAds, given the size set here.
 */
package ads.util;

import android.app.Activity;

import com.qq.e.ads.nativ.ADSize;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;

public class GdtBannerAds extends GdtExpressAds implements ViewAds {

    /** Full width (-1), as high as the ad needs (-2). */
    public GdtBannerAds(Activity context, UUID id, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, boolean useBidding, GdtBid bid) {
        // The loader handler, timeout, bidding flag and bid are passed on unchanged; only the size
        // is chosen here.
        super(context, id, page, placement, slotIndex, loaderCallback, loadTimeout, new ADSize(-1, -2), useBidding, bid);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.BANNER_EXPRESS;
    }
}
