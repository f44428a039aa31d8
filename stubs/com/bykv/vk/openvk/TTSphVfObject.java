// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.view.View;

import standin.PlaceholderAd;

/** A splash: a placeholder view that closes itself after its countdown. */
public class TTSphVfObject {
    private SplashInteractionListener listener;
    private View view;

    public void setSplashInteractionListener(SplashInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = PlaceholderAd.splash(PlaceholderAd.application, new PlaceholderAd.Events() {
                @Override
                public void onShown() {
                    if (listener != null) {
                        listener.onAdShow(view, 0);
                    }
                }

                @Override
                public void onClicked() {
                    if (listener != null) {
                        listener.onAdClicked(view, 0);
                    }
                }

                @Override
                public void onClosed() {
                    if (listener != null) {
                        listener.onAdTimeOver();
                    }
                }
            });
        }
        return view;
    }

    public interface SplashInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdTimeOver();
    }
}
