/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    /** 1 turns personalised ads off, 0 on; the stand-in serves the same placeholder either way. */
    public static void setPersonalizedState(int state) {
    }
}
