/*
 * Maps an ad SDK failure message to one entry of ErrorCode, which pairs a numeric SDK code and a
 * message with the AdErrorCode reported upstream. fromMessage pulls a number out of the message
 * with parseErrorNumber and scans the enum for a matching code, falling back to INTERNAL_ERROR.
 */
package umeng.ads;

import android.text.TextUtils;

import ads.core2.AdErrorCode;

public class ErrorParser {

  public enum ErrorCode {
    INTERNAL_ERROR(-1, "未知错误", AdErrorCode.INTERNAL_ERROR),

    MEDIA_BAN_AREA(1000, "媒体不允许该地域", AdErrorCode.MEDIA_ERROR),
    MEDIA_BAN_DEVICE(1001, "媒体不允许该设备", AdErrorCode.DEVICES_ABNORMAL),
    MEDIA_BAN_TIME_RANGE(1002, " 媒体不允许的时间段", AdErrorCode.MEDIA_ERROR),
    DEVICE_TOO_MANY_AD_FILLED(1003, "设备广告填充次数达到上限", AdErrorCode.NOFILL),
    AD_FILL_INTERVAL_NOT_MATCH(1004, "广告填充时间间隔过短", AdErrorCode.NOFILL),
    APP_TOO_MANY_AD_FILLED(1005, "应用广告填充次数达到上限", AdErrorCode.NOFILL),
    INVALID_DEVICE_ID(1006, "无效的ID", AdErrorCode.INVALID_ARGUMENTS),
    MEDIA_CONTROL_IS_DISABLE(1007, "不允许媒体请求广告", AdErrorCode.MEDIA_ERROR),
    REQUEST_FORMAT_ERROR(1008, "请求编码错误", AdErrorCode.INTERNAL_ERROR),
    NO_RIGHT_AD_FOUND(1009, "未能找到合适的广告", AdErrorCode.NOFILL),

    BRAND_NOT_ALLOW_ADSLOT(1010, "不允许在此品牌机型请求该广告位", AdErrorCode.DEVICES_ABNORMAL),
    ANDROID_OSV_LT_7_NOT_TONGZHILAN(1011, "Android7以下版本没有通知栏广告", AdErrorCode.INVALID_APPLICATION),

    OSV_ERROR_FORMAT(1012, "Osv格式错误", AdErrorCode.AD_DATA_ERROR),
    REQ_TYPE_MISS(1013, "请求类型不匹配", AdErrorCode.INVALID_ARGUMENTS),
    MEDIA_BAN_SLOT(1014, "媒体不允许请求该广告位", AdErrorCode.MEDIA_ERROR),
    ;
    /**
     * Numeric code that fromMessage matches against; every entry has a different value, so at most
     * one entry matches.
     */
    public int errorCode;
    public String errorMsg;
    public AdErrorCode mideVexErrorCode;

    ErrorCode(int errorCode, String errorMsg, AdErrorCode mideVexErrorCode) {
      this.errorCode = errorCode;
      this.errorMsg = errorMsg;
      this.mideVexErrorCode = mideVexErrorCode;
    }
  }

  public static ErrorCode fromMessage(String message) {
    if (TextUtils.isEmpty(message)) {
      return ErrorCode.INTERNAL_ERROR;
    }

    int errorCode = parseErrorNumber(message);
    // A parse failure returns -1, which equals INTERNAL_ERROR's code, so that entry is returned
    // here rather than by the final fallback.
    for (ErrorCode code : ErrorCode.values()) {
      if (code.errorCode == errorCode) {
        return code;
      }
    }

    return ErrorCode.INTERNAL_ERROR;
  }

  // Takes the number after ':' in the second ','-separated part of the message
  public static int parseErrorNumber(String message) {
    String[] expl = message.split(",");
    if (expl.length < 2) {
      return -1;
    }
    // Example: "req,code:1009" splits into "req" and "code:1009", then into "code" and "1009",
    // giving 1009; any text after a second ':' is dropped.
    expl = expl[1].split(":");
    if (expl.length < 2) {
      return -1;
    }
    String valueStr = expl[1];
    try {
      return Integer.parseInt(valueStr);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return -1;
  }
}
