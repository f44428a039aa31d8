// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;

import standin.PlaceholderAd;

/** An express ad: a placeholder view, or a placeholder screen shown as an interstitial. */
public class TTVfObject {
    private ExpressAdInteractionListener listener;
    private View view;

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressVfView() {
        if (view == null) {
            view = PlaceholderAd.view(PlaceholderAd.application, events());
        }
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        PlaceholderAd.screen(activity, events());
    }

    private PlaceholderAd.Events events() {
        return new PlaceholderAd.Events() {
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
                    listener.onAdDismiss();
                }
            }
        };
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();
    }
}
