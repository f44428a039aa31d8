/*
 * Wraps a vk SDK reward video. onAttach reads the optional reward verify listener from the params
 * and installs an SDK listener, show hands the Activity to the SDK, and onRecycle removes that
 * listener. Show, bar click and close always reach the callback. The placement's reward params
 * decide which extra events are logged as raw events by action: bar click, video completion and
 * verified reward. Every reward verification is passed to the reward listener when one is set, and
 * is logged with its amount and name.
 */
package ads.tt;

import android.app.Activity;
import android.text.TextUtils;

import com.bykv.vk.openvk.TTRdVsAd;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.Collections;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.tt2.AdBase;

/** A reward video loaded by the vk SDK; the SDK shows it. Its events are wired as ads.tt2.TtRewardVideoAd's. */
public class TtRewardVsAds extends AdBase implements FullscreenAds {
    public final TTRdVsAd ad;
    /**
     * Never null: a placement without reward params gets a new empty one, whose notify flags hold
     * the proto defaults.
     */
    public final MideVexProto.RewardParams rewardParams;
    /**
     * May be null, and then a verification is only logged. It is set anew on each onAttach.
     */
    public AdsExtensions.RewardVerifyListener rewardCallback;

    public TtRewardVsAds(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTRdVsAd ad) {
        super(adsManager, uuid, page, placement, loadTimestamp, Ads.AdsType.REWARD_VIDEO);
        this.ad = ad;
        rewardParams = placement.getRewardParams() != null ? placement.getRewardParams() : new MideVexProto.RewardParams();
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        rewardCallback = (AdsExtensions.RewardVerifyListener) params.get(AdsExtensions.REWARD_VERIFY);
        ad.setRewardAdInteractionListener(new TTRdVsAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                callback.onShow();
            }

            @Override
            public void onAdVideoBarClick() {
                callback.onClick();
                // The extra raw event is logged on top of the onClick above, and only when the
                // placement's flag asks for it.
                if (rewardParams.notifyClick) {
                    callback.onEvent(Collections.<String, Object>singletonMap("action", "click_video_bar"));
                }
            }

            @Override
            public void onVideoComplete() {
                if (rewardParams.notifyVideoComplete) {
                    callback.onEvent(Collections.<String, Object>singletonMap("action", "video_complete"));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String error) {
                if (rewardCallback != null) {
                    // The page's reward listener gets the SDK's values unchanged, before anything
                    // is logged.
                    rewardCallback.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, error);
                }
                AdsUtils.AdsLogBuilder logger = rawEventLogger("reward_verify");
                logger.put("reward_verify", rewardVerify);
                logger.put("reward_amount", rewardAmount);
                logger.put("reward_name", rewardName);
                // The error fields are logged only when both are present. For example, code 0 with
                // a message, or code 1 with empty text, logs neither field.
                if (!TextUtils.isEmpty(error) && errorCode != 0) {
                    logger.put("reward_error_code", errorCode);
                    logger.put("reward_error_message", error);
                }
                logger.report();
                // The raw reward_verify event needs both the placement flag and a granted reward.
                // A denied verification still appears in the log entry above.
                if (rewardParams.notifyRewardVerify && rewardVerify) {
                    callback.onEvent(Collections.<String, Object>singletonMap("action", "reward_verify"));
                }
            }

            @Override
            public void onAdClose() {
                callback.onDismiss();
                // The dismiss is fired first, then recycle runs the base onRecycle, which clears
                // the page's listener, and this class's override, which detaches the SDK listener.
                recycle();
            }
        });
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        ad.setRewardAdInteractionListener(null);
    }

    @Override
    public void show(Activity activity) {
        ad.showRdVideoVr(activity);
    }
}
