/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.PlaceholderAd;

public class SplashAD {
    /** How long a fetched splash stays usable. */
    private static final long EXPIRY_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final SplashADListener listener;

    /** token: the bid token of an RTB offer, or null. */
    public SplashAD(Context context, String posId, SplashADListener listener, String token) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        PlaceholderAd.answer(context, () -> listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRY_MILLIS), () -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    /** Places the splash, which closes itself after its countdown. */
    public void showAd(ViewGroup container) {
        container.addView(PlaceholderAd.splash(container.getContext(), new PlaceholderAd.Events() {
            @Override
            public void onShown() {
                listener.onADPresent();
            }

            @Override
            public void onClicked() {
                listener.onADClicked();
            }

            @Override
            public void onClosed() {
                listener.onADDismissed();
            }
        }), -1, -1);
    }
}
