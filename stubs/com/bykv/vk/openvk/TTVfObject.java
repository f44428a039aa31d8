// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;

public interface TTVfObject {
    View getExpressVfView();

    void showInteractionExpressAd(Activity activity);
}
