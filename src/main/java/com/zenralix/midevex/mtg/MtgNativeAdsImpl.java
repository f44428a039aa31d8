/*
 * Loads a single native ad through the MBridge SDK and exposes it either as a view or as an
 * express fragment. loadAd builds the native properties and uses the bid handler when a bid offer
 * exists, or the plain handler otherwise. nativeAdListener.onAdLoaded takes the first campaign,
 * builds the ad view through the matching abstract factory and marks the ad loaded. The view is
 * then bound to its campaign once, on the express fragment's first resume or when the view first
 * attaches to a window, with adViewBound shared as the guard. onRecycle unhooks both listeners and
 * releases the view, the handler and the campaign.
 */
package com.zenralix.midevex.mtg;

import android.app.Activity;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.midevex.internal.ExpressFragment;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.view.BaseNativeAdView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.FragmentAds;
import ads.core.ViewAds;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.mtg.view.MtgAdBase;
import ads.mtg.view.MtgBidOffer;

public abstract class MtgNativeAdsImpl extends MtgAdBase implements ViewAds, FragmentAds {
    /**
     * Supplies the placeholder activity used by bindAdView when the view has no hosting activity.
     */
    public final AdsManager adContext;
    public Campaign campaign;
    public boolean expressMode;
    public BaseNativeAdView<Campaign> adView;
    public MBNativeHandler nativeHandler;
    public MBBidNativeHandler bidNativeHandler;
    public MideVexProto.MtgMediaViewParams mediaViewParams;
    /**
     * Size actually requested from the SDK; it is derived from expressSize by resolveAdSize and
     * then passed to the view factories.
     */
    public Size videoSize;
    public final Size expressSize;
    public final Ads.AdsType adType;
    public Fragment fragment;
    // Shared by the fragment observer and the attach listener so the view is bound only once.
    public boolean adViewBound;

    public MtgNativeAdsImpl(AdsManager context, UUID adsId, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, int index, AdsPageLoader.LoaderHandler handler, long expireAt, Size expressSize, MtgBidOffer bidding, Ads.AdsType type) {
        super(context.getApp(), adsId, adsPage, adsPlacement, index, handler, expireAt, bidding);
        this.adContext = context;
        this.adType = type;
        this.expressSize = expressSize;
    }

    @Override
    public void onAttach(@NonNull AdsParams<? extends Ads> params) {
        // The view path adds a listener to adView, so onAdLoaded must already have created the
        // view.
        expressMode = params.isFragment();
        if (!expressMode) {
            this.adView.addOnAttachStateChangeListener(this.attachListener);
        }
    }

