/*
 * Kotlin-style one-argument callback that receives a handle to a loaded fullscreen ad and shows it
 * on the stored activity. The generic invoke unwraps its argument into the typed overload and
 * always returns Unit.
 */
package com.ralrarel.server.ctshost.function.exit;

import android.app.Activity;

import ads.core.AdsHandle;
import ads.core.FullscreenAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Shows the loaded ad unless the activity is already going away
public final class AdShowCallback extends Lambda implements Function1 {
    public final Activity activity;

    @Override
    public Object invoke(Object o) {
        invoke((AdsHandle<FullscreenAds>) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdsHandle<FullscreenAds> adsHandle) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && adsHandle != null) {
            FullscreenAds ad = adsHandle.get();
            if (ad != null) {
                ad.show(this.activity);
            }
        }
    }

    public AdShowCallback(Activity activity) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.activity = activity;
    }
}
