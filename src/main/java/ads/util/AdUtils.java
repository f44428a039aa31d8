/*
 * Stateless static helpers that turn native-ad SDK objects and config protos into values the app
 * uses: call-to-action checks and labels, video options, error maps and error codes, the download
 * confirm policy and an ad expiry time.
 */
package ads.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import ads.core2.AdErrorCode;

public class AdUtils {

    /**
     * App ads always return false, whatever their CTA text; other ads return true only when the
     * CTA text is neither null nor empty.
     */
    public static boolean hasCallToAction(NativeUnifiedADData nativeAd) {
        if (nativeAd.isAppAd()) return false;
        String ctaText = nativeAd.getCTAText();
        return !TextUtils.isEmpty(ctaText);
    }

    /**
     * Copies seven fields one to one from the config proto into the SDK builder; gdtVideoOption
     * must be non-null.
     */
    public static VideoOption buildVideoOption(MideVexProto.GDTVideoOption gdtVideoOption) {
        final VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
        videoOptionBuilder
                .setAutoPlayMuted(gdtVideoOption.autoPlayMuted)
                .setAutoPlayPolicy(gdtVideoOption.autoPlayPolicy)
                .setNeedProgressBar(gdtVideoOption.needProgressBar)
                .setNeedCoverImage(gdtVideoOption.needCoverImage)
                .setEnableDetailPage(gdtVideoOption.enableDetailPage)
                .setEnableUserControl(gdtVideoOption.enableUserControl)
                .setDetailPageMuted(gdtVideoOption.detailPageMuted);
        return videoOptionBuilder.build();
    }

    /**
     * The map always holds "code", and holds "message" only when the message is non-empty; for
     * example, code 5004 with an empty message gives {code=5004}.
     */
    public static Map<String, Object> buildErrorMap(AdError adError) {
        final Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("code", adError.getErrorCode());

        final String message = adError.getErrorMsg();
        if (!TextUtils.isEmpty(message)) {
            errorMap.put("message", message);
        }
        return errorMap;
    }

    /**
     * App ads get a label chosen by their status; non-app ads, and app ads with a status not
     * listed here, fall through to the CTA text, or to a fixed default label when that text is
     * empty.
     */
    public static String getActionText(NativeUnifiedADData nativeAd) {
        if (nativeAd.isAppAd()) {
            final int appStatus = nativeAd.getAppStatus();
            // Each status is matched with ==, so a value that combines bits, such as 5, matches no
            // branch and falls through to the CTA text.
            if (appStatus == 0) {
                return "下载";
            } else if (appStatus == 1) {
                return "启动";
            } else if (appStatus == 2) {
                return "更新";
            } else if (appStatus == 4) {
                // The progress value is shown as is; for example, 37 gives "37%".
                final int progress = nativeAd.getProgress();
                return progress + "%";
            } else if (appStatus == 8) {
                return "安装";
            } else if (appStatus == 16) {
                return "下载失败，重新下载";
            } else if (appStatus == 32) {
                return "继续下载";
            } else if (appStatus == 64) {
                return "下载";
            }
        }

        final String cta = nativeAd.getCTAText();
        return TextUtils.isEmpty(cta) ? "浏览" : cta;
    }

    /**
     * Only 0 and 2 are mapped directly; any other value, including 1, logs an error and returns
     * NOConfirm, the same result as 2.
     */
    public static DownAPPConfirmPolicy toDownAppConfirmPolicy(int downloadPolicy) {
        switch (downloadPolicy) {
            case 0:
                return DownAPPConfirmPolicy.Default;
            case 2:
                return DownAPPConfirmPolicy.NOConfirm;
        }

        Log.e("MideVex", "Unknown download policy: " + downloadPolicy);
        return DownAPPConfirmPolicy.NOConfirm;
    }

    // Ads expire 45 minutes after loading.
    public static long getExpirationTime() {
        // 45 * 60 * 1000 = 2,700,000 ms is added to elapsedRealtime, which counts from boot,
        // includes deep sleep and ignores wall-clock changes; callers must compare the result
        // against the same clock.
        return SystemClock.elapsedRealtime() + 45 * 60 * 1000;
    }

    /**
     * Groups SDK error codes into AdErrorCode values; any code not listed, such as 9999, gets
     * INTERNAL_ERROR, as do 2002 and 5043 to 5045.
     */
    public static AdErrorCode toErrorCode(AdError adError) {
        switch (adError.getErrorCode()) {
            case 2001:
            case 2003:
                return AdErrorCode.INITIALIZATION_FAILED;
            case 2002:
                return AdErrorCode.INTERNAL_ERROR;
            case 3001:
            case 3002:
            case 3003:
                return AdErrorCode.NETWORK_ERROR;
            case 4001:
            case 4004:
            case 4006:
            case 4008:
            case 4012:
            case 4014:
            case 4015:
            case 4016:
            case 5021:
                return AdErrorCode.INVALID_ARGUMENTS;
            case 4002:
            case 5006:
            case 5019:
                return AdErrorCode.INVALID_APPLICATION;
            case 4003:
            case 5010:
            case 5018:
                return AdErrorCode.INVALID_PLACEMENT;
            case 4005:
            case 4009:
                return AdErrorCode.INVALID_SIZE;
            case 4007:
            case 4013:
                return AdErrorCode.INVALID_SDK_VERSION;
            case 4011:
                return AdErrorCode.TIMEOUT;
            case 5001:
            case 5002:
            case 5003:
            case 5007:
            case 5008:
            case 5011:
            case 5022:
                return AdErrorCode.SERVER_ERROR;
            case 5004:
                return AdErrorCode.NOFILL;
            case 5005:
            case 5009:
            case 5013:
            case 5041:
                return AdErrorCode.QUOTA_EXCEED;
            case 5012:
            case 5042:
                return AdErrorCode.EXPIRED;
            case 5043:
            case 5044:
            case 5045:
                return AdErrorCode.INTERNAL_ERROR;
        }
        return AdErrorCode.INTERNAL_ERROR;
    }
}
