/*
 * Rewarded video backed by the SDK's RewardAd. The constructor parses the placement id, builds a
 * request from the placement's Klevin reward settings or their defaults, and starts the load; the
 * outcome reaches the loader the same way as for the interstitial. onAttach takes optional finish
 * and reward-verify callbacks from the show params, and show attaches this object as the SDK
 * listener. A reward goes to the verify callback at most once per show, whether the SDK signals it
 * through onRewardVerify or onVideoComplete.
 */
package ads.klevin;

import android.app.Activity;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import java.util.UUID;

import ads.core.Ads;
import ads.core.Ads.AdsType;
import ads.core.AdsExtensions;
import ads.core.AdsExtensions.FinishCallback;
import ads.core.AdsExtensions.RewardVerifyListener;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;

public class KlevinRewardVideoAd extends AbstractKlevinAd implements FullscreenAds, RewardAd.RewardAdListener {
    public RewardAd rewardAd;
    public MideVexProto.RewardParams rewardParams;
    public FinishCallback adsConfigPlugin;
    public RewardVerifyListener adsTrackPlugin;
    /**
     * Reset by each show and set by whichever of onRewardVerify or onVideoComplete runs first.
     */
    private boolean rewardVerified;

    public KlevinRewardVideoAd(AdsManager context,UUID objectID, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderHandler, long expiryTime) {
        super(context.getApp(), objectID, page, placement, slotIndex, loaderHandler, expiryTime);
        long adsId;
        try {
            // A non-numeric id reports 14004 and returns before any request is built, leaving
            // rewardAd null.
            adsId = Long.parseLong(placement.base.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            reportError(14004, "Klevin RewardVideo Ad placementId format error!");
            return;
        }
        rewardParams = placement.getRewardParams();
        // Missing reward params, or params with no Klevin settings, fall back to a default-built
        // settings object.
        MideVexProto.KlevinRewardParams klevinRewardParams = rewardParams == null || rewardParams.klevinParams == null ? new MideVexProto.KlevinRewardParams() : rewardParams.klevinParams;
        RewardAdRequest.Builder requestBuilder = new RewardAdRequest.Builder()
                    .autoMute(klevinRewardParams.autoMute)
                    .setRewardTrigger(klevinRewardParams.rewardTrigger)
                    .setPosId(adsId);

        // A rewardTime of zero leaves the builder's own setting unchanged.
        if (klevinRewardParams.rewardTime != 0) {
            requestBuilder.setRewardTime(klevinRewardParams.rewardTime);
        }

        RewardAd.load(requestBuilder.build(), new RewardAd.RewardAdLoadListener() {
            @Override
            public void onAdLoad(RewardAd ad) {
                rewardAd = ad;
                loadEndTime = System.currentTimeMillis();
                notifyLoaded();
            }

            @Override
            public void onAdError(int error, String msg) {
                reportError(error, msg);
            }
        });
    }

    @Override
    public AdsType getAdsType() {
        return AdsType.REWARD_VIDEO;
    }


    @Override
    public void onAttach(AdsParams<? extends Ads> mideVexParams) {
        // Each value is null when the params do not carry that extension; the casts rely on the
        // types registered by KlevinAdsManager.
        adsConfigPlugin = (FinishCallback) mideVexParams.get(AdsExtensions.SKIP_VIDEO);
        adsTrackPlugin = (RewardVerifyListener) mideVexParams.get(AdsExtensions.REWARD_VERIFY);
    }

    @Override
    public void onRecycle() {
        if (rewardAd != null) {
            rewardAd.setListener(null);
            rewardAd = null;
        }
        super.onRecycle();
    }

    @Override
    public void show(Activity activity) {
        if (rewardAd == null) {
            return;
        }
        // Cleared before the listener is attached, so showing the same ad again can report its
        // reward again.
        rewardVerified = false;
        rewardAd.setListener(this);
        rewardAd.show();
    }

    @Override
    public void onRewardVerify() {
        if (!rewardVerified && adsTrackPlugin != null) {
            rewardVerified = true;
            // Reports the reward as verified, with zero or null for the other arguments.
            adsTrackPlugin.onRewardVerify(true, 0, null, 0, null);
        }
    }

    @Override
    public void onRewardSkippedVideo() {
    }

    @Override
    public void onRewardedAdShow() {
        notifyShown(KlevinObjectIdProvider.get(rewardAd));
    }

    @Override
    public void onRewardedAdFailed(int code, String msg) {
        notifyShowError(code, msg);
    }

    @Override
    public void onRewardedAdClosed() {
        // The finish hook runs before the generic close notification.
        if (adsConfigPlugin != null) {
            adsConfigPlugin.onFinish();
        }
        notifyClosed();
    }

    @Override
    public void onRewardedAdClick() {
        notifyClicked();
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
        // Uses the same guard as onRewardVerify, so a completed video counts as a reward even if
        // the SDK never called onRewardVerify.
        if (!rewardVerified && adsTrackPlugin != null) {
            rewardVerified = true;
            adsTrackPlugin.onRewardVerify(true, 0, null, 0, null);
        }
    }

    @Override
    public void onVideoError(int code, String msg) {
        // A playback error runs the same finish hook as a normal close, and then reports a show
        // error.
        if (adsConfigPlugin != null) {
            adsConfigPlugin.onFinish();
        }
        notifyShowError(code, msg);
    }
}
