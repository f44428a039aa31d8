/*
 * Ad variant whose content comes as a View from getAdsView.
 */
package ads.core;

import android.content.Context;
import android.view.View;

public interface ViewAds extends Ads {
    /**
     * 获取当前Ads关联的View
     */
    View getAdsView();

    @Override
    Context getContext();
}
