// Stand-in for the ByteDance content (DP) SDK (no registry serves it): the members the app calls.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback);

    void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback);

    void loadVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback);

    interface Callback {
        void onError(int code, String message);

        void onSuccess(IDPElement element);
    }
}
