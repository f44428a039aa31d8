/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlaceholderAd;

/** Holds the placeholder view once rendered; exposure when it shows, a click when tapped. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        addView(PlaceholderAd.view(getContext(), new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onADExposure(NativeExpressADView.this);
            }

            @Override
            public void onClicked() {
                listener.onADClicked(NativeExpressADView.this);
            }
        }));
    }

    public void destroy() {
    }
}
