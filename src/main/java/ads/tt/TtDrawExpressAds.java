package ads.tt;

import com.bykv.vk.openvk.TTVfObject;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core2.AdsManager;

/** A draw (feed video) express ad loaded by the vk SDK, placed as the SDK's express view. */
public class TtDrawExpressAds extends TtNativeExpressAds {
    public TtDrawExpressAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTVfObject ad) {
        super(adsManager, uuid, page, placement, loadTimestamp, ad, Ads.AdsType.DRAW_EXPRESS);
    }
}
