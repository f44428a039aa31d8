package ad.wrapper;

import ads.core.Ads;
import ads.core.AdsHandle;
import ads.core.AdsLoader;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.log.DebugLog;

@Metadata
public final class MideVexLoader {
    /**
     * A null loader yields null. Any other loader is wrapped in AdWrapper with the flag and name.
     */
    public static final <T extends Ads> AdsLoader<T> wrapAdLoader(AdsLoader<T> adsLoader, boolean z, String str) {
        if (adsLoader == null) {
            return null;
        }
        return new AdWrapper<>(adsLoader, z, str);
    }

    // Applies the default arguments selected by the bit mask.
    public static AdsLoader wrapAdLoader(AdsLoader adsLoader, boolean z, String str, int i, Object obj) {
        // Bit 1 defaults z to true and bit 2 defaults str to "". For example, mask 3 gives (true,
        // "").
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            str = "";
        }
        return wrapAdLoader(adsLoader, z, str);
    }

    /**
     * These attachOn helpers take effect only on an AdWrapper. For any other loader the block is
     * dropped, though the log line is still written.
     */
    public static final <T extends Ads> void attachOnAdDismiss(AdsLoader<T> adsLoader, Function1<? super Ads, Unit> function1) {
        Intrinsics.checkNotNullParameter(adsLoader, "<this>");
        Intrinsics.checkNotNullParameter(function1, "block");
        DebugLog.log("MideVexLoader::doOnAdDismiss");
        if (adsLoader instanceof AdWrapper) {
            ((AdWrapper) adsLoader).setDismissCallback(function1);
        }
    }

    public static final <T extends Ads> void attachOnAdInteraction(AdsLoader<T> adsLoader, Function1<? super Ads, Unit> function1) {
        Intrinsics.checkNotNullParameter(adsLoader, "<this>");
        Intrinsics.checkNotNullParameter(function1, "block");
        DebugLog.log("MideVexLoader::doOnAdInteraction");
        if (adsLoader instanceof AdWrapper) {
            ((AdWrapper) adsLoader).setInteractionCallback(function1);
        }
    }

    public static final <T extends Ads> void attachOnLoadFailure(AdsLoader<T> adsLoader, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(adsLoader, "<this>");
        Intrinsics.checkNotNullParameter(function0, "block");
        DebugLog.log("MideVexLoader::doOnLoadFailure");
        if (adsLoader instanceof AdWrapper) {
            ((AdWrapper) adsLoader).setFailureCallback(function0);
        }
    }

    /**
     * Replaces, rather than adds to, the success handler held by the wrapper.
     */
    public static final <T extends Ads> void attachOnLoadSuccess(AdsLoader<T> adsLoader, Function1<? super AdsHandle<T>, Unit> function1) {
        Intrinsics.checkNotNullParameter(adsLoader, "<this>");
        Intrinsics.checkNotNullParameter(function1, "block");
        DebugLog.log("MideVexLoader::doOnLoadSuccess");
        if (adsLoader instanceof AdWrapper) {
            ((AdWrapper) adsLoader).setSuccessCallback(function1);
        }
    }
}
