/*
 * Builds a native express ad on top of MtgNativeAdsImpl, adding placement checks, a size rule and
 * the view factories. The constructor reads the placement's native express settings. When those
 * settings or their mtg part are missing, it fails with INVALID_ARGUMENTS and loads nothing;
 * otherwise it keeps the style and calls loadAd with the unit id and media view settings. Both
 * factory overrides build an MtgNativeExpressAdView, one around a bid handler and one around a
 * plain handler, big when style is 0 and small for any other value.
 */
package ads.mtg.view;

import android.util.Size;

import com.zenralix.midevex.mtg.MtgNativeAdsImpl;
import com.zenralix.midevex.mtg.MtgNativeExpressAdView;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.view.BaseNativeAdView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core2.AdErrorCode;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.notification.NotificationStyle;

public class MtgNativeExpressAd extends MtgNativeAdsImpl {
    /**
     * Stays 0 when the constructor fails early, which the factories would read as the big style.
     */
    private int style;

    public MtgNativeExpressAd(final AdsManager manager, final UUID createId,
                              final MideVexProto.AdsPage page, final MideVexProto.AdsPlacement placement,
                              final int pageIndex, final AdsPageLoader.LoaderHandler loaderHandler,
                              final long jsTimeout, Size size, MtgBidOffer bidOffer) {
        super(manager, createId, page, placement, pageIndex, loaderHandler, jsTimeout, size, bidOffer, Ads.AdsType.NATIVE_EXPRESS);
        MideVexProto.NativeExpressParams params = placement.getNativeExpressParams();
        if (params == null || params.mtg == null) {
            fail(AdErrorCode.INVALID_ARGUMENTS);
            return;
        }
        style = params.mtg.style;

        loadAd(params.mtg.unitId, params.mtg.mediaView);
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        super.onAttach(params);
        // The dislike host is optional and is attached only when present and when adView is the
        // express view type.
        AdsExtensions.ExtensionHost host = (AdsExtensions.ExtensionHost) params.get(AdsExtensions.DISLIKE_DIALOG);
        if (host != null) {
            BaseNativeAdView<Campaign> view = adView;
            if (view instanceof MtgNativeExpressAdView) {
                ((MtgNativeExpressAdView) view).setDislikeCallBack(host);
            }
        }
    }

    @Override
    public Size resolveAdSize(Size size) {
        // A -1 width becomes the screen width, and a -1 height becomes width / 1.78 truncated: a
        // 1080 px width gives 606.7, so 606, and a given width of 720 gives 404.
        int width = size.getWidth() == -1 ? AdsUtils.getScreenSize(getContext()).getWidth() : size.getWidth();
        int height = size.getHeight() == -1 ? (int) (width / 1.78f) : size.getHeight();
        return new Size(width, height);
    }

    @Override
    public BaseNativeAdView<Campaign> createBidAdView(MBBidNativeHandler bidNativeHandler,
                                                      MideVexProto.MtgMediaViewParams params, Size size) {
        return new MtgNativeExpressAdView(adsManager.getClosableContext(), callbackHolder,
                style == 0 ? NotificationStyle.NOTIFICATION_BIG : NotificationStyle.NOTIFICATION_SMALL,
                params, bidNativeHandler, size);
    }

    @Override
    public BaseNativeAdView<Campaign> createAdView(MBNativeHandler nativeHandler,
                                                   MideVexProto.MtgMediaViewParams params, Size size) {
        return new MtgNativeExpressAdView(adsManager.getClosableContext(), callbackHolder,
                style == 0 ? NotificationStyle.NOTIFICATION_BIG : NotificationStyle.NOTIFICATION_SMALL,
                params, nativeHandler, size);
    }
}
