/*
 * Adapts the Baidu SDK native express ad to ViewAds. A BaiduNativeManager made in the constructor
 * delivers load results to onNativeLoad or onNoAd. The response it returns is kept, gives the view
 * for getAdsView, and sends exposure and click events back here as the shared callbacks' show and
 * interaction.
 */
package ads.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.List;
import java.util.UUID;

import ads.core.Ads;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;

/**
 * Loads at construction, or, for a bid (isBidding), with the offer's token in startLoad.
 */
public class BaiduNativeExpressAd extends AbstractBaiduAd implements ViewAds, BaiduNativeManager.ExpressAdListener, ExpressResponse.ExpressInteractionListener {
    public final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad runs, and getAdsView returns null meanwhile.
     */
    public ExpressResponse response;

    public BaiduNativeExpressAd(AdsManager context, UUID adsID, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement placement,
                                int sequence, AdsPageLoader.LoaderHandler listener, long timeout, String appId, boolean isBidding) {
        super(context.getApp(), adsID, adsPage, placement, sequence, listener, timeout, isBidding);
        nativeManager = new BaiduNativeManager(getContext(), placement.base.placementId);
        if (!isBidding) {
            // This instance is the load listener, so results arrive in onNativeLoad or onNoAd
            // below.
            nativeManager.loadExpressAd(this);
        }
    }

    @Override
    public String getExtraParams() {
        return nativeManager.getBiddingToken();
    }

    @Override
    public void startLoad(String id, int sequence, AdsPageLoader.LoaderHandler listener) {
        super.startLoad(id, sequence, listener);
        // The bidding load passes this same listener, so both load paths end in the same
        // callbacks.
        nativeManager.loadBiddingAd(id, this);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
    }

    @Override
    public View getAdsView() {
        return response == null ? null : response.getExpressAdView();
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> ads) {
        // Only the first response of the list is kept; any others are ignored.
        response = ads.get(0);
        // The interaction listener is set before complete, so exposure and click events of the
        // response reach this instance from the start.
        response.setInteractionListener(this);
        complete(0);
    }

    @Override
    public void onNoAd(int code, String message) {
        // The "no ad" case is reported through fail like any other load error, with the SDK's code
        // and message.
        fail(code, message);
    }

    @Override
    public void onAdExposed() {
        callbacks.fireShow();
    }

    @Override
    public void onAdClick() {
        callbacks.fireInteraction();
    }
}
