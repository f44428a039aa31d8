package ads.core;

/**
 * onLoadFailure carries no reason. Success delivers a handle, not the ad itself.
 */
public interface AdsLoadCallback<T extends Ads> {
    /**
     * 加载成功
     *
     * @param action 获得的{@link AdsHandle}
     */
    void onLoadSuccess(AdsHandle<T> action);

    /**
     * 加载失败
     */
    void onLoadFailure();
}
