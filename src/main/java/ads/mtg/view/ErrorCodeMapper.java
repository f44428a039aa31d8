/*
 * Classifies an ad SDK failure message into an AdErrorCode by checking it against groups of known
 * messages in a fixed order, with INTERNAL_ERROR as the fallback.
 */
package ads.mtg.view;

import ads.core2.AdErrorCode;

public class ErrorCodeMapper {
    /**
     * Each test asks whether s is contained in a known message, not the reverse, so a fragment
     * also matches: "NO_ADS" lies inside "NO_ADS_SOURCE" and yields NOFILL, and an empty string
     * matches the first group. A null s throws NullPointerException from String.contains.
     */
    public static AdErrorCode toErrorCode(String s) {
        if ("EXCEPTION_RETURN_EMPTY".contains(s) ||
                "NO_ADS_SOURCE".contains(s) ||
                "data load failed, errorMsg is load no ad".contains(s)) {
            return AdErrorCode.NOFILL;
        }
        if ("EXCEPTION_SIGN_ERROR".contains(s) ||
                "EXCEPTION_UNIT_NOT_FOUND".contains(s) ||
                "EXCEPTION_UNIT_ID_EMPTY".contains(s) ||
                "EXCEPTION_UNIT_NOT_FOUND_IN_APP".contains(s) ||
                "EXCEPTION_UNIT_ADTYPE_ERROR".contains(s) ||
                "EXCEPTION_APP_ID_EMPTY".contains(s) ||
                "EXCEPTION_APP_NOT_FOUND".contains(s) ||
                "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT".contains(s) ||
                "EXCEPTION_UNIT_BIDDING_TYPE_ERROR".contains(s)) {
            return AdErrorCode.INVALID_ARGUMENTS;
        }
        if ("EXCEPTION_TIMEOUT".contains(s) ||
                "resource load timeout".contains(s)) {
            return AdErrorCode.TIMEOUT;
        }
        if ("EXCEPTION_IV_RECALLNET_INVALIDATE".contains(s)) {
            return AdErrorCode.INITIALIZATION_FAILED;
        }
        if ("EXCEPTION_SERVICE_REQUEST_OS_VERSION_REQUIRED".contains(s)) {
            return AdErrorCode.INVALID_PLACEMENT;
        }
        // Order matters: "data load failed" alone already matches the NOFILL group above, so it
        // never reaches this AD_DATA_ERROR group.
        if ("data load failed, errorMsg is No video campaign".contains(s) ||
                "data save failed".contains(s) ||
                "content write failed".contains(s) ||
                "file is not effective".contains(s) ||
                "MD5 check failed".contains(s)) {
            return AdErrorCode.AD_DATA_ERROR;
        }
        if ("data load failed, errorMsg is Network error,please check".contains(s)) {
            return AdErrorCode.NETWORK_ERROR;
        }
        if ("data load failed, errorMsg is The server returns an exception".contains(s)) {
            return AdErrorCode.SERVER_ERROR;
        }
        if ("CURRENT_UNIT_IS_LOADING".contains(s)) {
            return AdErrorCode.DUPLICATE_LOADING_ERROR;
        }
        return AdErrorCode.INTERNAL_ERROR;
    }
}
