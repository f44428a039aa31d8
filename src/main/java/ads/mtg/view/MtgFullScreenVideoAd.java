/*
 * Shows a full-screen interstitial video through the MBridge SDK and maps the SDK's callbacks onto
 * the shared ad lifecycle from MtgAdBase. The constructor builds one of two handlers: a bid
 * handler loaded from the offer's token when a bid offer is given, or a plain handler otherwise.
 * It wires the handler to one listener and starts loading right away. show() later plays whichever
 * handler was built, and the listener reports load, failure, show, click and dismissal through
 * markLoaded, failWithMessage and callbackHolder.
 */
package ads.mtg.view;

import android.app.Activity;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import java.util.UUID;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core2.AdsManager;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;

public class MtgFullScreenVideoAd extends MtgAdBase implements FullscreenAds {
    private final MBInterstitialVideoHandler interstitialHandler;
    private final MBBidInterstitialVideoHandler bidInterstitialHandler;
    private final MideVexProto.FullScreenVideoParams params;

    public MtgFullScreenVideoAd(AdsManager manager, UUID createId, MideVexProto.AdsPage page,
                                MideVexProto.AdsPlacement placement, int pageIndex, AdsPageLoader.LoaderHandler loaderHandler,
                                long jsTimeout, MtgBidOffer bidOffer) {
        super(manager.getApp(), createId, page, placement, pageIndex, loaderHandler, jsTimeout, bidOffer);

        params = placement.getFullScreenVideoParams();

        // Exactly one handler ends up non-null, and show() relies on that to choose the matching
        // show call.
        if (bidOffer != null) {
            interstitialHandler = null;
            bidInterstitialHandler = new MBBidInterstitialVideoHandler(getContext(), placement.base.placementId, params.mtg.unitId);
            // Mute is set before loading starts, and only when the placement's config asks for it.
            if (params.mtg.muted) {
                bidInterstitialHandler.playVideoMute(1);
            }
            // fullScreenListener is declared lower down but is already assigned here, because
            // field initializers run right after super() and before the rest of the constructor
            // body.
            bidInterstitialHandler.setRewardVideoListener(fullScreenListener);
            bidInterstitialHandler.loadFromBid(bidOffer.getBidToken());
        } else {
            bidInterstitialHandler = null;
            interstitialHandler = new MBInterstitialVideoHandler(getContext(), placement.base.placementId, params.mtg.unitId);
            if (params.mtg.muted) {
                interstitialHandler.playVideoMute(1);
            }
            interstitialHandler.setRewardVideoListener(fullScreenListener);
            interstitialHandler.load();
        }
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.FULLSCREEN_VIDEO;
    }

    @Override
    public void show(Activity activity) {
        // Plays from the bid handler when the ad was built from an offer, otherwise from the plain
        // handler; if neither exists, nothing happens.
        if (bidInterstitialHandler != null) {
            bidInterstitialHandler.showFromBid();
        } else if (interstitialHandler != null) {
            interstitialHandler.show();
        }
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> adsParams) {

    }

    private final InterstitialVideoListener fullScreenListener = new InterstitialVideoListener() {

        @Override
        public void onLoadSuccess(MBridgeIds mBridgeIds) {

        }

        @Override
        public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
            // Readiness is signalled on video load rather than in onLoadSuccess, which is left
            // empty.
            markLoaded(0L);
        }

        @Override
        public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
            failWithMessage(s);
        }

        @Override
        public void onAdShow(MBridgeIds mBridgeIds) {
            callbackHolder.onAdShown();
        }

        // A failed show is reported as a dismissal, so callers see the ad end the same way as
        // after onAdClose.
        @Override
        public void onShowFail(MBridgeIds mBridgeIds, String s) {
            callbackHolder.onAdDismissed();
        }

        @Override
        public void onVideoAdClicked(MBridgeIds mBridgeIds) {
            callbackHolder.onAdClicked();
        }

        @Override
        public void onVideoComplete(MBridgeIds mBridgeIds) {

        }

        @Override
        public void onEndcardShow(MBridgeIds mBridgeIds) {

        }

        @Override
        public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            callbackHolder.onAdDismissed();
        }

        @Override
        public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

        }
    };
}
