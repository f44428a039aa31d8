/*
 * Adapts the Baidu SDK full-screen video ad to FullscreenAds. The SDK object is built in the
 * constructor with this instance as its listener, so its load, show, click and close events come
 * back through the methods below. Load results go to the base class's complete and fail, and show,
 * click and close go to the shared callbacks.
 */
package ads.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;

/**
 * Loads at construction, or, for a bid (isBidding), with the offer's token in startLoad.
 */
public class BaiduFullscreenVideoAd extends AbstractBaiduAd implements FullscreenAds, FullScreenVideoAd.FullScreenVideoAdListener {
    public final FullScreenVideoAd fullScreenVideoAd;

    public BaiduFullscreenVideoAd(AdsManager context, UUID adsID, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement placement,
                                  int sequence, AdsPageLoader.LoaderHandler listener, long timeout, String appId, boolean isBidding) {
        super(context.getApp(), adsID, adsPage, placement, sequence, listener, timeout, isBidding);
        // The SDK object is created in both modes, so in bidding mode getExtraParams can read its
        // token before any load has been made.
        fullScreenVideoAd = new FullScreenVideoAd(getContext(), placement.base.placementId, this);
        if (!isBidding) {
            fullScreenVideoAd.load();
        }
    }

    @Override
    public String getExtraParams() {
        return fullScreenVideoAd.getBiddingToken();
    }

    @Override
    public void startLoad(String id, int sequence, AdsPageLoader.LoaderHandler listener) {
        // The base startLoad runs first. The SDK then loads for the given id, in place of the
        // plain load() the constructor makes outside bidding.
        super.startLoad(id, sequence, listener);
        fullScreenVideoAd.loadBiddingAd(id);
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.FULLSCREEN_VIDEO;
    }

    /**
     * This ad type reads nothing from the attach params.
     */
    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
    }

    @Override
    public void show(Activity activity) {
        fullScreenVideoAd.show();
    }

    @Override
    public void onAdLoaded() {
        // A successful load is reported to the base class with 0.
        complete(0);
    }

    @Override
    public void onAdFailed(int code, String message) {
        // The SDK's code and message are passed to fail unchanged, with no mapping here.
        fail(code, message);
    }

    @Override
    public void onAdShow() {
        callbacks.fireShow();
    }

    @Override
    public void onAdClick() {
        callbacks.fireInteraction();
    }

    @Override
    public void onAdClose() {
        callbacks.fireDismiss();
    }
}
