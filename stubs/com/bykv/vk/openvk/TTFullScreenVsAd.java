// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.app.Activity;

public interface TTFullScreenVsAd {
    void showFullVideoVs(Activity activity);
}
