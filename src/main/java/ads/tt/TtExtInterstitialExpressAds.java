package ads.tt;

import com.bykv.vk.openvk.TTVfObject;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core2.AdsManager;

/** The ext interstitial (an express or a full-screen native ad of the vk SDK), shown like an interstitial. */
public class TtExtInterstitialExpressAds extends TtInterstitialExpressAds {
    public TtExtInterstitialExpressAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTVfObject ad) {
        super(adsManager, uuid, page, placement, loadTimestamp, ad, Ads.AdsType.EXT_INTERSTITIAL_EXPRESS);
    }
}
