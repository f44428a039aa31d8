/*
 * Callbacks received while a loaded ad is displayed: start, result data, close and skip, each with
 * the ad and its activity or intent.
 */
package ads.core;

import android.app.Activity;
import android.content.Intent;

public interface AdsLifecycleListener {
    /**
     * 开始展示回调
     */
    void onAdStart(Ads ads, Activity activity);

    /**
     * 广告有展示结果
     */
    void onAdResult(Ads ads, Intent data);

    /**
     * 广告关闭事件回调
     */
    void onAdClose(Ads ads, Activity activity);

    /**
     * 广告跳过展示事件回调
     */
    void onAdSkip(Ads ads, Activity activity);
}
