// Stand-in for the ByteDance content (DP) SDK (no registry serves it): the members the app calls.
package com.bytedance.sdk.dp;

public final class DPWidgetVideoSingleCardParams {
    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }

    public DPWidgetVideoSingleCardParams hideTitle(boolean hide) {
        return this;
    }

    public DPWidgetVideoSingleCardParams hidePlay(boolean hide) {
        return this;
    }

    public DPWidgetVideoSingleCardParams hideBottomInfo(boolean hide) {
        return this;
    }

    public DPWidgetVideoSingleCardParams listener(IDPVideoSingleCardListener listener) {
        return this;
    }
}
