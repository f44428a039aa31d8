/*
 * Adapts an AdCallback to up to five Kotlin function values, one for each event. Each on* method
 * reads its handler field and invokes it with the event argument. A null handler makes that event
 * a no-op, so callers supply only the events they need.
 */
package ad.wrapper;

import ads.core.Ads;
import ads.core.AdsHandle;
import ads.core.ViewAds;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LambdaAdCallback implements AdCallback {
    /**
     * Handlers are fixed at construction, and any of them may be null.
     */
    public final Function1<Ads, Unit> adInteractionHandler;
    public final Function1<Ads, Unit> adShowHandler;
    public final Function0<Unit> destroyHandler;
    public final Function1<String, Unit> errorHandler;
    public final Function1<AdsHandle<ViewAds>, Unit> loadSuccessHandler;

    // Each set bit in the mask leaves the matching handler unset.
    public LambdaAdCallback(Function1 loadSuccessHandler, Function1 errorHandler, Function1 adShowHandler, Function1 adInteractionHandler, Function0 destroyHandler, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 maps to loadSuccessHandler, 2 to errorHandler, 4 to adShowHandler, 8 to
        // adInteractionHandler and 16 to destroyHandler; mask 31 yields a callback that ignores
        // every event.
        this((mask & 1) != 0 ? null : loadSuccessHandler, (mask & 2) != 0 ? null : errorHandler, (mask & 4) != 0 ? null : adShowHandler, (mask & 8) != 0 ? null : adInteractionHandler, (mask & 16) != 0 ? null : destroyHandler);
    }

    public LambdaAdCallback(Function1<? super AdsHandle<ViewAds>, Unit> loadSuccessHandler, Function1<? super String, Unit> errorHandler, Function1<? super Ads, Unit> adShowHandler, Function1<? super Ads, Unit> adInteractionHandler, Function0<Unit> destroyHandler) {
        // The wildcard-typed parameters are narrowed with unchecked casts, which change only the
        // static type.
        this.loadSuccessHandler = (Function1<AdsHandle<ViewAds>, Unit>) (Function1) loadSuccessHandler;
        this.errorHandler = (Function1<String, Unit>) errorHandler;
        this.adShowHandler = (Function1<Ads, Unit>) adShowHandler;
        this.adInteractionHandler = (Function1<Ads, Unit>) adInteractionHandler;
        this.destroyHandler = destroyHandler;
    }

    @Override
    public void onLoadSuccess(AdsHandle<ViewAds> adsHandle) {
        Function1<AdsHandle<ViewAds>, Unit> handler = this.loadSuccessHandler;
        if (handler != null) {
            // The handle is passed through unchanged, including when it is null.
            handler.invoke(adsHandle);
        }
    }

    @Override
    public void onError(String error) {
        Function1<String, Unit> handler = this.errorHandler;
        if (handler != null) {
            handler.invoke(error);
        }
    }

    @Override
    public void onAdShow(Ads ads) {
        Function1<Ads, Unit> handler = this.adShowHandler;
        if (handler != null) {
            // Show and interaction use the same handler type, so passing one function for both
            // makes it serve both events.
            handler.invoke(ads);
        }
    }

    @Override
    public void onAdInteraction(Ads ads) {
        Function1<Ads, Unit> handler = this.adInteractionHandler;
        if (handler != null) {
            handler.invoke(ads);
        }
    }

    @Override
    public void onDestroy() {
        Function0<Unit> handler = this.destroyHandler;
        if (handler != null) {
            handler.invoke();
        }
    }
}
