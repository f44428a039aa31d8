/*
 * Handle for one loaded ad: it exposes the ad's id, channel, type and expiry, returns the ad
 * through get and frees it through release.
 */
package ads.core;

import java.util.UUID;

public interface AdsHandle<T extends Ads> {
    /**
     * 释放当前Handle对应的{@link Ads}资源
     */
    void release();

    /**
     * 获取当前Ads的ID
     */
    UUID getId();

    /**
     * 获取Handle对应的Ads
     */
    T get();

    /**
     * 获取当前Handle的渠道
     */
    Ads.AdsProvider getAdsProvider();

    /**
     * 获取当前Handle的类型
     */
    Ads.AdsType getAdsType();

    /**
     * 广告是否已过期
     */
    boolean isExpired();
}
