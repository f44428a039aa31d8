package ads.core;

import android.app.Activity;

/**
 * load() reports through the callback from setLoadCallback, so set that callback before loading.
 */
public interface AdsLoader<T extends Ads> {

    /**
     * 触发广告加载, 加载结果通过{@linkplain AdsLoadCallback}回调
     */
    void load();

    /**
     * 展示广告
     *
     * @param activity 待显示页面
     */
    void show(Activity activity);

    /**
     * 设置额外参数
     * @param key 参数key
     * @param value 参数值
     */
    void putExtra(String key, Object value);

    /**
     * 设定加载超时时间
     */
    void setTimeout(long timeout);

    /**
     * 是否有广告备出
     */
    boolean isReady();

    /**
     * 设置加载回调
     */
    void setLoadCallback(AdsLoadCallback<T> loadCallback);

    /**
     * 设置广告尺寸
     *
     * @param width  宽度
     * @param height 高度
     */
    void setScreenSize(int width, int height);
}
