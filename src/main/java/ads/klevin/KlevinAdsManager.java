/*
 * Connects the Klevin SDK to AdsManager as one ad provider. Construction checks the adapter
 * version, registers the skip-video and reward-verify extensions, and then starts SDK
 * initialization from the provider params; if there are no params, the provider stays
 * uninitialized. Initialization finishes asynchronously through a listener that sets initialized,
 * and fetchAd refuses every request until then. A fetch creates the matching ad object, whose
 * constructor starts the SDK load and later reports to the loader handler, so a true result from
 * fetchAd only means a load was started. showAd and handleIntent recognize the SDK's own
 * activities by class name.
 */
package ads.klevin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.listener.InitializationListener;

import ads.core.Ads;
import ads.core.Ads.AdsProvider;
import ads.core.Ads.AdsType;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;
import ads.core2.AdProvider;
import ads.core2.AdsManager;

import midevex.KlevinAdapter;

/**
 * KlevinADManager
 */
public class KlevinAdsManager extends AdProvider {
    /**
     * Set from the SDK's initialization callback and read by fetchAd. It is false until onSuccess
     * runs, and it is set back to false by onError or by missing params.
     */
    public boolean initialized = false;

    /**
     * The version check throws before any initialization is tried, and release runs last so
     * initialization starts with the extensions already registered.
     */
    public KlevinAdsManager(AdsManager adsManager) {
        super(adsManager);
        checkSdkVersion();
        registerAdClasses();
        release();
    }

    public static void checkSdkVersion() {
        // Any version other than the exact string that getVendorName also reports throws
        // AssertionError, which fails construction of the provider.
        if (!TextUtils.equals("1.5.0.28", KlevinAdapter.getVersion())) {
            throw new AssertionError("MideVex not support Klevin SDK(" + KlevinAdapter.getVersion() + ")");
        }
    }


    @Override
    public boolean checkRequest(Ads ads) {
        if (ads.getAdsProvider() == AdsProvider.KLEVIN
                && (ads.getAdsType() == AdsType.REWARD_VIDEO || ads.getAdsType() == AdsType.INTERSTITIAL_EXPRESS)) {
            return true;
        }
        return false;
    }

    @Override
    public AdsProvider getProviderType() {
        return AdsProvider.KLEVIN;
    }

    @Override
    public String getVendorName(Context context) {
        return "Klevin SDK(1.5.0.28)";
    }

    @Override
    public boolean showAd(Activity activity, Ads outAdInfo) {
        // True when the activity's class lies in the SDK's ad view package.
        return activity.getClass().getName().startsWith("com.tencent.klevin.ads.view.");
    }

    @Override
    public boolean handleIntent(Intent intent, Ads outAdInfo) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null && componentName.getClassName() != null) {
            return componentName.getClassName().startsWith("com.tencent.klevin.ads.view.");
        }
        return false;
    }


    @Override
    public boolean fetchAd(AdsType adsType, AdsParams<?> params, MideVexProto.AdsPlacement placement, int slotPos, LoaderHandler loaderHandler) {
        if (!initialized) {
            Log.e("MideVex", "KlevinADManager initialization failed");
            return false;
        }
        switch (adsType) {
            case SPLASH:
                return loadSplash((AdsParams<ViewAds>) params, placement, slotPos, loaderHandler);
            case REWARD_VIDEO:
                return loadRewardVideo((AdsParams<ViewAds>) params, placement, slotPos, loaderHandler);
            case INTERSTITIAL_EXPRESS:
                return loadInterstitial((AdsParams<FullscreenAds>) params, placement, slotPos, loaderHandler, AdsType.INTERSTITIAL_EXPRESS);
            case EXT_INTERSTITIAL_EXPRESS:
                return loadInterstitial((AdsParams<FullscreenAds>) params, placement, slotPos, loaderHandler, AdsType.EXT_INTERSTITIAL_EXPRESS);
            default:
                return false;
        }
    }

    @Override
    public void release() {
        // Reads the provider params again and starts initialization again on every call.
        MideVexProto.AdsProviderParams providerConfigParams = getProviderParams();
        if (providerConfigParams == null) {
            initialized = false;
            Log.e("MideVex", getProviderType() + " " + "AdsProviderParams not provided, abort");
        } else {
            initKlevin(providerConfigParams);
        }
    }

    public final void initKlevin(MideVexProto.AdsProviderParams providerParams) {
        MideVexProto.KlevinProviderParams klevinProviderParams = providerParams.getKlevinProviderParams();
        KlevinConfig.Builder configBuilder;
        // If the Klevin block is missing, a default-built params object is used, so the network
        // type takes its default value.
        if (klevinProviderParams == null) {
            Log.e("MideVex", "KlevinProviderParams is null, using default instead");
            klevinProviderParams = new MideVexProto.KlevinProviderParams();
        }
        configBuilder = new KlevinConfig.Builder()
                .appId(providerParams.appId)
                .networkType(klevinProviderParams.networkType)
                .setFileProvider("com.zenralix.external.klevin.KlevinFileProvider");
        // initialized keeps its previous value until one of the listener methods runs.
        KlevinManager.init(application, configBuilder.build(), new InitializationListener() {
            @Override
            public void onSuccess() {
                initialized = true;
            }

            @Override
            public void onError(int code, String message) {
                initialized = false;
            }
        });
    }

    public final boolean loadInterstitial(AdsParams<FullscreenAds> mideVexParams, MideVexProto.AdsPlacement placement, int slotPos, LoaderHandler loaderHandler, AdsType adsType) {
        // The cache lifetime is looked up by provider and ad type, so the two interstitial types
        // can expire differently.
        long expiryMillis = adContext.getCacheExpiryMillis(getProviderType(), adsType);
        // The new object is not kept here; it reaches the caller through loaderHandler once it
        // loads. It uses the activity from params as its context.
        new KlevinInterstitialAd(mideVexParams.getActivity(), mideVexParams.getUuid(), mideVexParams.getPage(),
                placement, slotPos, loaderHandler, expiryMillis, adsType);
        return true;
    }

    public final boolean loadRewardVideo(AdsParams<ViewAds> mideVexParams, MideVexProto.AdsPlacement placement, int slotPos, LoaderHandler loaderHandler) {
        long expiryMillis = adContext.getCacheExpiryMillis(getProviderType(), AdsType.REWARD_VIDEO);
        // Reward video and splash ads receive the AdsManager instead of an activity.
        new KlevinRewardVideoAd(adContext, mideVexParams.getUuid(), mideVexParams.getPage(),
                placement, slotPos, loaderHandler, expiryMillis);
        return true;
    }


    public final boolean loadSplash(AdsParams<ViewAds> mideVexParams, MideVexProto.AdsPlacement placement, int slotPos, LoaderHandler loaderHandler) {
        long expiryMillis = adContext.getCacheExpiryMillis(getProviderType(), AdsType.SPLASH);
        new KlevinSplashAdsImpl(adContext, mideVexParams.getUuid(), mideVexParams.getPage(),
                placement, slotPos, loaderHandler, expiryMillis);
        return true;
    }

    public final void registerAdClasses() {
        // Registers each extension key with the interface type expected for it;
        // KlevinRewardVideoAd casts to these types in onAttach.
        AdsExtensions.registerExtension(AdsExtensions.SKIP_VIDEO, AdsExtensions.FinishCallback.class);
        AdsExtensions.registerExtension(AdsExtensions.REWARD_VERIFY,AdsExtensions.RewardVerifyListener.class);
    }
}
