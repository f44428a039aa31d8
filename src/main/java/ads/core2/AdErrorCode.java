/*
 * Error codes for ad operations, each with a fixed integer value that valueOf(int) maps back to
 * its constant.
 */
package ads.core2;

/**
 * 广告错误代码
 */
public enum AdErrorCode {
    /**
     * 内部错误
     */
    INTERNAL_ERROR(-1),
    /**
     * 请求超时
     */
    TIMEOUT(1),
    /**
     * 无填充
     */
    NOFILL(2),
    /**
     * 参数错误
     */
    INVALID_ARGUMENTS(3),
    /**
     * 尝试加载不存在的广告位
     */
    INVALID_PLACEMENT(4),
    /**
     * 不合适的广告大小
     */
    INVALID_SIZE(5),
    /*
      超出广告批量
     */
    INVALID_BATCH_COUNT(6),
    /**
     * 非法应用
     */
    INVALID_APPLICATION(7),
    /**
     * 配额用尽
     */
    QUOTA_EXCEED(8),
    /**
     * 无效签名
     */
    INVALID_SIGNATURE(9),
    /**
     * 不兼容的SDK版本
     */
    INVALID_SDK_VERSION(10),
    /**
     * 网络错误
     */
    NETWORK_ERROR(11),
    /**
     * 服务器错误
     */
    SERVER_ERROR(12),
    /**
     * 广告渠道初始化失败
     */
    INITIALIZATION_FAILED(13),
    /**
     * 广告超时
     */
    EXPIRED(14),
    /**
     * 缓存未命中(无可用广告)
     */
    MISS_HIT(15),
    /**
     * 设备异常
     */
    DEVICES_ABNORMAL(16),

    AD_DATA_ERROR(17),

    /**
     * 线程错误
     */
    THREAD_ERROR(18),
    /**
     * 无法重复加载
     */
    DUPLICATE_LOADING_ERROR(19),
    /**
     * 该广告位对应的动态控制配置要求跳过该广告位
     */
    SKIPPED_BY_DYNAMIC_PLACEMENT(20),

    /**
     * 视频有误
     */
    MEDIA_ERROR(21);

    AdErrorCode(final int value) {
        this.value = value;
    }

    /**
     * All values are distinct, so the lookup below can match at most one constant.
     */
    public final int value;

    /**
     * 按数值查找错误代码，未知数值返回 INTERNAL_ERROR
     */
    public static AdErrorCode valueOf(int value) {
        // Linear scan over the constants. For example, 2 gives NOFILL, and an unlisted number such
        // as 99 falls back to INTERNAL_ERROR, the same result as its real value -1.
        for (AdErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return INTERNAL_ERROR;
    }
}
