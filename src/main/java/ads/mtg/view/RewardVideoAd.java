/*
 * Wraps an MBridge rewarded video unit as a FullscreenAds. The constructor picks the bidding
 * handler when a bid offer is given and the plain handler otherwise, wires the shared listener and
 * starts loading at once. The listener turns SDK callbacks into base-class load results and
 * callbackHolder events, emitting the optional click, completion and reward events only when the
 * placement's reward params ask for them. onAttach supplies the reward verify listener that
 * onAdClose later calls, and show plays through whichever handler was built. A close or a show
 * failure ends the ad with onDismiss followed by recycle.
 */
package ads.mtg.view;

import android.app.Activity;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;

public class RewardVideoAd extends MtgAdBase implements FullscreenAds {
    /**
     * Exactly one of these two handlers is non-null, fixed by the constructor depending on whether
     * a bid was passed; show relies on that.
     */
    public final MBRewardVideoHandler legacyHandler;
    public final MBBidRewardVideoHandler bidHandler;

    public final MideVexProto.RewardParams rewardParams;

    /**
     * Null until onAttach sets it; onAdClose skips the reward callback while it is null.
     */
    public AdsExtensions.RewardVerifyListener rewardListener;

    public final RewardVideoListener videoListener = new RewardVideoListener() {
        @Override
        public void onLoadSuccess(MBridgeIds mBridgeIds) {

        }

        @Override
        public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
            markLoaded(0L);
        }

        @Override
        public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
            failWithMessage(s);
        }

        @Override
        public void onAdShow(MBridgeIds mBridgeIds) {
            callbackHolder.onShow();
        }

        // A failed show is handled like a close, so the caller still gets a dismissal and the ad
        // is recycled.
        @Override
        public void onShowFail(MBridgeIds mBridgeIds, String s) {
            callbackHolder.onDismiss();
            recycle();
        }

        @Override
        public void onVideoAdClicked(MBridgeIds mBridgeIds) {
            callbackHolder.onAdClicked();
            if (rewardParams.notifyClick) {
                Map<String, Object> extraForCallback = new HashMap<>();
                extraForCallback.put("action", "click");
                callbackHolder.onEvent(extraForCallback);
            }
        }

        @Override
        public void onVideoComplete(MBridgeIds mBridgeIds) {
            if (rewardParams.notifyVideoComplete) {
                Map<String, Object> extraForCallback = new HashMap<>();
                extraForCallback.put("action", "video_complete");
                callbackHolder.onEvent(extraForCallback);
            }
        }

        @Override
        public void onEndcardShow(MBridgeIds mBridgeIds) {

        }

        @Override
        public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            // The SDK reports the amount as a string; anything that fails to parse, such as "ten"
            // or null, leaves 0, while "10" gives 10.
            int amount = 0;
            {
                try {
                    amount = Integer.parseInt(rewardInfo.getRewardAmount());
                } catch (Throwable ignore) {
                }
            }
            if (rewardListener != null) {
                rewardListener.onRewardVerify(rewardInfo.isCompleteView(), amount, rewardInfo.getRewardName(), 0, null);
            }
            AdsUtils.AdsLogBuilder logBuilder = rawEventLogger("reward_verify");
            logBuilder.put("reward_verify", rewardInfo.isCompleteView());
            logBuilder.put("reward_amount", amount);
            logBuilder.put("reward_name", rewardInfo.getRewardName());
            logBuilder.report();
            // The reward event needs both the placement flag and a complete view, while the log
            // above records every close regardless.
            if (rewardParams.notifyRewardVerify && rewardInfo.isCompleteView()) {
                Map<String, Object> extraForCallback = new HashMap<>();
                extraForCallback.put("action", "reward_verify");
                callbackHolder.onEvent(extraForCallback);
            }
            // Dismiss is sent before recycle, matching the show-failure path.
            callbackHolder.onDismiss();
            recycle();
        }
    };

    public RewardVideoAd(AdsManager manager, UUID uuid,
                  MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement,
                  int slotIndex, AdsPageLoader.LoaderHandler loader, long expectedPrice, MtgBidOffer bid) {
        super(manager.getApp(), uuid, page, placement, slotIndex, loader, expectedPrice, bid);
        rewardParams = placement.getRewardParams();
        MBRewardVideoHandler innerHandler;
        // The listener is attached before load or loadFromBid so no early callback is missed; a
        // bid loads from its token instead of a plain request.
        if (bid == null) {
            legacyHandler = innerHandler = new MBRewardVideoHandler(getContext(), placement.base.placementId,
                    rewardParams.mtgParams.unitId);
            bidHandler = null;

            if (rewardParams.mtgParams.muted) {
                innerHandler.playVideoMute(1);
            }
            if (rewardParams.mtgParams.rewardPlus) {
                innerHandler.setRewardPlus(true);
            }
            innerHandler.setRewardVideoListener(videoListener);
            innerHandler.load();
        } else {
            bidHandler = new MBBidRewardVideoHandler(getContext(), placement.base.placementId,
                    rewardParams.mtgParams.unitId);
            legacyHandler = null;

            if (rewardParams.mtgParams.muted) {
                bidHandler.playVideoMute(1);
            }
            if (rewardParams.mtgParams.rewardPlus) {
                bidHandler.setRewardPlus(true);
            }
            bidHandler.setRewardVideoListener(videoListener);
            bidHandler.loadFromBid(bid.getBidToken());
        }
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.REWARD_VIDEO;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> adsParams) {
        rewardListener = (AdsExtensions.RewardVerifyListener) adsParams.get(AdsExtensions.REWARD_VERIFY);
    }

    @Override
    public void show(Activity activity) {
        if (bidHandler != null) {
            bidHandler.showFromBid();
        } else if (legacyHandler != null) {
            legacyHandler.show();
        }
    }
}
