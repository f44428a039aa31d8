/*
 * Wraps a rewarded video ad. The constructor stores the SDK ad, reads the placement's reward
 * params (falling back to a new instance when none are set) and parses metadata. onAttach takes
 * the optional skip and reward callbacks from params and registers rewardListener, so the SDK
 * reports events only after attach. The listener forwards show, click and dismiss to the inherited
 * callback, and adds extra events when the reward params flags allow them. Close reports dismissal
 * and recycles, and onRecycle unregisters the listener.
 */
package ads.tt2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core.holder.AdsParams;

public class TtRewardVideoAd extends AdBase implements FullscreenAds {
    /**
     * These stay null until onAttach, and stay null if params lacked them. The listener checks
     * both before use.
     */
    public AdsExtensions.FinishCallback skipCallback;
    public AdsExtensions.RewardVerifyListener rewardCallback;
    public MideVexProto.RewardParams rewardParams;

    public final TTRewardVideoAd rewardVideoAd;

    public TtRewardVideoAd(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, TTRewardVideoAd rewardVideoAd) {
        super(adsManager, uuid, page, placement, loadTimestamp, Ads.AdsType.REWARD_VIDEO);
        this.rewardVideoAd = rewardVideoAd;
        rewardParams = placement.getRewardParams();
        // The fallback keeps the later flag reads in the listener from failing on a null
        // rewardParams.
        if (rewardParams == null) {
            Log.e("MideVex", "RewardParams is null, using default");
            rewardParams = new MideVexProto.RewardParams();
        }
        parseMetadata();
    }

    @Override
    public void onAttach(@NonNull AdsParams<? extends Ads> params) {
        skipCallback = (AdsExtensions.FinishCallback) params.get(AdsExtensions.SKIP_VIDEO);
        rewardCallback = (AdsExtensions.RewardVerifyListener) params.get(AdsExtensions.REWARD_VERIFY);
        rewardVideoAd.setRewardAdInteractionListener(rewardListener);
        // The download listener is attached only for download-type ads.
        if (rewardVideoAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            rewardVideoAd.setDownloadListener(new TtDownloadListener(this));
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Clearing the listener stops the SDK from calling into this object after recycling.
        rewardVideoAd.setRewardAdInteractionListener(null);
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.showRewardVideoAd(activity);
    }

    public final TTRewardVideoAd.RewardAdInteractionListener rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            callback.onShow();
        }

        @Override
        public void onAdVideoBarClick() {
            callback.onClick();
            // onClick is always reported. The extra "click_video_bar" event is sent only when
            // notifyClick is set.
            if (rewardParams.notifyClick) {
                Map<String, Object> info = new HashMap<>();
                info.put("action", "click_video_bar");
                callback.onEvent(info);
            }
        }

        @Override
        public void onAdClose() {
            callback.onDismiss();
            // Dismissal is reported first, then recycle runs, which through onRecycle detaches
            // this listener.
            recycle();
        }

        @Override
        public void onVideoComplete() {
            if (rewardParams.notifyVideoComplete) {
                Map<String, Object> info = new HashMap<>();
                info.put("action", "video_complete");
                callback.onEvent(info);
            }
        }

        @Override
        public void onVideoError() {
            // A video error is only logged and does not reach the callback.
            rawEventLogger(
                    "video_error")
                    .report();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String error) {
            if (rewardCallback != null) {
                rewardCallback.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, error);
            }
            AdsUtils.AdsLogBuilder logger = rawEventLogger("reward_verify");
            logger.put("reward_verify", rewardVerify);
            logger.put("reward_amount", rewardAmount);
            logger.put("reward_name", rewardName);
            // The error fields are logged only when both a non-empty message and a non-zero code
            // are present. For example, code 0 with a message logs neither.
            if (!TextUtils.isEmpty(error) && errorCode != 0) {
                logger.put("reward_error_code", errorCode);
                logger.put("reward_error_message", error);
            }
            logger.report();
            // The "reward_verify" event needs both the notify flag and a successful verification.
            // The log above is written in every case.
            if (rewardParams.notifyRewardVerify && rewardVerify) {
                Map<String, Object> info = new HashMap<>();
                info.put("action", "reward_verify");
                callback.onEvent(info);
            }
        }

        @Override
        public void onSkippedVideo() {
            if (skipCallback != null) {
                skipCallback.onFinish();
            }
            rawEventLogger(
                    "tt_skip_video")
                    .report();
        }
    };

    /**
     * 解析广告信息
     */
    public final void parseMetadata() {
        // Unlike the native and splash ads, the metadata object here comes from field "b", and the
        // app JSON is read from "aG".
        AdsUtils.FieldAccessor data = AdsUtils.wrap(rewardVideoAd).getField("b");
        iconUrl = data.getField("m").asString();
        title = data.getField("n").asString();
        description = data.getField("o").asString();
        actionText = data.getField("e").asString();
        ArrayList<?> images = data.getField("i").castTo(ArrayList.class);
        if (images != null && images.size() > 0) {
            imageUrl = AdsUtils.wrap(images.get(0)).getField("a").asString();
        }
        try {
            JSONObject jsonObject = new JSONObject(data.getField("aG").asString());
            appName = jsonObject.optString("app_name");
            appVersion = jsonObject.optString("app_version");
            developerName = jsonObject.optString("developer_name");
            packageName = jsonObject.optString("package_name");
        } catch (Throwable ignored) {
        }
    }
}
