/*
 * Builds Baidu ad objects for the ad manager and answers its routing questions about shows and
 * intents. The constructor checks the SDK version and registers an extension. It then reads the
 * app id from the provider params and initialises the SDK with it, but stops early if the params
 * are missing. createAd dispatches by ad type to one factory per kind. loadAd calls it with
 * checkParamOnly true to prepare a bidding request. fetchAd either hands a stored bid to showIfRtb
 * or calls createAd for a real load. requestPermissions turns on the SDK permission settings at
 * most once per provider.
 */
package ads.baidu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.zenralix.midevex.baidu.BaiduSplashAdsImpl;
import com.zenralix.midevex.proto.nano.RTBProto;
import com.zenralix.midevex.proto.nano.MideVexProto;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.SdkVersionInfo;
import ads.core.ViewAds;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core2.BaseAd;
import app.ads.bidding.BaseBid;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;

public class BaiduAdsProvider extends AdProvider {
    /**
     * Set from the provider params in the constructor and in release, and passed to the video,
     * native and splash ads; it stays null when the params are missing.
     */
    public String appId;
    /**
     * Guards requestPermissions so the settings are applied only once.
     */
    public boolean permissionsRequested;

    public BaiduAdsProvider(AdsManager adContext) {
        super(adContext);
        // Runs first, so an unsupported SDK version throws AssertionError and the provider is
        // never built.
        checkSdkVersion();
        registerSdkComponents();

        MideVexProto.AdsProviderParams providerParams = getProviderParams();
        // Without params the SDK is not initialised and appId stays null, yet the object is still
        // constructed.
        if (providerParams == null) {
            Log.e("MideVex", getProviderType() + " AdsProviderParams not provided, abort");
            return;
        }

        appId = providerParams.appId;
        // init
        new BDAdConfig.Builder()
                .setAppsid(appId)
                .build(adContext.getApp())
                .init();

        // Permission settings are applied only when the manager reports permission granted;
        // release checks this again later.
        if (adContext.isPermissionGranted()) {
            requestPermissions();
        }
    }

    public static void checkSdkVersion() {
        // Exact match against one supported version string; any other version, or null, throws.
        if (!TextUtils.equals("9.173", SdkVersionInfo.getVersion())) {
            throw new AssertionError("MideVex not support GDT SDK(" + SdkVersionInfo.getVersion() + ")");
        }
    }

    @Override
    public boolean checkRequest(Ads ads) {
        // True only for Baidu ads of the fullscreen video or reward video type.
        return ads.getAdsProvider() == Ads.AdsProvider.BAIDU && (ads.getAdsType() == Ads.AdsType.FULLSCREEN_VIDEO || ads.getAdsType() == Ads.AdsType.REWARD_VIDEO);
    }

    @Override
    public Object loadAd(Ads.AdsType adsType, AdsParams<?> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener, RTBProto.RTBRequest request) {
        // Uses the placement nested in the RTB params rather than the outer one; without it
        // nothing is prepared.
        MideVexProto.AdsPlacement adsPlacement = placement.getRtbParams().placement;
        if (adsPlacement == null) {
            return null;
        }
        // With checkParamOnly true, the content factories return null and the other factories
        // receive the flag.
        BaseAd ad = createAd(adsType, params, adsPlacement, sequence, listener, true);
        // Types that yield no AbstractBaiduAd, such as both content kinds, add nothing to the
        // request and return null.
        if (!(ad instanceof AbstractBaiduAd)) {
            return null;
        }
        AbstractBaiduAd baiduAd = (AbstractBaiduAd) ad;
        // Adds a Baidu section to the shared request that carries the ad's extra parameters.
        request.baidu = new RTBProto.BaiduRTBRequest();
        request.baidu.extraParams = baiduAd.getExtraParams();
        return ad;
    }

    @Override
    public Ads.AdsProvider getProviderType() {
        return Ads.AdsProvider.BAIDU;
    }

