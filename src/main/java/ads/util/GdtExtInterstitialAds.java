/*
 * Shows the loaded express view inside a new Dialog over the activity passed to show(). Loading
 * still happens in the parent constructor. Any dismissal, whether from the ad's own close or a
 * back press, reports dismiss through the listener that show() sets.
 */
package ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core2.AdsUtils;

/**
 * An express view loaded without an activity, shown over the activity given to show().
 */
public class GdtExtInterstitialAds extends GdtExpressAds implements FullscreenAds {
    public Dialog dialog;

    public GdtExtInterstitialAds(Context context, UUID id, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, boolean useBidding, GdtBid bid) {
        super(context, id, page, placement, slotIndex, loaderCallback, loadTimeout, new ADSize(-1, -2), useBidding, bid);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.EXT_INTERSTITIAL_EXPRESS;
    }

    @Override
    public void show(Activity activity) {
        // Each show makes a new dialog, and the field keeps only the latest one for onADClosed.
        dialog = new Dialog(activity);
        // A view can't be added to the dialog while it still has another parent, for example from
        // an earlier show.
        AdsUtils.removeFromParent(adView);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(d -> eventReporter.fireDismiss());
        dialog.show();
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // This replaces the parent's direct dismiss report. The report comes from the dialog's
        // dismiss listener, so a close fires it once.
        dialog.dismiss();
    }
}
