// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.content.Context;

public final class TTVfManager {
    public TTVfNative createVfNative(Context context) {
        return new TTVfNative(context);
    }

    public void setDirectDownloadNetworkType(int... types) {
    }
}
