/*
 * An ad callback that, on dismissal, recycles the dismissed ad and asks the activity to clear and
 * recycle its bottom ad slot.
 */
package com.ralrarel.server.ctshost.function.phonenumber

import ads.core.Ads
import ads.core.AdsCallback

/**
 * 广告关闭监听
 */
class FrePhoneNumberAdDismissListener(private val activity: FrePhoneNumberActivity) : AdsCallback {
    override fun onAdShow(ad: Ads) {
    }

    override fun onAdInteraction(ad: Ads) {
    }

    override fun onAdDismiss(ad: Ads) {
        ad.recycle()
        activity.closeAndRecycleAd()
    }
}
