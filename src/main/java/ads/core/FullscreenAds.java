/*
 * Ad variant shown full screen in an Activity the caller passes to show, on top of the common Ads
 * contract.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;

public interface FullscreenAds extends Ads {
    /**
     * 显示全屏广告
     *
     * @param activity 用于显示广告的{@link Activity}
     */
    void show(Activity activity);

    @Override
    Context getContext();
}
