/*
 * Translates Klevin SDK error codes into the shared AdErrorCode set, and packs a code and message
 * into the extras map that goes with a failure. Several SDK codes share one generic code; 0 and
 * any code without a case map to INTERNAL_ERROR.
 */
package ads.klevin;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ads.core2.AdErrorCode;

public class KlevinErrorMapper {
    // maps a Klevin SDK error code to the generic ad error code
    public static AdErrorCode toErrorCode(int errCode) {
        // Cases fall through in groups. 14004, which the ads use for an unparsable placement id,
        // maps to INVALID_ARGUMENTS.
        switch (errCode) {
            case 0: {
                return AdErrorCode.INTERNAL_ERROR;
            }
            case 1101:
            case 1104: {
                return AdErrorCode.SERVER_ERROR;
            }
            case 1110:
            case 1111: {
                return AdErrorCode.INVALID_ARGUMENTS;
            }
            case 1113: {
                return AdErrorCode.INVALID_ARGUMENTS;
            }
            case 1207:
                return AdErrorCode.DEVICES_ABNORMAL;
            case 1250:
            case 1251: {
                return AdErrorCode.DEVICES_ABNORMAL;
            }
            case 5300:
            case 5301:
            case 5302:
                return AdErrorCode.MISS_HIT;
            case 5400:
            case 5402: {
                return AdErrorCode.QUOTA_EXCEED;
            }
            case 12001:
            case 12003:
                return AdErrorCode.INITIALIZATION_FAILED;
            case 12002:
                return AdErrorCode.INTERNAL_ERROR;

            case 13001:
            case 13003:
                return AdErrorCode.NETWORK_ERROR;
            case 13002:
                return AdErrorCode.TIMEOUT;

            case 14001:
            case 14002:
                return AdErrorCode.INITIALIZATION_FAILED;
            case 14004:
            case 14005:
            case 14006:
                return AdErrorCode.INVALID_ARGUMENTS;
            case 14007: {
                return AdErrorCode.INVALID_PLACEMENT;
            }
            case 14008:
            case 14009:
                return AdErrorCode.EXPIRED;

            case 15001:
                return AdErrorCode.SERVER_ERROR;
            case 15002:
            case 15003:
            case 15004:
            case 15005:
            case 15006:
            case 15007:
            case 15008: {
                return AdErrorCode.AD_DATA_ERROR;
            }
            case 15009:
                return AdErrorCode.THREAD_ERROR;
        }
        // Reached by any code without a case, such as 9999.
        return AdErrorCode.INTERNAL_ERROR;
    }

    /**
     * code is always present; message is added only when non-null and non-empty, so
     * buildExtras(1101, "") gives just {code=1101}. Each call returns a new mutable HashMap.
     */
    public static Map<String, Object> buildExtras(int code, String message) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("code", code);

        if (!TextUtils.isEmpty(message)) {
            extras.put("message", message);
        }
        return extras;
    }
}
