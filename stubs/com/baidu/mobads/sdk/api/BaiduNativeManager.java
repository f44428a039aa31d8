/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.PlaceholderAd;

public class BaiduNativeManager {
    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    /** What the ad server needs to bid for this ad: nothing here. */
    public String getBiddingToken() {
        return "";
    }

    public void loadExpressAd(ExpressAdListener listener) {
        PlaceholderAd.answer(context, () -> listener.onNativeLoad(Collections.singletonList(new Response())), () -> listener.onNoAd(0, "no ad"));
    }

    public void loadBiddingAd(String token, ExpressAdListener listener) {
        loadExpressAd(listener);
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String message);
    }

    /** The placeholder view: exposed when it shows, a click when tapped. */
    private final class Response implements ExpressResponse, PlaceholderAd.Events {
        private ExpressInteractionListener listener;
        private View view;

        @Override
        public View getExpressAdView() {
            if (view == null) {
                view = PlaceholderAd.view(context, this);
            }
            return view;
        }

        @Override
        public void setInteractionListener(ExpressInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onShown() {
            if (listener != null) {
                listener.onAdExposed();
            }
        }

        @Override
        public void onClicked() {
            if (listener != null) {
                listener.onAdClick();
            }
        }
    }
}
