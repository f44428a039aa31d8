/*
 * Wraps one loaded ad together with its request parameters and the loader handler to notify on
 * release. Calling release before get hands the ad back to the loader through discardAd. get
 * returns the ad, attaches the parameters to a BaseAd once, and drops both the parameters and the
 * handler, so a later release no longer notifies the loader. Id, type and channel are cached at
 * construction, so they stay readable after release.
 */
package ads.core.holder;

import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsHandle;
import ads.core2.BaseAd;

/**
 * 持有加载好的广告({@link Ads})的封装类
 *
 * @param <T> 广告类型
 */
public class AdsHolder<T extends Ads> implements AdsHandle<T> {
    /**
     * 广告配置
     */
    public AdsParams<T> config;

    /**
     * 广告释放时通知的{@link AdsPageLoader}
     */
    public AdsPageLoader<T>.LoaderHandler listener;

    /**
     * 内部封装的广告
     */
    public T ads;

    /**
     * 该广告Id
     */
    public final UUID adsId;

    public final Ads.AdsType adsType;

    public final Ads.AdsProvider adsProvider;

    /**
     * ads must be non-null, because its id, type and channel are read at once.
     */
    public AdsHolder(AdsParams<T> config, AdsPageLoader<T>.LoaderHandler listener, T ads) {
        super();
        this.config = config;
        this.listener = listener;
        this.ads = ads;
        // 缓存广告 UUID Type Provider, 广告释放后仍可读取
        this.adsId = ads.getAdsID();
        this.adsType = ads.getAdsType();
        this.adsProvider = ads.getAdsProvider();
    }

    @Override
    public synchronized void release() {
        if (ads != null && listener != null) {
            listener.discardAd(ads);
        }
        this.ads = null;
        this.config = null;
        this.listener = null;
    }

    @Override
    public UUID getId() {
        return adsId;
    }

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    @Override
    public synchronized T get() {
        if (ads != null && config != null) {
            if (ads instanceof BaseAd) {
                ((BaseAd) ads).onAttach(config);
            }
            config = null;
        }
        listener = null;
        return ads;
    }

    @Override
    public Ads.AdsProvider getAdsProvider() {
        return adsProvider;
    }

    @Override
    public Ads.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public synchronized boolean isExpired() {
        if (ads == null) {
            return true;
        }
        return ads.isExpired();
    }
}
