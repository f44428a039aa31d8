/*
 * Receives an ad's dismiss, interaction and show events and passes each one to the matching
 * callback on its AdWrapper, skipping any that are null. Dismiss and show are also logged with the
 * wrapper's page name.
 */
package ad.wrapper;

import ads.core.Ads;
import ads.core.AdsCallback;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.log.DebugLog;

@Metadata
public final class AdWrapperListener implements AdsCallback {

    public final AdWrapper wrapper;

    public AdWrapperListener(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdDismiss(Ads handle) {
        Function1 onDismissAd = wrapper.getDismissCallback();
        if (onDismissAd != null) {
            onDismissAd.invoke(handle);
        }
        // Logs even when no dismiss callback is set; a null page name is appended as the text
        // "null".
        DebugLog.log(Intrinsics.stringPlus("Ads.wrapper::onAdDismiss::pageName::", AdWrapper.getPageName(wrapper)));
    }

    @Override
    public void onAdInteraction(Ads handle) {
        // Unlike dismiss and show, interaction events are forwarded without logging.
        Function1 onInteractAd = wrapper.getInteractionCallback();
        if (onInteractAd != null) {
            onInteractAd.invoke(handle);
        }
    }

    @Override
    public void onAdShow(Ads handle) {
        Function1 onShowAd = wrapper.getShowCallback();
        if (onShowAd != null) {
            onShowAd.invoke(handle);
        }
        DebugLog.log(Intrinsics.stringPlus("Ads.wrapper::onAdShow::pageName::", AdWrapper.getPageName(wrapper)));
    }
}
