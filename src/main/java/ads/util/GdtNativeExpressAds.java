/*
 * A native express ad built on the manager's application context, with a size chosen by the caller
 * rather than fixed.
 */
package ads.util;

import com.qq.e.ads.nativ.ADSize;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core2.AdsManager;

public class GdtNativeExpressAds extends GdtExpressAds implements ViewAds {

    public GdtNativeExpressAds(AdsManager adsManager, UUID id, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, ADSize adSize, boolean useBidding, GdtBid bid) {
        // adsManager.getApp() supplies the Context, so the load needs no activity.
        super(adsManager.getApp(), id, page, placement, slotIndex, loaderCallback, loadTimeout, adSize, useBidding, bid);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.NATIVE_EXPRESS;
    }
}
