/*
 * Turns numeric error codes from the TT SDK into the shared AdErrorCode enum, and packs a code
 * with an optional message into a map for callers that pass results around as key-value data. Both
 * methods are static and keep no state, so they can be called from anywhere in any order.
 */
package app.midevex.tt;

import java.util.HashMap;
import java.util.Map;

import ads.core2.AdErrorCode;

public class AdErrorMapper {
    /**
     * Builds a new HashMap on each call. The "message" key is present only when message is
     * non-null, so createResultMap(0, null) yields just {code=0}.
     */
    public static Map<String, Object> createResultMap(int code, String message) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", code);
        if (message != null)
            result.put("message", message);
        return result;
    }

    /**
     * Each listed code maps to one category, and several groups share a result: 101-103, 107-109
     * and 40024-40025 all give INVALID_SDK_VERSION. Any code not listed, such as -9 or 0, falls
     * through to INTERNAL_ERROR, which -1 also returns explicitly.
     */
    public static AdErrorCode toAdError(int ttErrorCode) {
        switch (ttErrorCode) {
            case -1 -> {
                return AdErrorCode.INTERNAL_ERROR;
            }
            case -2, -3, -4, -5, -6, -7 -> {
                return AdErrorCode.NETWORK_ERROR;
            }
            case -8 -> {
                return AdErrorCode.QUOTA_EXCEED;
            }
            case -10, -11, -12 -> {
                return AdErrorCode.EXPIRED;
            }
            case 40016 -> {
                return AdErrorCode.INVALID_APPLICATION;
            }
            case 101, 102, 103 -> {
                return AdErrorCode.INVALID_SDK_VERSION;
            }
            case 107, 108, 109 -> {
                return AdErrorCode.INVALID_SDK_VERSION;
            }
            case 40024, 40025 -> {
                return AdErrorCode.INVALID_SDK_VERSION;
            }
            case 40001, 40029 -> {
                return AdErrorCode.INVALID_ARGUMENTS;
            }
            case 40004, 40006, 40013, 40019, 40022 -> {
                return AdErrorCode.INVALID_PLACEMENT;
            }
            case 40021 -> {
                return AdErrorCode.INVALID_SIGNATURE;
            }
            case 40005, 40008 -> {
                return AdErrorCode.INVALID_SIZE;
            }
            case 40007 -> {
                return AdErrorCode.INVALID_BATCH_COUNT;
            }
            case 40009 -> {
                return AdErrorCode.INVALID_PLACEMENT;
            }
            case 40018 -> {
                return AdErrorCode.INVALID_APPLICATION;
            }
            case 40020 -> {
                return AdErrorCode.QUOTA_EXCEED;
            }
            case 40026 -> {
                return AdErrorCode.INTERNAL_ERROR;
            }
            case 50001 -> {
                return AdErrorCode.SERVER_ERROR;
            }
            case 60007 -> {
                return AdErrorCode.SERVER_ERROR;
            }
            case 20001 -> {
                return AdErrorCode.NOFILL;
            }
        }
        // Fallback for every unmatched code, so the method never returns null.
        return AdErrorCode.INTERNAL_ERROR;
    }
}
