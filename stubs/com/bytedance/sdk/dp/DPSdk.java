// Stand-in for the ByteDance content (DP) SDK (no registry serves it): the members the app calls.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

/** Every card load answers "no content" on the main thread. */
public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
            noContent(callback);
        }

        @Override
        public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
            noContent(callback);
        }

        @Override
        public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            noContent(callback);
        }

        @Override
        public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            noContent(callback);
        }

        private void noContent(Callback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1, "no content"));
        }
    };

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
