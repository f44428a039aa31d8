/*
 * Adapts a TT rewarded video ad to the shared FullscreenAds interface. The constructor stores the
 * ad, takes the placement's reward settings and copies the ad's descriptive fields through
 * AdsUtils field accessors. onAttach then reads the skip and reward-verify listeners from the
 * attach parameters and installs interactionListener, which turns SDK events into callback calls,
 * optional onEvent maps and raw event logs. show hands the activity to the SDK, and closing the ad
 * calls recycle().
 */
package app.midevex.tt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.midevex.proto.nano.MideVexProto;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class TtRewardVideoAdapter extends TtBaseAdapter implements FullscreenAds {
    public final TTRewardVideoAd rewardVideoAd;
    public AdsExtensions.FinishCallback skipListener;
    public AdsExtensions.RewardVerifyListener rewardVerifyListener;
    public MideVexProto.RewardParams rewardParams;

    public TtRewardVideoAdapter(AdsManager adsManager, UUID placementId, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long loadTimestamp, TTRewardVideoAd ttRewardVideoAd) {
        super(adsManager, placementId, adsPage, adsPlacement, loadTimestamp, Ads.AdsType.REWARD_VIDEO);
        rewardVideoAd = ttRewardVideoAd;
        // A null reward-params object is replaced with a fresh default instance, so the notify
        // flag checks in interactionListener never read through null.
        rewardParams = adsPlacement.getRewardParams();
        if (rewardParams == null) {
            Log.e("MideVex", "RewardParams is null, using default");
            rewardParams = new MideVexProto.RewardParams();
        }
        loadAdInfo();
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        // Both listeners are optional, and the callbacks below skip either one when it is null.
        skipListener = (AdsExtensions.FinishCallback)params.get(AdsExtensions.SKIP_VIDEO);
        rewardVerifyListener = (AdsExtensions.RewardVerifyListener)params.get(AdsExtensions.REWARD_VERIFY);
        // The interaction listener is installed only here, so events are reported only for an ad
        // shown after onAttach. Interaction type 4 additionally gets a TtDownloadListener.
        rewardVideoAd.setRewardAdInteractionListener(interactionListener);
        if (rewardVideoAd.getInteractionType() == 4)
            rewardVideoAd.setDownloadListener(new TtDownloadListener(this));
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Detaches the listener so the SDK stops calling into this adapter once it has been
        // recycled.
        rewardVideoAd.setRewardAdInteractionListener(null);
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.showRewardVideoAd(activity);
    }

    public final TTRewardVideoAd.RewardAdInteractionListener interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            callback.onShow();
        }

        @Override
        public void onAdVideoBarClick() {
            callback.onClick();
            // onClick is always reported; the extra click_video_bar event goes out only when
            // notifyClick is set.
            if (rewardParams.notifyClick) {
                Map<String, Object> data = new HashMap<>();
                data.put("action", "click_video_bar");
                callback.onEvent(data);
            }
        }

        @Override
        public void onAdClose() {
            // onClose is reported before recycle() runs.
            callback.onClose();
            recycle();
        }

        @Override
        public void onVideoComplete() {
            if (rewardParams.notifyVideoComplete) {
                Map<String, Object> data = new HashMap<>();
                data.put("action", "video_complete");
                callback.onEvent(data);
            }
        }

        @Override
        public void onVideoError() {
            rawEventLogger("video_error").report();
        }

        // The caller's listener gets the SDK values unchanged before anything is logged. The error
        // code and message are logged only when both are present, so code 0 with a message logs
        // neither. The reward_verify event is sent only for a successful verification with
        // notifyRewardVerify set.
        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
            if (rewardVerifyListener != null)
                rewardVerifyListener.onRewardVerify(rewardVerify, rewardAmount, rewardName, code, msg);
            AdsUtils.AdsLogBuilder builder = rawEventLogger("reward_verify");
            builder.put("reward_verify", rewardVerify);
            builder.put("reward_amount", rewardAmount);
            builder.put("reward_name", rewardName);
            if (!TextUtils.isEmpty(msg) && code != 0) {
                builder.put("reward_error_code", code);
                builder.put("reward_error_message", msg);
            }
            builder.report();
            if (rewardParams.notifyRewardVerify && rewardVerify) {
                Map<String, Object> data = new HashMap<>();
                data.put("action", "reward_verify");
                callback.onEvent(data);
            }
        }

        @Override
        public void onSkippedVideo() {
            if (skipListener != null)
                skipListener.onFinish();
            rawEventLogger("tt_skip_video").report();
        }
    };

    /**
     * Uses the same field reads as the other adapters but starts from field "b". A JSON failure
     * leaves the app fields unchanged.
     */
    public final void loadAdInfo() {
        AdsUtils.FieldAccessor adObj = AdsUtils.wrap(rewardVideoAd).getField("b");
        title = adObj.getField("n").asString();
        iconUrl = adObj.getField("m").asString();
        description = adObj.getField("o").asString();
        logoUrl = adObj.getField("e").asString();
        imageUrl = adObj.getField("y").getField("h").asString();
        try {
            JSONObject jsonObject = new JSONObject(adObj.getField("ap").asString());
            appName = jsonObject.optString("app_name");
            appVersion = jsonObject.optString("app_version");
            developerName = jsonObject.optString("developer_name");
            packageName = jsonObject.optString("package_name");
        } catch (Throwable ignored) {
        }
    }
}
