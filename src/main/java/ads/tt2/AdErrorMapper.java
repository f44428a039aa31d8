/*
 * Maps integer error codes from the ad SDK onto the shared AdErrorCode categories, and packs a
 * code with an optional message into a result map. The two static methods are independent:
 * buildResultMap only copies its arguments into a new map, and toErrorCode only switches on the
 * code.
 */
package ads.tt2;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import ads.core2.AdErrorCode;

public class AdErrorMapper {
    /**
     * Each call returns a new HashMap. The "message" key is present only when message is non-null,
     * so readers must test for a missing key rather than a null value. Example: (20001, null)
     * gives {code=20001}.
     */
    public static Map<String, Object> buildResultMap(int code, @Nullable String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        if (message != null) {
            map.put("message", message);
        }
        return map;
    }

    /**
     * Many codes share one category. Any code not listed, including 0, reaches the default branch,
     * so the result is never null.
     */
    public static AdErrorCode toErrorCode(int code) {
        switch (code) {
            case 20001:
                return AdErrorCode.NOFILL;

            case 40018:
                return AdErrorCode.INVALID_APPLICATION;

            case 40005:
            case 40008:
                return AdErrorCode.INVALID_SIZE;

            case 107:
            case 108:
            case 109:
            case 40025:
                return AdErrorCode.INVALID_SDK_VERSION;

            case -1:
                return AdErrorCode.INTERNAL_ERROR;

            case -2:
            case -3:
            case -4:
            case -5:
            case -6:
            case -7:
                return AdErrorCode.NETWORK_ERROR;

            case -8:
                return AdErrorCode.QUOTA_EXCEED;

            case 40001:
            case 40029:
                return AdErrorCode.INVALID_ARGUMENTS;

            case 40016:
                return AdErrorCode.INVALID_APPLICATION;

            case 60007:
            case 50001:
                return AdErrorCode.SERVER_ERROR;

            case -10:
            case -11:
            case -12:
                return AdErrorCode.EXPIRED;

            case 101:
            case 102:
            case 103:
                return AdErrorCode.INVALID_SDK_VERSION;

            case 40004:
            case 40006:
            case 40009:
            case 40013:
            case 40019:
            case 40022:
                return AdErrorCode.INVALID_PLACEMENT;

            case 40007:
                return AdErrorCode.INVALID_BATCH_COUNT;

            case 40020:
                return AdErrorCode.QUOTA_EXCEED;

            case 40026:
                return AdErrorCode.INTERNAL_ERROR;

            case 40021:
                return AdErrorCode.INVALID_SIGNATURE;

            case 40024:
                return AdErrorCode.INVALID_SDK_VERSION;

            // Unknown codes are grouped with the explicit INTERNAL_ERROR cases, so callers cannot
            // tell them apart from codes mapped on purpose.
            default:
                return AdErrorCode.INTERNAL_ERROR;
        }
    }
}