    @Override
    public BaseBid buildReport(String adsId, String adPageName, Object offer, Object ads) {
        // Both the ad and the offer must be the Baidu types; otherwise no bid is built.
        if (!(ads instanceof AbstractBaiduAd)) {
            return null;
        }
        if (!(offer instanceof RTBProto.BaiduRTBOffer)) {
            return null;
        }
        return BaiduBiddingAd.createFromRtb(adsId,
                adPageName, (RTBProto.BaiduRTBOffer) offer, (AbstractBaiduAd) ads);
    }

    @Override
    public boolean showAd(Activity activity, Ads ads) {
        // Claims the show only when the activity is the SDK's reward video activity, matched by
        // class-name prefix.
        return activity.getClass().getName().startsWith("com.baidu.mobads.sdk.api.MobRewardVideoActivity");
    }

    @Override
    public boolean handleIntent(Intent intent, Ads ads) {
        ComponentName componentName = intent.getComponent();
        // A null component or class name gives false; otherwise the same class-name prefix test as
        // showAd applies.
        return componentName != null && componentName.getClassName() != null && componentName.getClassName().startsWith("com.baidu.mobads.sdk.api.MobRewardVideoActivity");
    }

    @Override
    public boolean fetchAd(Ads.AdsType adsType, AdsParams<?> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener) {
        BaseAd ad;
        // Removes the bid stored for this sequence, so a second fetch of the same sequence takes
        // the plain path.
        BaiduBiddingAd bid = (BaiduBiddingAd) params.removeBiddingSupport(sequence);
        if (bid != null) {
            // A placement-based bid makes showIfRtb return false, so the fetch reports failure.
            return bid.showIfRtb(sequence, listener);
        } else {
            ad = createAd(adsType, params, placement, sequence, listener, false);
            // Success only means an ad object was built; load results arrive later through the
            // listener.
            return ad != null;
        }
    }

    @Override
    public void release() {
        // Rechecks permissions and rereads appId, so changes in the manager since construction
        // take effect.
        if (adContext.isPermissionGranted()) {
            requestPermissions();
        }
        MideVexProto.AdsProviderParams params = getProviderParams();
        if (params != null) {
            appId = params.appId;
        }
    }

    public final Size resolveSize(Size adSize) {
        Size screenSize = AdsUtils.getScreenSize(application);
        int adWidth = adSize.getWidth();
        int adHeight = adSize.getHeight();
        // -1 in either dimension means the screen size; for example, (-1, 300) on a 1080x2340
        // screen gives (1080, 300).
        return new Size(adWidth == -1 ? screenSize.getWidth() : adWidth, adHeight == -1 ? screenSize.getHeight() : adHeight);
    }

    public final BaseAd createAd(Ads.AdsType adsType, AdsParams<?> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener, boolean checkParamOnly) {
        //noinspection unchecked
        switch (adsType) {
            case SPLASH:
                return createSplashAd((AdsParams<ViewAds>) params, placement, sequence, listener, checkParamOnly);
            case NATIVE_EXPRESS:
                return createNativeExpressAd(params, placement, sequence, listener, checkParamOnly);
            case REWARD_VIDEO:
                return createRewardVideoAd((AdsParams<ViewAds>) params, placement, sequence, listener, checkParamOnly);
            case FULLSCREEN_VIDEO:
                return createFullscreenVideoAd((AdsParams<ViewAds>) params, placement, sequence, listener, checkParamOnly);
            case CONTENT_EXPRESS:
                // Missing content params fall back to a default instance, which is logged.
                MideVexProto.ContentExpressParams contentParams = placement.getContentExpressParams();
                if (contentParams == null) {
                    contentParams = new MideVexProto.ContentExpressParams();
                    Log.e("MideVex", "ContentExpressParams is null, using default");
                }
                // Express mode is chosen when there are no Baidu settings; only an explicit false
                // for expressMode picks the info ad.
                if (contentParams.baidu == null || contentParams.baidu.expressMode) {
                    return createContentExpressAd((AdsParams<ViewAds>) params, placement, sequence, listener, checkParamOnly);
                } else {
                    return createContentInfoAd((AdsParams<ViewAds>) params, placement, sequence, listener, checkParamOnly);
                }
            default:
                break;
        }
        // Any other ad type gives null, which fetchAd reports as failure.
        return null;
    }

