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
    public final Function1<Ads, Unit> adInteractionHandler;
    public final Function1<Ads, Unit> adShowHandler;
    public final Function0<Unit> destroyHandler;
    public final Function1<String, Unit> errorHandler;
    public final Function1<AdsHandle<ViewAds>, Unit> loadSuccessHandler;

    // Each set bit in the mask leaves the matching handler unset.
    public LambdaAdCallback(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map 1 loadSuccess, 2 error, 4 show, 8 interaction, 16 destroy. For example, mask 30
        // keeps only the load-success handler.
        this((i & 1) != 0 ? null : function1, (i & 2) != 0 ? null : function12, (i & 4) != 0 ? null : function13, (i & 8) != 0 ? null : function14, (i & 16) != 0 ? null : function0);
    }

    public LambdaAdCallback(Function1<? super AdsHandle<ViewAds>, Unit> function1, Function1<? super String, Unit> function12, Function1<? super Ads, Unit> function13, Function1<? super Ads, Unit> function14, Function0<Unit> function0) {
        // Unchecked casts that narrow the wildcard types to the stored field types. There is no
        // runtime check on the element types.
        this.loadSuccessHandler = (Function1<AdsHandle<ViewAds>, Unit>) (Function1) function1;
        this.errorHandler = (Function1<String, Unit>) function12;
        this.adShowHandler = (Function1<Ads, Unit>) function13;
        this.adInteractionHandler = (Function1<Ads, Unit>) function14;
        this.destroyHandler = function0;
    }

    @Override
    public void onLoadSuccess(AdsHandle<ViewAds> adsHandle) {
        Function1<AdsHandle<ViewAds>, Unit> function1 = this.loadSuccessHandler;
        if (function1 != null) {
            function1.invoke(adsHandle);
        }
    }

    @Override
    public void onError(String str) {
        Function1<String, Unit> function1 = this.errorHandler;
        if (function1 != null) {
            function1.invoke(str);
        }
    }

    @Override
    public void onAdShow(Ads ads) {
        Function1<Ads, Unit> function1 = this.adShowHandler;
        if (function1 != null) {
            function1.invoke(ads);
        }
    }

    @Override
    public void onAdInteraction(Ads ads) {
        Function1<Ads, Unit> function1 = this.adInteractionHandler;
        if (function1 != null) {
            function1.invoke(ads);
        }
    }

    @Override
    public void onDestroy() {
        Function0<Unit> function0 = this.destroyHandler;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
