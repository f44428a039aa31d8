/*
 * Adapts the Baidu SDK reward video to FullscreenAds. The SDK object is made in the constructor
 * with this instance as its listener. Load results go to complete and fail, and show, click and
 * close go to the shared callbacks. onAttach takes the reward-verify listener from the attach
 * params, and onRewardVerify forwards the SDK's verdict to it.
 */
package ads.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;

/**
 * Loads at construction, or, for a bid (isBidding), with the offer's token in startLoad.
 */
public class BaiduRewardVideoAd extends AbstractBaiduAd implements FullscreenAds, RewardVideoAd.RewardVideoAdListener {
    public final RewardVideoAd rewardVideoAd;
    /**
     * Set in onAttach and may stay null when the params carry no REWARD_VERIFY entry;
     * onRewardVerify checks for that.
     */
    public AdsExtensions.RewardVerifyListener rewardVerifyListener;

    public BaiduRewardVideoAd(AdsManager context, UUID adsID, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement placement,
                              int sequence, AdsPageLoader.LoaderHandler listener, long timeout, String appId, boolean isBidding) {
        super(context.getApp(), adsID, adsPage, placement, sequence, listener, timeout, isBidding);
        rewardVideoAd = new RewardVideoAd(getContext(), placement.base.placementId, this);
        if (!isBidding) {
            rewardVideoAd.load();
        }
    }

    @Override
    public String getExtraParams() {
        return rewardVideoAd.getBiddingToken();
    }

    @Override
    public void startLoad(String id, int sequence, AdsPageLoader.LoaderHandler listener) {
        super.startLoad(id, sequence, listener);
        rewardVideoAd.loadBiddingAd(id);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.REWARD_VIDEO;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        // Whatever is stored under REWARD_VERIFY is cast to the listener type, and a missing entry
        // leaves the field null.
        rewardVerifyListener = (AdsExtensions.RewardVerifyListener) params.get(AdsExtensions.REWARD_VERIFY);
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.show();
    }

    @Override
    public void onAdLoaded() {
        complete(0);
    }

    @Override
    public void onAdFailed(int code, String message) {
        fail(code, message);
    }

    @Override
    public void onAdShow() {
        callbacks.fireShow();
    }

    @Override
    public void onAdClick() {
        callbacks.fireInteraction();
    }

    @Override
    public void onAdClose() {
        callbacks.fireDismiss();
    }

    @Override
    public void onRewardVerify(boolean verified) {
        // Without an attached listener, the verdict is dropped.
        if (rewardVerifyListener != null) {
            // Only the verified flag comes from the SDK; the other arguments are always passed as
            // zeros and empty strings.
            rewardVerifyListener.onRewardVerify(verified, 0, "", 0, "");
        }
    }
}