    public final BaiduContentInfoAd createContentInfoAd(AdsParams<ViewAds> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener, boolean checkParamOnly) {
        // Content ads take no part in bidding preparation, so a check-only call builds nothing.
        if (checkParamOnly) {
            return null;
        }
        return new BaiduContentInfoAd(adContext, params.getUuid(), params.getPage(), placement, sequence, listener);
    }

    public final BaiduContentAd createContentExpressAd(AdsParams<ViewAds> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener, boolean checkParamOnly) {
        // Same check-only rule as the info ad: nothing is built during bidding preparation.
        if (checkParamOnly) {
            return null;
        }
        return new BaiduContentAd(adContext, params.getUuid(), params.getPage(), placement, sequence, listener);
    }

    public final BaiduFullscreenVideoAd createFullscreenVideoAd(AdsParams<ViewAds> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener, boolean checkParamOnly) {
        // The cache expiry configured for this provider and type is passed on as the ad's timeout.
        long timeoutInterval = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.FULLSCREEN_VIDEO);
        return new BaiduFullscreenVideoAd(adContext, params.getUuid(),
                params.getPage(), placement, sequence, listener, timeoutInterval, appId, checkParamOnly);
    }

    public final BaiduNativeExpressAd createNativeExpressAd(AdsParams<?> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener, boolean checkParamOnly) {
        long timeoutInterval = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.NATIVE_EXPRESS);
        return new BaiduNativeExpressAd(adContext, params.getUuid(),
                params.getPage(), placement, sequence, listener, timeoutInterval, appId, checkParamOnly);
    }

    public final BaiduRewardVideoAd createRewardVideoAd(AdsParams<ViewAds> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener, boolean checkParamOnly) {
        long timeoutInterval = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.REWARD_VIDEO);
        return new BaiduRewardVideoAd(adContext, params.getUuid(),
                params.getPage(), placement, sequence, listener, timeoutInterval, appId, checkParamOnly);
    }

    public final BaiduSplashAdsImpl createSplashAd(AdsParams<ViewAds> params, MideVexProto.AdsPlacement placement, int sequence, AdsPageLoader.LoaderHandler listener, boolean checkParamOnly) {
        long timeoutInterval = adContext.getCacheExpiryMillis(getProviderType(), Ads.AdsType.SPLASH);
        // The splash size comes from the params, with -1 widened to the screen size.
        Size adSize = resolveSize(params.getSize());
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setWidth(adSize.getWidth()).setHeight(adSize.getHeight());
        // The dialog-frame extra is sent only when splash params exist and their Baidu settings
        // ask for it.
        if (placement.hasSplashParams() && placement.getSplashParams().baidu.useDialogFrame) {
            builder.addExtra("use_dialog_frame", "true");
        }
        // A positive placement timeout is sent to the SDK as a string extra; zero or a negative
        // value leaves the extra out.
        if (placement.base.timeout > 0) {
            builder.addExtra("timeout", Long.toString(placement.base.timeout));
        }
        RequestParameters requestParameters = builder.build();
        // Auto show is never on for a check-only build, even when the placement asks for it.
        final boolean autoShow = !checkParamOnly && placement.hasSplashParams() && placement.getSplashParams().baidu.autoShow;
        return new BaiduSplashAdsImpl(adContext, params.getUuid(), params.getPage(), placement, sequence, listener, timeoutInterval, requestParameters, appId, autoShow, checkParamOnly);
    }

    public final void requestPermissions() {
        // Once set, the flag stays true, so later calls change nothing.
        if (!permissionsRequested) {
            permissionsRequested = true;
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }

    public final void registerSdkComponents() {
        // Runs from the constructor, before the version-dependent SDK initialisation.
        AdsExtensions.registerExtension(AdsExtensions.DISLIKE_DIALOG, AdsExtensions.ExtensionHost.class);
    }
}
