/*
 * Lets a listener hear when an ad is shown, dismissed or interacted with.
 */
package ads.core;

public interface AdsCallback {
    /**
     * 监听展示事件
     */
    void onAdShow(Ads ads);

    /**
     * 监听消除事件
     */
    void onAdDismiss(Ads ads);

    /**
     * 监听交互事件
     */
    void onAdInteraction(Ads ads);
}
