package ads.core;

/**
 * Loaders and getTypeByKey are keyed by the same page name. setConfig takes encoded policy bytes,
 * and getLoadCount counts how many times configuration has been loaded.
 */
public interface AdsManager {
    /**
     * 创建{@link FullscreenAds}广告Loader
     * @param adsPage 广告页面
     */
    AdsLoader<FullscreenAds> getFullscreenLoader(String adsPage);

    /**
     * 创建{@link FragmentAds}广告Loader
     * @param adsPage 广告页面
     */
    AdsLoader<FragmentAds> getNativeLoader(String adsPage);

    /**
     * 创建{@link ViewAds}广告Loader
     * @param adsPage 广告页面
     */
    AdsLoader<ViewAds> getVideoLoader(String adsPage);

    /**
     * 根据页面标识获取广告类型
     *
     * @param adsPage 广告页面
     */
    Ads.AdsType getTypeByKey(String adsPage);

    /**
     * 配置策略
     *
     * @param config 策略数据
     */
    void setConfig(byte[] config);

    /**
     * 尝试展示已加载的广告
     *
     * @param ads               已加载的广告
     * @param lifecycleListener 展示过程的回调
     * @param timeout           超时时间
     * @return 是否有广告展示成功
     */
    boolean tryShow(Ads ads, AdsLifecycleListener lifecycleListener, long timeout);

    /**
     * 设置调试模式
     */
    void setDebug(boolean debug);

    /**
     * 返回当前配置文件的加载次数
     */
    int getLoadCount();

    /**
     * 释放资源
     */
    void release();
}
