/*
 * Wraps an ad loader in an AdWrapper and lets callers attach dismiss, interaction, load-failure
 * and load-success blocks to it. Each attach method checks its arguments and logs its name. It
 * stores the block only when the loader is an AdWrapper, such as one returned by wrapAdLoader; any
 * other loader only produces the log line.
 */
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
     * Returns null for a null loader instead of wrapping it, so callers must handle a null result.
     */
    public static final <T extends Ads> AdsLoader<T> wrapAdLoader(AdsLoader<T> adsLoader, boolean exposingLoader, String pageName) {
        if (adsLoader == null) {
            return null;
        }
        return new AdWrapper<>(adsLoader, exposingLoader, pageName);
    }

    // Applies the default arguments selected by the bit mask.
    public static AdsLoader wrapAdLoader(AdsLoader adsLoader, boolean exposingLoader, String pageName, int mask, Object unused) {
        // Bit 1 defaults exposingLoader to true and bit 2 defaults pageName to "". For example,
        // mask 3 gives (true, "").
        if ((mask & 1) != 0) {
            exposingLoader = true;
        }
        if ((mask & 2) != 0) {
            pageName = "";
        }
        // Delegates with the resolved values; the trailing unused argument has no effect.
        return wrapAdLoader(adsLoader, exposingLoader, pageName);
    }

    public static final <T extends Ads> void attachOnAdDismiss(AdsLoader<T> adsLoader, Function1<? super Ads, Unit> block) {
        // Both checks throw before anything is logged when the loader or the block is null, naming
        // the parameter as <this> or block.
        Intrinsics.checkNotNullParameter(adsLoader, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        DebugLog.log("MideVexLoader::doOnAdDismiss");
        if (adsLoader instanceof AdWrapper) {
            ((AdWrapper) adsLoader).setDismissCallback(block);
        }
    }

    public static final <T extends Ads> void attachOnAdInteraction(AdsLoader<T> adsLoader, Function1<? super Ads, Unit> block) {
        Intrinsics.checkNotNullParameter(adsLoader, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        DebugLog.log("MideVexLoader::doOnAdInteraction");
        if (adsLoader instanceof AdWrapper) {
            ((AdWrapper) adsLoader).setInteractionCallback(block);
        }
    }

    /**
     * The failure block takes no argument, unlike the other three.
     */
    public static final <T extends Ads> void attachOnLoadFailure(AdsLoader<T> adsLoader, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(adsLoader, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        DebugLog.log("MideVexLoader::doOnLoadFailure");
        if (adsLoader instanceof AdWrapper) {
            ((AdWrapper) adsLoader).setFailureCallback(block);
        }
    }

    /**
     * The success block receives the handle typed to the loader's Ads subtype.
     */
    public static final <T extends Ads> void attachOnLoadSuccess(AdsLoader<T> adsLoader, Function1<? super AdsHandle<T>, Unit> block) {
        Intrinsics.checkNotNullParameter(adsLoader, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        DebugLog.log("MideVexLoader::doOnLoadSuccess");
        if (adsLoader instanceof AdWrapper) {
            ((AdWrapper) adsLoader).setSuccessCallback(block);
        }
    }
}
