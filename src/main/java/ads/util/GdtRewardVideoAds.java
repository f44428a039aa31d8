/*
 * Loads a reward video at construction and shows it over the activity given to show(). Callbacks
 * map load to notifyLoaded(0) and error to onLoadFailed. Show, click and close go to the event
 * reporter. The reward listener arrives through onAttach and is the only path by which a reward
 * reaches the caller. onRecycle drops it along with the reporter's listener.
 */
package ads.util;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;

public class GdtRewardVideoAds extends GdtAdsBase implements FullscreenAds, RewardVideoADListener {
    public final RewardVideoAD rewardVideoAD;
    /**
     * Null before onAttach and after onRecycle, and a reward that arrives while it is null is not
     * reported.
     */
    public AdsExtensions.RewardVerifyListener rewardVerifyListener;

    public GdtRewardVideoAds(AdsManager adsManager, UUID id, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, boolean useBidding, GdtBid bid) {
        super(adsManager.getApp(), id, page, placement, slotIndex, loaderCallback, loadTimeout, useBidding, bid);
        rewardVideoAD = new RewardVideoAD(getContext(), placement.base.placementId, this, getOfferToken());
        // Loading starts as soon as the object is constructed, with no separate load call.
        rewardVideoAD.loadAD();
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAD.showAD(activity);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.REWARD_VIDEO;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> adsParams) {
        // Replaces any listener set by an earlier attach with the value stored under
        // REWARD_VERIFY.
        rewardVerifyListener = (AdsExtensions.RewardVerifyListener) adsParams.get(AdsExtensions.REWARD_VERIFY);
    }

    @Override
    public void onADLoad() {
        notifyLoaded(0);
    }

    @Override
    public void onError(AdError error) {
        onLoadFailed(error);
    }

    @Override
    public void onADShow() {
        eventReporter.fireShow();
    }

    @Override
    public void onADClick() {
        eventReporter.fireInteraction();
    }

    /** GDT verifies the reward without an amount or a name. */
    @Override
    public void onReward(Map<String, Object> map) {
        if (rewardVerifyListener != null) {
            // The map is not read. Each call reports verified as true, with zeros and empty
            // strings in the other four arguments.
            rewardVerifyListener.onRewardVerify(true, 0, "", 0, "");
        }
    }

    @Override
    public void onADClose() {
        eventReporter.fireDismiss();
    }

    @Override
    public void onRecycle() {
        eventReporter.setListener(null);
        // Unlike the interstitial, no SDK object is destroyed here. Only the two listeners are
        // released.
        rewardVerifyListener = null;
    }
}
