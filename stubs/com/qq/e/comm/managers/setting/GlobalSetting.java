/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers "no ad". */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    /** 1 turns personalised ads off, 0 on; the stand-in serves no ads either way. */
    public static void setPersonalizedState(int state) {
    }
}
