// Stand-in for the ByteDance content (DP) SDK (no registry serves it): the members the app calls.
package com.bytedance.sdk.dp;

public final class DPWidgetVideoCardParams {
    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams hideTitle(boolean hide) {
        return this;
    }

    public DPWidgetVideoCardParams listener(IDPVideoCardListener listener) {
        return this;
    }
}
