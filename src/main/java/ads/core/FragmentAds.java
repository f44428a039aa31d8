/*
 * Ad variant presented through a Fragment, which getAdsFragment supplies on top of the common Ads
 * contract.
 */
package ads.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface FragmentAds extends Ads {
    /**
     * 获取Ads对应的{@link Fragment}
     */
    Fragment getAdsFragment();

    /**
     * 获取Context
     */
    @Override
    Context getContext();
}
