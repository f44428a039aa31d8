/*
 * Wraps a Baidu RTB offer as a bid, in two kinds. createFromRtb marks a server-side bid and holds
 * the ad it will load. createFromPlacement builds a local offer from a placement and price, with
 * isRtb false. The flag steers every override. RTB bids report wins and losses through RtbProvider
 * and start their ad in showIfRtb. Placement bids fall back to BaseBid, and in forwardResult they
 * post their offer and skip their slot.
 */
package ads.baidu;

import android.content.Context;

import com.zenralix.midevex.proto.nano.RTBProto;
import com.zenralix.midevex.proto.nano.MideVexProto;

import ads.core.Ads;
import ads.core2.AdErrorCode;
import app.ads.bidding.BaseBid;
import app.ads.bidding.RtbProvider;
import ads.core.holder.AdsPageLoader;

public class BaiduBiddingAd extends BaseBid<RTBProto.BaiduRTBOffer> {
    /**
     * True for server-side offers; it chooses the reporting and forwarding path in every override.
     */
    public boolean isRtb;
    /**
     * Ad to load when the bid is shown; only createFromRtb sets it.
     */
    public AbstractBaiduAd ad;

    public BaiduBiddingAd(String adsId, String adPageName, RTBProto.BaiduRTBOffer payload) {
        super(Ads.AdsProvider.BAIDU, adsId, adPageName, payload);
    }

    public static BaiduBiddingAd createFromPlacement(String adsId, String adPageName, MideVexProto.AdsPlacement placement, int ecpm, int rank, float width, float height) {
        RTBProto.BaiduRTBOffer payload = new RTBProto.BaiduRTBOffer();
        payload.base = new RTBProto.BaseRTBOffer();
        payload.base.placement = placement;
        // Writes into the given placement: its ecpm becomes price / 100 in integer division, so
        // 1250 gives 12, while the offer keeps the full 1250 as its price.
        payload.base.placement.base.ecpm = ecpm / 100;
        payload.base.price = ecpm;
        payload.base.rank = rank;
        payload.base.width = width;
        payload.base.height = height;
        final BaiduBiddingAd biddingAd = new BaiduBiddingAd(adsId, adPageName, payload);
        biddingAd.isRtb = false;
        return biddingAd;
    }

    public static BaiduBiddingAd createFromRtb(String adsId, String adPageName, RTBProto.BaiduRTBOffer offer, AbstractBaiduAd ad) {
        final BaiduBiddingAd biddingAd = new BaiduBiddingAd(adsId, adPageName, offer);
        biddingAd.isRtb = true;
        biddingAd.ad = ad;
        return biddingAd;
    }

    @Override
    public RTBProto.BaseRTBOffer getOffer() {
        return payload.base;
    }

    @Override
    public void forwardResult(AdsPageLoader.LoaderHandler dest, int localFactorySequence, Ads ads
    ) {
        if (isRtb) {
            super.forwardResult(dest, localFactorySequence, ads);
        } else {
            // Instead of a normal load, the offer goes to the loader and the slot is marked
            // skipped for a dynamic placement.
            dest.postOffer(Ads.AdsProvider.BAIDU, getPayload().base, ads);
            dest.postSlotSkip(localFactorySequence, AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
        }
    }

    @Override
    public void notifyLose(Context context, BidResult reason, int winnerPrice, Ads.AdsProvider provider) {
        if (isRtb) {
            final RTBProto.RTBAuctionResultRequest lossRequest = new RTBProto.RTBAuctionResultRequest();
            lossRequest.adUnitId = getAdUnitId();
            lossRequest.bidToken = getBidToken();
            lossRequest.provider = getProvider().value;
            lossRequest.result = reason.value;
            // Winner fields are filled only when a winning provider is known; the price is scaled
            // by 100, so 35 becomes 3500.
            if (provider != null) {
                lossRequest.winnerPrice = winnerPrice * 100;
                lossRequest.winnerProvider = provider.name;
            }
            lossRequest.setBaiduOffer(getPayload());
            RtbProvider.reportAuctionResult(lossRequest);
        } else {
            super.notifyLose(context, reason, winnerPrice, provider);
        }
    }

    @Override
    public void notifyWin(Context context) {
        if (isRtb) {
            final RTBProto.RTBAuctionResultRequest winRequest = new RTBProto.RTBAuctionResultRequest();
            winRequest.adUnitId = getAdUnitId();
            winRequest.bidToken = getBidToken();
            winRequest.provider = getProvider().value;
            // Result 0 marks a win; the winner price is the offer price as stored, without
            // scaling.
            winRequest.result = 0;
            winRequest.winnerPrice = getPayload().base.price;
            winRequest.winnerProvider = Ads.AdsProvider.BAIDU.name;
            winRequest.setBaiduOffer(getPayload());
            RtbProvider.reportAuctionResult(winRequest);
        } else {
            super.notifyWin(context);
        }
    }

    public boolean showIfRtb(int sequence, AdsPageLoader.LoaderHandler listener) {
        // RTB bids attach themselves to their ad and start its load with the offer token;
        // placement bids return false, and fetchAd passes that on as a failed fetch.
        if (isRtb) {
            ad.attachBidding(this);
            ad.startLoad(payload.token, sequence, listener);
            return true;
        }
        return false;
    }
}