    @Override
    public void onRecycle() {
        // The fragment observer is removed before the view is recycled, so a later resume cannot
        // bind a recycled view.
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
            fragment = null;
        }
        if (this.adView != null) {
            this.adView.removeOnAttachStateChangeListener(this.attachListener);
            this.adView.recycle();
            this.adView = null;
        }
        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
            bidNativeHandler = null;
        }
        if (nativeHandler != null) {
            nativeHandler.release();
            nativeHandler = null;
        }
        campaign = null;
        // The base class is recycled last, after the SDK handlers have been released.
        super.onRecycle();
    }

    @Override
    public Ads.AdsType getAdsType() {
        return adType;
    }

    @Override
    public Fragment getAdsFragment() {
        if (expressMode) {
            // The express fragment wraps adView once and is cached; the binding observer is added
            // when it is created.
            if (fragment == null) {
                fragment = ExpressFragment.create(adView);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        } else {
            return null;
        }
    }

    @Override
    public View getAdsView() {
        return expressMode ? null : adView;
    }

    public void loadAd(String unitId, MideVexProto.MtgMediaViewParams mediaViewParams) {
        this.mediaViewParams = mediaViewParams;
        if (this.mediaViewParams == null) this.mediaViewParams = new MideVexProto.MtgMediaViewParams();
        // With a bid offer, loading goes through the bid handler using the offer's token;
        // otherwise the plain handler loads. Both paths request one ad with video support and the
        // same size properties.
        if (this.bidding != null) {
            Map<String, Object> properties = MBBidNativeHandler.getNativeProperties(this.placement.base.placementId, unitId);
            videoSize = resolveAdSize(expressSize);
            properties.put("native_video_width", videoSize.getWidth());
            properties.put("native_video_height", videoSize.getHeight());
            properties.put("videoSupport", true);
            properties.put("ad_num", 1);
            bidNativeHandler = new MBBidNativeHandler(properties, getContext());
            bidNativeHandler.setAdListener(this.nativeAdListener);
            bidNativeHandler.bidLoad(((MtgBidOffer) this.bidding).getBidToken());
        } else {
            Map<String, Object> properties = MBNativeHandler.getNativeProperties(this.placement.base.placementId, unitId);
            videoSize = resolveAdSize(expressSize);
            properties.put("native_video_width", videoSize.getWidth());
            properties.put("native_video_height", videoSize.getHeight());
            properties.put("videoSupport", true);
            properties.put("ad_num", 1);
            nativeHandler = new MBNativeHandler(properties, getContext());
            nativeHandler.setAdListener(this.nativeAdListener);
            nativeHandler.load();
        }
    }

    public final void bindAdView() {
        // Binding prefers the activity that hosts the view's parent and falls back to the
        // manager's placeholder activity.
        Activity activity = AdsUtils.findActivity((View) this.adView.getParent());
        if (activity == null) activity = this.adContext.getPlaceholderActivity();
        this.adView.bindCampaign(activity, campaign);
    }

    public abstract Size resolveAdSize(Size videoSize);

    public abstract BaseNativeAdView<Campaign> createAdView(MBNativeHandler nativeHandler, MideVexProto.MtgMediaViewParams mediaViewParams, Size expressSize);

    public abstract BaseNativeAdView<Campaign> createBidAdView(MBBidNativeHandler nativeHandler, MideVexProto.MtgMediaViewParams mediaViewParams, Size expressSize);


    public final NativeListener.NativeAdListener nativeAdListener = new NativeListener.NativeAdListener() {
        @Override
        public void onAdLoadError(String message) {
            failWithMessage(message);
        }

        @Override
        public void onAdLoaded(List<Campaign> campaigns, int type) {
            // Only the first campaign is used, which matches the ad_num of 1 in the request; a
            // null or empty list fails with a fixed message.
            if (campaigns != null && campaigns.size() > 0) {
                campaign = campaigns.get(0);
                bindCampaign(campaign);
                // The factory is chosen by which handler exists, and loadAd sets only one of them.
                if (bidNativeHandler != null) {
                    adView = createBidAdView(bidNativeHandler, mediaViewParams, videoSize);
                } else if (nativeHandler != null) {
                    adView = createAdView(nativeHandler, mediaViewParams, videoSize);
                }
                // The ad is marked loaded only after the view exists, so getAdsView and
                // getAdsFragment have something to return.
                markLoaded(0L);
            } else {
                failWithMessage("EXCEPTION_RETURN_EMPTY");
            }
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {

        }

        @Override
        public void onLoggingImpression(int adSourceType) {
            // The SDK's ad source type travels as extra data with the show event.
            Map<String, Object> data = new HashMap<>();
            data.put("mtg_native_show_adsourcetype", adSourceType);
            callbackHolder.fireShow(data);
        }

        @Override
        public void onAdClick(Campaign campaign) {
            // Any confirmation dialog from either handler is dismissed before the interaction is
            // reported.
            if (bidNativeHandler != null) {
                bidNativeHandler.dismissConfirmDialog();
            }
            if (nativeHandler != null) {
                nativeHandler.dismissConfirmDialog();
            }
            callbackHolder.fireInteraction();
        }
    };

    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Binds only on the first resume; the attach listener shares the same flag.
            if (adViewBound) return;
            adViewBound = true;
            bindAdView();
        }
    };

    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Whichever listener fires first does the binding, and the other one then returns
            // early.
            if (adViewBound) return;
            adViewBound = true;
            bindAdView();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };
}
