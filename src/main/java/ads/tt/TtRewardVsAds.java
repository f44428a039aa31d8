package ads.tt;

import android.app.Activity;

import com.bykv.vk.openvk.TTRdVsAd;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.tt2.AdBase;

/** A reward video loaded by the vk SDK; the SDK shows it. */
public class TtRewardVsAds extends AdBase implements FullscreenAds {
    public final TTRdVsAd ad;

    public TtRewardVsAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTRdVsAd ad) {
        super(adsManager, uuid, page, placement, loadTimestamp, Ads.AdsType.REWARD_VIDEO);
        this.ad = ad;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
    }

    @Override
    public void show(Activity activity) {
        ad.showRdVideoVr(activity);
    }
}
