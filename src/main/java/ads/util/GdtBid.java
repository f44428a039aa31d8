package ads.util;

import android.content.Context;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.proto.nano.RTBProto;

import ads.core.Ads;
import app.ads.bidding.BaseBid;
import app.ads.bidding.RtbProvider;

/**
 * A GDT offer: from the RTB response (fromOffer, isRtb), or made for a placement by the ad itself
 * (create, GdtAdsBase.initBidding). An RTB offer's outcome goes to the RTB server's auction result,
 * as BaiduBiddingAd's does; the other kind's goes to its listener, the ad.
 */
public class GdtBid extends BaseBid<RTBProto.GDTRTBOffer> {
    public boolean isRtb;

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
        GdtBid bid = new GdtBid(adsId, adPageName, offer);
        bid.isRtb = true;
        return bid;
    }

    /** A loss names the winner, its price scaled by 100, when it is known. */
    @Override
    public void notifyLose(Context context, BidResult reason, int winnerPrice, Ads.AdsProvider provider) {
        if (isRtb) {
            RTBProto.RTBAuctionResultRequest request = auctionResult(reason.value);
            if (provider != null) {
                request.winnerPrice = winnerPrice * 100;
                request.winnerProvider = provider.name;
            }
            RtbProvider.reportAuctionResult(request);
        } else {
            super.notifyLose(context, reason, winnerPrice, provider);
        }
    }

    /** A win is result 0 at this offer's own price. */
    @Override
    public void notifyWin(Context context) {
        if (isRtb) {
            RTBProto.RTBAuctionResultRequest request = auctionResult(0);
            request.winnerPrice = payload.baseOffer.price;
            request.winnerProvider = Ads.AdsProvider.GDT.name;
            RtbProvider.reportAuctionResult(request);
        } else {
            super.notifyWin(context);
        }
    }

    private RTBProto.RTBAuctionResultRequest auctionResult(int result) {
        RTBProto.RTBAuctionResultRequest request = new RTBProto.RTBAuctionResultRequest();
        request.adUnitId = getAdUnitId();
        request.bidToken = getBidToken();
        request.provider = getProvider().value;
        request.result = result;
        return request;
    }

    @Override
    public RTBProto.BaseRTBOffer getOffer() {
        return payload.baseOffer;
    }
}
