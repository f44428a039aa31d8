package ads.util;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.proto.nano.RTBProto;

import ads.core.Ads;
import app.ads.bidding.BaseBid;

/**
 * A GDT offer: from the RTB response (fromOffer), or made for a placement by the ad itself
 * (create, GdtAdsBase.initBidding). The ad that shows it reports the outcome.
 */
public class GdtBid extends BaseBid<RTBProto.GDTRTBOffer> {

    public GdtBid(String adsId, String adPageName, RTBProto.GDTRTBOffer payload) {
        super(Ads.AdsProvider.GDT, adsId, adPageName, payload);
    }

    /**
     * The price is in fen (ecpm * 100), and the placement's ecpm follows it. The preload count and
     * the floors are the SDK's bidding inputs; the offer keeps none of them.
     */
    public static GdtBid create(String adsId, String adPageName, MideVexProto.AdsPlacement placement, int minCpmFen, int preloadTotal, float gdtBidFloor, float bidFloorRatio) {
        RTBProto.GDTRTBOffer offer = new RTBProto.GDTRTBOffer();
        offer.baseOffer = new RTBProto.BaseRTBOffer();
        offer.baseOffer.placement = placement;
        offer.baseOffer.placement.base.ecpm = minCpmFen / 100;
        offer.baseOffer.price = minCpmFen;
        return new GdtBid(adsId, adPageName, offer);
    }

    public static GdtBid fromOffer(String adsId, String adPageName, RTBProto.GDTRTBOffer offer) {
        return new GdtBid(adsId, adPageName, offer);
    }

    @Override
    public RTBProto.BaseRTBOffer getOffer() {
        return payload.baseOffer;
    }
}
