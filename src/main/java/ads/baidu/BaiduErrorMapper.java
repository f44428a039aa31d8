package ads.baidu;

import java.util.HashMap;
import java.util.Map;

import ads.core2.AdErrorCode;

/**
 * The program carries no table of the Baidu SDK's error codes: every code is reported as an
 * internal error, with the SDK's code and message in the details.
 */
public class BaiduErrorMapper {

    public static AdErrorCode mapErrorCode(int errorCode) {
        return AdErrorCode.INTERNAL_ERROR;
    }

    public static Map<String, Object> buildErrorDetails(int errorCode, String message) {
        final Map<String, Object> details = new HashMap<>();
        details.put("code", errorCode);
        details.put("message", message);
        return details;
    }
}
