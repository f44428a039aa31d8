/*
 * Builds a push-notification style native ad on MtgNativeAdsImpl. The constructor checks the
 * placement's push notification settings. When those settings or their mtg part are missing, it
 * fails with INVALID_ARGUMENTS and loads nothing; otherwise it keeps the style and calls loadAd.
 * The style then picks both the height from dimension resources and whether the
 * MtgPushNotificationView factories build a big or small layout, with 0 meaning big.
 */
package ads.mtg.view;

import android.util.Size;

import com.ralrarel.server.ctshost.R;
import com.zenralix.midevex.mtg.MtgNativeAdsImpl;
import com.zenralix.midevex.mtg.MtgPushNotificationView;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.view.BaseNativeAdView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.UUID;

import ads.core.Ads;
import ads.core2.AdErrorCode;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core.holder.AdsPageLoader;
import ads.notification.NotificationStyle;

public class MtgPushNotificationAd extends MtgNativeAdsImpl {

    /**
     * 0 selects the big layout and height, and any other value the small ones; it stays 0 if the
     * constructor fails early.
     */
    private int style;

    public MtgPushNotificationAd(final AdsManager manager, final UUID createId,
                                 final MideVexProto.AdsPage page, final MideVexProto.AdsPlacement placement,
                                 final int pageIndex, final AdsPageLoader.LoaderHandler loaderHandler,
                                 final long jsTimeout, Size size, MtgBidOffer bidOffer) {
        super(manager, createId, page, placement, pageIndex, loaderHandler, jsTimeout, size, bidOffer, Ads.AdsType.PUSH_NOTIFICATION);
        MideVexProto.PushNotificationParams params = placement.getPushNotificationParams();
        if (params == null || params.mtg == null) {
            fail(AdErrorCode.INVALID_ARGUMENTS);
            return;
        }

        style = params.mtg.style;
        loadAd(params.mtg.unitId, params.mtg.mediaView);
    }

    @Override
    public Size resolveAdSize(Size size) {
        // Only the width follows the request, with -1 replaced by the screen width; the requested
        // height is always replaced by the style's dimension resource, whose float pixel value the
        // cast truncates.
        int width = size.getWidth() == -1 ? AdsUtils.getScreenSize(getContext()).getWidth() : size.getWidth();
        float height = style == 0 ?
                getContext().getResources().getDimension(R.dimen.mtg_native_express_view_big_height) :
                getContext().getResources().getDimension(R.dimen.mtg_native_express_view_small_height);
        return new Size(width, (int) height);
    }

    @Override
    public BaseNativeAdView<Campaign> createBidAdView(MBBidNativeHandler bidNativeHandler,
                                                      MideVexProto.MtgMediaViewParams params, Size size) {
        // Unlike the express ad, the resolved size is not passed to the view; only context,
        // callbacks, style, media settings and the handler are.
        return new MtgPushNotificationView(adsManager.getClosableContext(), callbackHolder,
                style == 0 ? NotificationStyle.NOTIFICATION_BIG : NotificationStyle.NOTIFICATION_SMALL,
                params, bidNativeHandler);
    }

    @Override
    public BaseNativeAdView<Campaign> createAdView(MBNativeHandler nativeHandler,
                                                   MideVexProto.MtgMediaViewParams params, Size size) {
        return new MtgPushNotificationView(adsManager.getClosableContext(), callbackHolder,
                style == 0 ? NotificationStyle.NOTIFICATION_BIG : NotificationStyle.NOTIFICATION_SMALL,
                params, nativeHandler);
    }
}
