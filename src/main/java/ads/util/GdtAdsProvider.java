/*
 * Plugs the GDT SDK into the ad manager. The constructor checks the exact SDK version, registers
 * extensions and, when provider params exist, sets the personalization flag and starts the SDK.
 * fetchAd dispatches on ad type to create* methods. Each of these takes the slot's bid from the
 * params and builds the matching ad object, which handles the load itself. Other overrides fill
 * RTB token requests, build bids from offers and tell whether an activity or intent belongs to the
 * SDK.
 */
package ads.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.zenralix.midevex.gdt.GDTSplashAdsImpl;
import com.zenralix.midevex.proto.nano.RTBProto;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core.ProviderVersion;
import ads.core.ViewAds;
import ads.core.holder.AdsParams;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import app.ads.bidding.BaseBid;

public class GdtAdsProvider extends AdProvider {
    public String adsProviderName;
    public boolean useBidding;
    /**
     * Set only when provider params were present at construction; fetchAd refuses every request
     * while it is false.
     */
    public boolean initialized;

    public GdtAdsProvider(@NonNull AdsManager adsManager) {
        super(adsManager);

        useBidding = false;
        initialized = false;
        // A version mismatch throws AssertionError, so construction fails before any extension or
        // SDK setup happens.
        checkSdkVersion();
        registerProviders();
        MideVexProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            // Leaves initialized false and skips SDK init; the provider object still exists but
            // cannot fetch ads.
            Log.e("MideVex", getProviderType() + " AdsProviderParams not provided, abort");
        } else {
            resetBiddingFlag(providerParams);
            // Passes 1 when personal ads are disabled and 0 otherwise; it is set before init, and
            // release sets it again.
            GlobalSetting.setPersonalizedState(adsManager.isPersonalAdDisabled() ? 1 : 0);
            GDTAdSdk.init(application, providerParams.appId);
            initialized = true;
        }
    }

    public static void checkSdkVersion() {
        if (!TextUtils.equals("4.440.1310", ProviderVersion.getVersion())) {
            throw new AssertionError("MideVex not support GDT SDK(" + ProviderVersion.getVersion() + ")");
        }
    }

    @Override
    public boolean checkRequest(@NonNull Ads request) {
        return request.getAdsProvider() == Ads.AdsProvider.GDT && (request.getAdsType() == Ads.AdsType.REWARD_VIDEO ||
                request.getAdsType() == Ads.AdsType.FULLSCREEN_VIDEO);
    }

    @Override
    public Object loadAd(@NonNull Ads.AdsType adsType, @NonNull AdsParams<?> adsParams, @NonNull MideVexProto.AdsPlacement placement, int slotIndex, @NonNull LoaderHandler handler, @NonNull RTBProto.RTBRequest tokenParams) {
        // Does not load an ad: it attaches a GDT section with the SDK buyer id to the shared RTB
        // request and returns null.
        RTBProto.GDTRTBRequest gdtRequest = new RTBProto.GDTRTBRequest();
        tokenParams.gdt = gdtRequest;
        gdtRequest.buyerId = GDTAdSdk.getGDTAdManger().getBuyerId();
        return null;
    }

    @Override
    public @NonNull Ads.AdsProvider getProviderType() {
        return Ads.AdsProvider.GDT;
    }

    @Override
    public @NonNull String getVendorName(@NonNull Context context) {
        // Built once from the SDK's integration and plugin versions and then reused.
        if (TextUtils.isEmpty(adsProviderName)) {
            adsProviderName = "GDT SDK(" + SDKStatus.getIntegrationSDKVersion() + ") pv:" + SDKStatus.getPluginVersion();
        }
        return adsProviderName;
    }

    @Override
    public boolean showAd(@NonNull Activity activity, @NonNull Ads ads) {
        return activity.getClass().getName().startsWith("com.qq.e.ads.");
    }

    @Override
    public boolean handleIntent(Intent intent, @NonNull Ads ads) {
        // An intent without an explicit component is not treated as this SDK's.
        ComponentName component = intent.getComponent();
        return component != null && component.getClassName() != null && component.getClassName().startsWith("com.qq.e.ads.");
    }

    @Override
    public boolean fetchAd(@NonNull Ads.AdsType adsType, @NonNull AdsParams<?> adsParams, @NonNull MideVexProto.AdsPlacement placement, int slotIndex, @NonNull LoaderHandler handler) {
        // Returns false before any cast or bid removal, so the slot's bid stays in the params.
        if (!initialized) {
            Log.e("MideVex", "GDTADManager initialization failed");
            return false;
        }
        // The casts are unchecked and match the ad family for each type; unlisted types return
        // false.
        switch (adsType) {
            case FULLSCREEN_VIDEO:
                return createFullScreenAds((AdsParams<ViewAds>) adsParams, placement, slotIndex, handler);
            case SPLASH:
                return createSplashAds((AdsParams<ViewAds>) adsParams, placement, slotIndex, handler);
            case REWARD_VIDEO:
                return createRewardVideoAds((AdsParams<ViewAds>) adsParams, placement, slotIndex, handler);
            case NATIVE_EXPRESS:
                return createNativeExpressAds((AdsParams<ViewAds>) adsParams, placement, slotIndex, handler);
            case DRAW_EXPRESS:
                return createDrawAds((AdsParams<ViewAds>) adsParams, placement, slotIndex, handler);
            case INTERSTITIAL_EXPRESS:
                return createInterstitialAds((AdsParams<FullscreenAds>) adsParams, placement, slotIndex, handler);
            case EXT_INTERSTITIAL_EXPRESS:
                return createExtInterstitialAds((AdsParams<FullscreenAds>) adsParams, placement, slotIndex, handler);
            case BANNER_EXPRESS:
                return createBannerAds((AdsParams<ViewAds>) adsParams, placement, slotIndex, handler);
            default:
                return false;
        }
    }

    @Override
    public void release() {
        resetBiddingFlag(getProviderParams());
        GlobalSetting.setPersonalizedState(adContext.isPersonalAdDisabled() ? 1 : 0);
    }

    // Bidding stays off for GDT whatever the params say.
    public final void resetBiddingFlag(MideVexProto.AdsProviderParams providerParams) {
        useBidding = false;
    }

    @Override
    public GdtBid buildReport(String configKey, String placementKey, Object protoOffer, Object extras) {
        // Any payload other than a GDT offer yields null.
        if (protoOffer instanceof RTBProto.GDTRTBOffer) {
            return GdtBid.fromOffer(configKey, placementKey, (RTBProto.GDTRTBOffer) protoOffer);
        }
        return null;
    }

    /**
     * Each create* method removes the slot's bid from the params, so a retry on the same slot gets
     * no bid. The new ad object is not stored here; true only means it was constructed.
     */
    public final boolean createDrawAds(AdsParams<ViewAds> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler callback) {
        long expireMs = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.DRAW_EXPRESS);
        GdtBid gdtBid = (GdtBid) adsParams.removeBiddingSupport(slotIndex);
        new GdtDrawExpressAds(application, adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, expireMs, useBidding, gdtBid);
        return true;
    }

    public final boolean createExtInterstitialAds(AdsParams<FullscreenAds> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler callback) {
        long expireMs = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.EXT_INTERSTITIAL_EXPRESS);
        GdtBid gdtBid = (GdtBid) adsParams.removeBiddingSupport(slotIndex);
        new GdtExtInterstitialAds(application, adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, expireMs, useBidding, gdtBid);
        return true;
    }

    /**
     * Uses the placeholder activity when external activities are supported, otherwise the caller's
     * activity. With neither, the bid is told it lost with OTHER_FAILURE and the slot is refused.
     */
    public final boolean createFullScreenAds(AdsParams<ViewAds> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler callback) {
        long expireMs = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.FULLSCREEN_VIDEO);
        GdtBid gdtBid = (GdtBid) adsParams.removeBiddingSupport(slotIndex);
        if (adContext.isExtActivitySupported()) {
            new GdtFullScreenVideoAds(adContext.getPlaceholderActivity(), adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, expireMs, useBidding, gdtBid);
            return true;
        } else {
            Activity activity = adsParams.getActivity();
            if (activity == null) {
                Log.e("MideVex", "ExtActivitySupport is disabled and no activity scope is provided. GDTFullScreenVideoAds can't be loaded. You can fix this by either enable ExtActivitySupport on current process, or provide ActivityScope in MideVexLoader");
                if (gdtBid != null) {
                    gdtBid.notifyLose(adContext.getApp(), BaseBid.BidResult.OTHER_FAILURE, 0, null);
                }
                return false;
            } else {
                new GdtFullScreenVideoAds(activity, adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, expireMs, useBidding, gdtBid);
                return true;
            }
        }
    }

    public final boolean createInterstitialAds(AdsParams<FullscreenAds> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler callback) {
        long expireMs = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.INTERSTITIAL_EXPRESS);
        GdtBid gdtBid = (GdtBid) adsParams.removeBiddingSupport(slotIndex);
        new GdtInterstitialAds(adsParams.getActivity(), adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, expireMs, useBidding, gdtBid);
        return true;
    }

    public final boolean createNativeExpressAds(AdsParams<ViewAds> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler callback) {
        long expireMs = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.NATIVE_EXPRESS);
        // Pixel sizes are converted to dp, but -1 is passed through. A height of -1 becomes -2, so
        // a 1080 by -1 px size turns into the dp width and -2 for height.
        Size viewSize = adsParams.getSize();
        int baseWidth = viewSize.getWidth();
        int baseHeight = viewSize.getHeight();
        if (baseWidth != -1) {
            baseWidth = AdsUtils.pxToDp(application, baseWidth);
        }
        if (baseHeight != -1) {
            baseHeight = AdsUtils.pxToDp(application, baseHeight);
        } else {
            baseHeight = -2;
        }
        ADSize adSize = new ADSize(baseWidth, baseHeight);
        GdtBid gdtBid = (GdtBid) adsParams.removeBiddingSupport(slotIndex);
        new GdtNativeExpressAds(adContext, adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, expireMs, adSize, useBidding, gdtBid);
        return true;
    }

    public final boolean createSplashAds(AdsParams<ViewAds> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler callback) {
        // Despite its name, this value comes from the same per-type cache expiry lookup as the
        // other create methods.
        long loadTimeoutMs = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.SPLASH);
        GdtBid gdtBid = (GdtBid) adsParams.removeBiddingSupport(slotIndex);
        new GDTSplashAdsImpl(adContext, adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, loadTimeoutMs, useBidding, gdtBid);
        return true;
    }

    public final boolean createBannerAds(AdsParams<ViewAds> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler callback) {
        long loadTimeoutMs = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.BANNER_EXPRESS);
        GdtBid gdtBid = (GdtBid) adsParams.removeBiddingSupport(slotIndex);
        // Follows the same activity choice and refusal path as createFullScreenAds.
        if (adContext.isExtActivitySupported()) {
            new GdtBannerAds(adContext.getPlaceholderActivity(), adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, loadTimeoutMs, useBidding, gdtBid);
            return true;
        } else {
            Activity activity = adsParams.getActivity();
            if (activity == null) {
                Log.e("MideVex", "ExtActivitySupport is disabled and no activity scope is provided. GDTBannerExpressAds can't be loaded. You can fix this by either enable ExtActivitySupport on current process, or provide ActivityScope in MideVexLoader");
                if (gdtBid != null) {
                    gdtBid.notifyLose(adContext.getApp(), BaseBid.BidResult.OTHER_FAILURE, 0, null);
                }
                return false;
            } else {
                new GdtBannerAds(activity, adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, loadTimeoutMs, useBidding, gdtBid);
                return true;
            }
        }
    }

    public final boolean createRewardVideoAds(AdsParams<ViewAds> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler callback) {
        // Reward video is built from the ad context, so it needs no activity, unlike fullscreen
        // and banner.
        long loadTimeoutMs = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.REWARD_VIDEO);
        GdtBid gdtBid = (GdtBid) adsParams.removeBiddingSupport(slotIndex);
        new GdtRewardVideoAds(adContext, adsParams.getUuid(), adsParams.getPage(), placement, slotIndex, callback, loadTimeoutMs, useBidding, gdtBid);
        return true;
    }

    /**
     * Registers the splash zoom and reward-verify listener types during construction, before the
     * params check, so they exist even when the SDK is not initialized.
     */
    public final void registerProviders() {
        AdsExtensions.registerExtension(AdsExtensions.GDT_SPLASH_ZOOM, AdsExtensions.ZoomListener.class);
        AdsExtensions.registerExtension(AdsExtensions.REWARD_VERIFY, AdsExtensions.RewardVerifyListener.class);
    }
}
