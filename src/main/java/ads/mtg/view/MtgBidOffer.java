package ads.mtg.view;

import com.zenralix.midevex.proto.nano.RTBProto;

import ads.core.Ads;
import app.ads.bidding.BaseBid;

/** An MTG offer from the RTB auction: the ad loads with its bid token. */
public class MtgBidOffer extends BaseBid<RTBProto.BaseRTBOffer> {
    public MtgBidOffer(String adUnitId, String bidToken, RTBProto.BaseRTBOffer offer) {
        super(Ads.AdsProvider.MTG, adUnitId, bidToken, offer);
    }

    @Override
    public RTBProto.BaseRTBOffer getOffer() {
        return payload;
    }
}
