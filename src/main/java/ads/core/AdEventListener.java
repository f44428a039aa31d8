package ads.core;

import java.util.Map;

/**
 * 广告事件回调
 */
public interface AdEventListener {
    /**
     * 当广告事件触发时将调用此方法
     *
     * @param eventName 事件名称
     * @param params    具体参数
     */
    void onEvent(String eventName, Map<String, Object> params);
}
