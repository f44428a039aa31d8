/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.qq.e.ads.nativ;

/** In dp; -1 is the full width, -2 the height the ad needs. */
public class ADSize {
    public ADSize(int width, int height) {
    }
}
