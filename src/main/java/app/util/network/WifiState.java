/*
 * Lists the Wi-Fi radio and connection states that a state listener can report. allStates returns
 * all seven of them in a new array, in declaration order.
 */
package app.util.network;

/**
 * WIFI状态定义
 */
public enum WifiState {
    /**
     * 开启中
     */
    ENABLING,
    /**
     * 已开启
     */
    ENABLED,
    /**
     * 关闭中
     */
    DISABLING,
    /**
     * 已关闭
     */
    DISABLED,
    /**
     * 已连接
     */
    CONNECTED,
    /**
     * 未连接
     */
    UNCONNECTED,
    /**
     * 未知
     */
    UNKNOWN;

    public static final WifiState[] allStates() {
        return new WifiState[] { ENABLING, ENABLED, DISABLING, DISABLED, CONNECTED, UNCONNECTED, UNKNOWN };
    }
}
