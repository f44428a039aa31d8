// Stand-in for the ByteDance content (DP) SDK (no registry serves it): the members the app calls.
package com.bytedance.sdk.dp;

import android.view.View;

import standin.PlaceholderAd;

/**
 * Every card load answers with a placeholder card (standin.PlaceholderAd) on the main thread, "no
 * content" without a network. The app starts no DP SDK of its own: it runs on the TT SDK's start
 * (PlaceholderAd.application).
 */
public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
            load(callback);
        }

        @Override
        public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
            load(callback);
        }

        @Override
        public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            load(callback);
        }

        @Override
        public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            load(callback);
        }

        private void load(Callback callback) {
            PlaceholderAd.answer(PlaceholderAd.application, () -> callback.onSuccess(new IDPElement() {
                private View view;

                @Override
                public View getView() {
                    if (view == null) {
                        view = PlaceholderAd.view(PlaceholderAd.application, new PlaceholderAd.Events() {
                        });
                    }
                    return view;
                }

                @Override
                public void destroy() {
                }
            }), () -> callback.onError(-1, "no content"));
        }
    };

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
