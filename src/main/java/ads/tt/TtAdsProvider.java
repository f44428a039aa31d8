/*
 * Connects the TT ad SDK to the shared ad-loading framework. Construction registers extension
 * callback types and builds the SDK manager from the provider params. fetchAd then sends each
 * request to one loader per ad format. Each loader builds a VfSlot from the placement ID and that
 * format's params, creates a TTVfNative from the shared manager, and starts an asynchronous load.
 * The load's listener wraps each returned SDK object in a provider-specific Ads proxy and posts
 * it, or posts a mapped error, to the LoaderHandler at the caller's priority. release later
 * re-sends the direct-download network types when their bitmask has changed and always re-sends
 * the personalized-ads flag.
 */
package ads.tt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.util.Size;

import com.bykv.vk.openvk.TTFullScreenVsAd;
import com.bykv.vk.openvk.TTNtVfObject;
import com.bykv.vk.openvk.TTRdVsAd;
import com.bykv.vk.openvk.TTSphVfObject;
import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.List;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FullscreenAds;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.tt2.AdErrorMapper;

import org.json.JSONArray;
import org.json.JSONObject;

public class TtAdsProvider extends AdProvider {
    /**
     * SDK manager shared by every loader; it is null when no provider params were available at
     * construction. The load methods call it without a null check, so they depend on fetchAd
     * having rejected that case first.
     */
    public final TTVfManager manager;
    /**
     * Bitmask of the direct-download network types last handed to the SDK. createManager sets it
     * and release compares against it, so unchanged settings are not sent again.
     */
    public long directDownloadMask;

    public TtAdsProvider(AdsManager adContext) {
        // The manager is created last. createManager sets directDownloadMask as a side effect, so
        // both fields are filled once the constructor returns.
        super(adContext);
        registerAdTypes();
        manager = initManager();
    }

    @Override
    public boolean checkRequest(Ads request) {
        // Only TT requests for fullscreen or reward video match here, although fetchAd itself can
        // dispatch splash and express types as well.
        return request.getAdsProvider() == Ads.AdsProvider.TT
                && (request.getAdsType() == Ads.AdsType.FULLSCREEN_VIDEO || request.getAdsType() == Ads.AdsType.REWARD_VIDEO);
    }

    @Override
    public Ads.AdsProvider getProviderType() {
        return Ads.AdsProvider.TT;
    }

    @Override
    public boolean showAd(Activity activity, Ads fullscreenAd) {
        // Claims the activity only when its class is in the SDK's own activity package, which
        // means the SDK itself is showing the ad.
        return activity.getClass().getName().startsWith("com.bykv.vk.openvk.activity.");
    }

    @Override
    public boolean handleIntent(Intent intent, Ads fullscreenAd) {
        ComponentName cn = intent.getComponent();
        // Same package test as showAd, applied to the intent's target. An implicit intent has no
        // component, so it yields false.
        return cn != null && cn.getClassName() != null && cn.getClassName().startsWith("com.bykv.vk.openvk.activity.");
    }

    @Override
    public boolean fetchAd(Ads.AdsType adsType, AdsParams<?> adsParams, MideVexProto.AdsPlacement placement, int recommendedPriority, AdsPageLoader.LoaderHandler loadHandler) {
        // Initialization failure from the constructor surfaces here: no load is attempted and
        // false reports that nothing was started.
        if (manager == null) {
            Log.e("MideVex", "TTAdsManager initialization failed");
            return false;
        }
        switch (adsType) {
            case SPLASH:
                return loadSplash((AdsParams<ViewAds>) adsParams, placement, recommendedPriority, loadHandler);
            case REWARD_VIDEO:
                return loadRewardVideo((AdsParams<FullscreenAds>) adsParams, placement, recommendedPriority, loadHandler);
            case FULLSCREEN_VIDEO:
                return loadFullScreenVideo((AdsParams<FullscreenAds>) adsParams, placement, recommendedPriority, loadHandler);
            case NATIVE_EXPRESS:
            case DRAW_EXPRESS:
            case INTERSTITIAL_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpressAd(adsType, (AdsParams<ViewAds>) adsParams, placement, recommendedPriority, loadHandler);
            case EXT_INTERSTITIAL_EXPRESS:
                // With ext params present and fullscreenNative set, the ad loads as a fullscreen native ad;
                // otherwise it falls through to the express view path.
                if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().fullscreenNative) {
                    return loadExtInterstitialExpress((AdsParams<FullscreenAds>) adsParams, placement, recommendedPriority, loadHandler);
                }
                return loadExpressAd(adsType, (AdsParams<ViewAds>) adsParams, placement, recommendedPriority, loadHandler);
            // Any other type starts no request. The false return tells the caller that no callback
            // will follow.
            default:
                return false;
        }
    }

    @Override
    public void release() {
        MideVexProto.AdsProviderParams providerParams = getProviderParams();
        // The SDK update is only considered when a manager exists and the params carry a TT
        // section.
        if (manager != null && providerParams != null && providerParams.hasTtProviderParams()) {
            long mask = networkTypesToMask(providerParams.getTtProviderParams().directDownloadNetworkType);
            // The mask ignores order and duplicates, so types {4, 1} and {1, 4, 4} both give 18
            // and cause no update when 18 is already stored.
            if (mask != this.directDownloadMask) {
                this.directDownloadMask = mask;
                manager.setDirectDownloadNetworkType(providerParams.getTtProviderParams().directDownloadNetworkType);
            }
        }
        // Runs on every release, even without a manager: "0" is sent when personalized ads are
        // disabled, otherwise "1".
        TTVfSdk.updateAdConfig(new TTVfConfig.Builder().data(buildPersonalAdsData(adContext.isPersonalAdDisabled() ? "0" : "1")).build());
    }

    // -1 in either dimension falls back to the screen size
    public final Size resolveAdSize(Size size) {
        Size screenSize = AdsUtils.getScreenSize(application);
        int w = size.getWidth();
        int h = size.getHeight();
        // For example, a requested (-1, 300) on a 1080x2340 screen becomes (1080, 300). Other
        // negative values are returned unchanged.
        if (w == -1) {
            w = screenSize.getWidth();
        }
        if (h == -1) {
            h = screenSize.getHeight();
        }
        return new Size(w, h);
    }

    /**
     * Sets one bit per network type; a null array gives 0. For example, {1, 4} gives 2 | 16 = 18.
     * The shift is evaluated as an int before widening to long, so Java masks the shift distance
     * to five bits (type 33 sets the same bit as type 1). Type 31 yields a negative int that
     * sign-extends into the long.
     */
    public static long networkTypesToMask(int[] types) {
        long mask = 0;
        if (types != null) {
            for (int networkType : types) {
                mask |= (1 << networkType);
            }
        }
        return mask;
    }

    /**
     * Builds a one-element JSON array such as [{"name":"personal_ads_type","value":"1"}], used as
     * the SDK config data both at init and in release.
     */
    public final String buildPersonalAdsData(String isPersonal) {
        String data = "";
        try {
            JSONObject app = new JSONObject();
            app.put("name", "personal_ads_type");
            app.put("value", isPersonal);
            JSONArray array = new JSONArray();
            array.put(app);
            data = array.toString();

        } catch (Exception e) {
            // If building fails, the trace is printed and data keeps its initial value.
            e.printStackTrace();
        }
        return data;
    }

    public final TTVfManager initManager() {
        MideVexProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            // With no provider params at all, the manager stays null, and every later fetchAd
            // returns false.
            Log.e("MideVex", getProviderType() + " AdsProviderParams not provided, abort");
            return null;
        }
        return createManager(providerParams);
    }

    public final TTVfManager createManager(MideVexProto.AdsProviderParams p) {
        MideVexProto.TTProviderParams params = p.getTtProviderParams();
        // A missing TT section does not abort; a freshly constructed params object supplies its
        // defaults instead.
        if (params == null) {
            Log.e("MideVex", "TTProviderParams is null, using default instead");
            params = new MideVexProto.TTProviderParams();
        }
        TTVfConfig.Builder configBuilder = new TTVfConfig.Builder()
                .appId(p.appId)
                .useTextureView(params.useTextureView)
                .appName(application.getApplicationInfo().loadLabel(application.getPackageManager()).toString())
                .titleBarTheme(params.titleBarTheme)
                .allowShowNotify(params.allowShowNotify)
                .debug(false);
        configBuilder.directDownloadNetworkType(params.directDownloadNetworkType);
        // The mask is recorded together with the types passed to the builder, so release can
        // detect later changes.
        directDownloadMask = networkTypesToMask(params.directDownloadNetworkType);
        configBuilder.data(buildPersonalAdsData(adContext.isPersonalAdDisabled() ? "0" : "1"));
        configBuilder.supportMultiProcess(params.supportMultiProcess);
        configBuilder.asyncInit(true);
        TTVfConfig cn = configBuilder.build();
        // The returned manager is what gets stored in the manager field.
        return TTVfSdk.init(application, cn);
    }

    public final boolean loadFullScreenVideo(AdsParams<FullscreenAds> adsParams, MideVexProto.AdsPlacement placement, int recommendedPriority, AdsPageLoader.LoaderHandler loadHandler) {
        MideVexProto.FullScreenVideoParams params = placement.getFullScreenVideoParams();
        if (params == null) {
            params = new MideVexProto.FullScreenVideoParams();
            Log.d("MideVex", "FullScreenVideoParams is null, using default value");
        }
        boolean muted = params.ttVideo != null && params.ttVideo.muted;
        Size size = adsParams.getSize();
        // Unresolved -1 dimensions are replaced by screen dimensions before any dp conversion.
        size = resolveAdSize(size);
        VfSlot.Builder builder = new VfSlot.Builder();
        builder.setCodeId(placement.base.placementId);
        // Only express fullscreen video receives an accepted size, converted from px to dp;
        // non-express slots carry no size.
        if (params.ttExpress != null && params.ttExpress.express) {
            Size dpSize = AdsUtils.pxToDpSize(application, size);
            builder.setExpressViewAcceptedSize(dpSize.getWidth(), dpSize.getHeight());
        }
        // A missing orientation block or orientation 0 maps to slot orientation 1; any other value
        // maps to 2.
        if (params.ttOrientation == null || params.ttOrientation.orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        builder.setSupportDeepLink(true);

        final TTVfNative ttAdNative = manager.createVfNative(application);

        if (ttAdNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        // Captured before the asynchronous load starts, so each proxy gets the time the fetch
        // began rather than when it finished.
        final long startFetchTime = System.currentTimeMillis();
        TTVfNative.FullScreenVideoAdListener listener = new TTVfNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                // SDK error codes are translated into framework codes; the raw code and message
                // travel in the result map.
                loadHandler.postSlotFailure(recommendedPriority, AdErrorMapper.toErrorCode(i), AdErrorMapper.buildResultMap(i, s));
            }

            @Override
            public void onFullScreenVideoAd(TTFullScreenVsAd ttFullscreenVideoAd) {
                Ads proxy = new TtFullscreenVsAds(adContext, adsParams.getUuid(), adsParams.getPage(), placement, startFetchTime, ttFullscreenVideoAd);
                loadHandler.postSlotLoad(recommendedPriority, proxy);
            }
        };
        ttAdNative.loadFullVideoVs(builder.build(), listener);
        // True only means the request was issued. Success or failure arrives later through
        // loadHandler.
        return true;
    }

    public final boolean loadExtInterstitialExpress(AdsParams<FullscreenAds> adsParams, MideVexProto.AdsPlacement placement, int recommendedPriority, AdsPageLoader.LoaderHandler loadHandler) {
        MideVexProto.ExtInterstitialExpressParams params = placement.getExtInterstitialExpressParams();
        if (params == null) {
            params = new MideVexProto.ExtInterstitialExpressParams();
            Log.d("MideVex", "ExtInterstitialExpressParams is null, using default");
        }

        // A missing orientation block is treated as orientation 0, which selects slot orientation
        // 1 below.
        int orientation = params.ttOrientation == null ? 0 : params.ttOrientation.orientation;
        Size size = AdsUtils.getScreenSize(application);
        int width = size.getWidth();
        // Height is derived from width at a fixed 1.78 ratio and truncated. For example, width
        // 1080 gives 1080 / 1.78 = 606.7, stored as 606.
        int height = (int) (size.getWidth() / 1.78f);

        VfSlot.Builder builder = new VfSlot.Builder();
        builder.setCodeId(placement.base.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setNativeAdType(2);
        if (orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }

        TTVfNative adNative = manager.createVfNative(application);
        if (adNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        final long startFetchTime = System.currentTimeMillis();

        TTVfNative.NtVfListener listener = new TTVfNative.NtVfListener() {
            @Override
            public void onError(int code, String message) {
                loadHandler.postSlotFailure(recommendedPriority, AdErrorMapper.toErrorCode(code), AdErrorMapper.buildResultMap(code, message));
            }

            @Override
            public void onNativeVnLoad(List<TTNtVfObject> list) {
                // A null list posts neither success nor failure to the handler.
                if (list == null) {
                    return;
                }
                // Each returned object becomes its own proxy, posted separately at the same
                // priority.
                for (TTNtVfObject ttNativeVnObj : list) {
                    Ads proxy = new TtExtInterstitialExpressAds(adContext, adsParams.getUuid(), adsParams.getPage(), placement, startFetchTime, ttNativeVnObj);
                    loadHandler.postSlotLoad(recommendedPriority, proxy);
                }
            }
        };

        adNative.loadNativeVn(builder.build(), listener);

        return true;
    }

    public final boolean loadExpressAd(Ads.AdsType adsType, AdsParams<ViewAds> adsParams, MideVexProto.AdsPlacement placement, int recommendedPriority, AdsPageLoader.LoaderHandler loadHandler) {
        Size size = adsParams.getSize();
        int width = size.getWidth();
        // Only -1 falls back to the screen width. The width is then converted to dp, because the
        // express accepted size below is given in dp.
        if (width == -1) {
            Size screenSize = AdsUtils.getScreenSize(application);
            width = screenSize.getWidth();
        }
        width = AdsUtils.pxToDp(application, width);
        int height;
        if (adsType == Ads.AdsType.INTERSTITIAL_EXPRESS) {
            MideVexProto.InterstitialExpressParams params = placement.getInterstitialExpressParams();
            if (params == null) {
                params = new MideVexProto.InterstitialExpressParams();
                Log.d("MideVex", "InterstitialExpressParams is null, using default");
            }
            // Height keeps the configured ratio (0 without one), multiplied before dividing to limit
            // integer truncation; e.g. width 360 with a 3:2 ratio gives 240.
            height = params.ttRatio == null ? 0 : width * params.ttRatio.height / params.ttRatio.width;
        } else if (adsType == Ads.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            MideVexProto.ExtInterstitialExpressParams params = placement.getExtInterstitialExpressParams();
            if (params == null) {
                params = new MideVexProto.ExtInterstitialExpressParams();
                Log.d("MideVex", "ExtInterstitialExpressParams is null, using default");
            }
            // Same ratio formula as the interstitial case. A ratio whose width is 0 would make the
            // integer division throw ArithmeticException.
            height = params.ttRatio == null ? 0 : width * params.ttRatio.height / params.ttRatio.width;
        } else if (adsType == Ads.AdsType.BANNER_EXPRESS) {
            MideVexProto.BannerExpressParams params = placement.getBannerExpressParams();
            if (params == null) {
                params = new MideVexProto.BannerExpressParams();
                Log.d("MideVex", "BannerExpressParams is null, using default");
            }
            // Same ratio rule for banners; with no ratio, the height passed is 0.
            height = params.ttRatio == null ? 0 : width * params.ttRatio.height / params.ttRatio.width;
        } else {
            // Native and draw express take the height from the request. An unset -1 becomes 0; any
            // other value is converted from px to dp like the width.
            height = size.getHeight();
            if (height == -1) {
                height = 0;
            } else {
                height = AdsUtils.pxToDp(application, height);
            }
        }

        // Exactly one ad is requested per slot, although the listeners still iterate over whatever
        // list comes back.
        int adCount = 1;

        VfSlot.Builder builder = new VfSlot.Builder();
        builder.setCodeId(placement.base.placementId);
        builder.setAdCount(adCount);
        builder.setExpressViewAcceptedSize(width, height);
        builder.setSupportDeepLink(true);

        TTVfNative adNative = manager.createVfNative(application);
        if (adNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        final long startFetchTime = System.currentTimeMillis();

        // Read once outside the listener, so every proxy built from this load shares the same
        // request UUID and page.
        final UUID uuid = adsParams.getUuid();
        final MideVexProto.AdsPage page = adsParams.getPage();
        TTVfNative.NtExpressVfListener listener = new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int errCode, String message) {
                loadHandler.postSlotFailure(recommendedPriority, AdErrorMapper.toErrorCode(errCode), AdErrorMapper.buildResultMap(errCode, message));
            }

            @Override
            public void onNativeVnLoad(List<TTNtVfObject> list) {
                if (list == null) {
                    return;
                }
                for (TTNtVfObject ttNativeVnObj : list) {
                    Ads proxy;
                    if (adsType == Ads.AdsType.NATIVE_EXPRESS) {
                        // Native express casts the object to TTVfObject.
                        proxy = new TtNativeExpressAds(adContext, uuid, page, placement, startFetchTime, (TTVfObject) ttNativeVnObj);
                    } else if (adsType == Ads.AdsType.BANNER_EXPRESS) {
                        proxy = new TtBannerExpressAds(adContext, uuid, page, placement, startFetchTime, ttNativeVnObj);
                    } else if (adsType == Ads.AdsType.DRAW_EXPRESS) {
                        proxy = new TtDrawExpressAds(adContext, uuid, page, placement, startFetchTime, ttNativeVnObj);
                    } else if (adsType == Ads.AdsType.INTERSTITIAL_EXPRESS) {
                        proxy = new TtInterstitialExpressAds(adContext, uuid, page, placement, startFetchTime, ttNativeVnObj);
                    } else if (adsType == Ads.AdsType.EXT_INTERSTITIAL_EXPRESS) {
                        proxy = new TtExtInterstitialExpressAds(adContext, uuid, page, placement, startFetchTime, ttNativeVnObj);
                    } else {
                        // Leaves the callback without posting, so no further objects in the list
                        // are handled.
                        Log.e("MideVex", "Unsupported express ads: " + adsType);
                        return;
                    }
                    loadHandler.postSlotLoad(recommendedPriority, proxy);
                }
            }
        };


        // The SDK entry point depends on the type; interstitial and extended interstitial express
        // share one call.
        if (adsType == Ads.AdsType.NATIVE_EXPRESS) {
            adNative.loadNtExpressVn(builder.build(), listener);
        } else if (adsType == Ads.AdsType.DRAW_EXPRESS) {
            adNative.loadExpressDrawVf(builder.build(), listener);
        } else if (adsType == Ads.AdsType.INTERSTITIAL_EXPRESS || adsType == Ads.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            adNative.loadItExpressVi(builder.build(), listener);
        } else if (adsType == Ads.AdsType.BANNER_EXPRESS) {
            adNative.loadBnExpressVb(builder.build(), listener);
        } else {
            Log.e("MideVex", "Unsupported express ads: " + adsType);
            // Returns before any load starts, so the listener above is never registered.
            return false;
        }
        return true;
    }

    public final boolean loadRewardVideo(AdsParams<FullscreenAds> adsParams, MideVexProto.AdsPlacement placement, int recommendedPriority, AdsPageLoader.LoaderHandler loadHandler) {
        MideVexProto.RewardParams params = placement.getRewardParams();
        if (params == null) {
            params = new MideVexProto.RewardParams();
            Log.d("MideVex", "RewardParams is null, using default value");
        }
        boolean muted = params.ttVideo != null && params.ttVideo.muted;
        Size size = adsParams.getSize();
        // Same size handling as fullscreen video: -1 dimensions are resolved first, and only
        // express slots get a dp accepted size.
        size = resolveAdSize(size);
        VfSlot.Builder adSlotBuilder = new VfSlot.Builder();
        adSlotBuilder.setCodeId(placement.base.placementId);

        //expressView
        if (params.ttExpress != null && params.ttExpress.express) {
            Size dpSize = AdsUtils.pxToDpSize(application, size);
            adSlotBuilder.setExpressViewAcceptedSize(dpSize.getWidth(), dpSize.getHeight());
        }
        // Same orientation mapping as the fullscreen loader: missing or 0 gives 1, otherwise 2.
        if (params.ttOrientation == null || params.ttOrientation.orientation == 0) {
            adSlotBuilder.setOrientation(1);
        } else {
            adSlotBuilder.setOrientation(2);
        }
        final TTVfNative ttAdNative = manager.createVfNative(application);
        if (ttAdNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        final long startFetchTime = System.currentTimeMillis();
        TTVfNative.RdVideoVfListener listener = new TTVfNative.RdVideoVfListener() {

            @Override
            public void onError(int i, String s) {
                loadHandler.postSlotFailure(recommendedPriority, AdErrorMapper.toErrorCode(i), AdErrorMapper.buildResultMap(i, s));
            }

            @Override
            public void onRewardVideoAd(TTRdVsAd ttRewardVideoAd) {
                // A single reward video object yields a single proxy posted at the caller's
                // priority.
                Ads proxy = new TtRewardVsAds(adContext, adsParams.getUuid(), adsParams.getPage(), placement, startFetchTime, ttRewardVideoAd);
                loadHandler.postSlotLoad(recommendedPriority, proxy);
            }
        };
        ttAdNative.loadRdVideoVr(adSlotBuilder.build(), listener);
        return true;
    }

    public final boolean loadSplash(AdsParams<ViewAds> adsParams, MideVexProto.AdsPlacement placement, int recommendedPriority, AdsPageLoader.LoaderHandler loadHandler) {
        MideVexProto.SplashParams params = placement.getSplashParams();
        if (params == null) {
            params = new MideVexProto.SplashParams();
            // The default needs a nested express params object because params.ttExpress.express is read below.
            params.ttExpress = new MideVexProto.TTExpressParams();
            Log.d("MideVex", "SplashParams is null, using default value");
        }
        Size size = adsParams.getSize();
        size = resolveAdSize(size);
        VfSlot.Builder adSlotBuilder = new VfSlot.Builder();
        adSlotBuilder.setCodeId(placement.base.placementId);
        // Express splash takes a dp accepted size, while non-express splash receives the resolved
        // pixel size as an image size.
        if (params.ttExpress.express) {
            Size splashDpSize = AdsUtils.pxToDpSize(application, size);
            adSlotBuilder.setExpressViewAcceptedSize(splashDpSize.getWidth(), splashDpSize.getHeight()); //express splash size is given in dp
        } else {
            adSlotBuilder.setImageAcceptedSize(size.getWidth(), size.getHeight());
        }

        TTVfNative ttAdNative = manager.createVfNative(application);
        if (ttAdNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        final long startFetchTime = System.currentTimeMillis();
        TTVfNative.SphVfListener listener = new TTVfNative.SphVfListener() {

            @Override
            public void onError(int code, String message) {
                loadHandler.postSlotFailure(recommendedPriority, AdErrorMapper.toErrorCode(code), AdErrorMapper.buildResultMap(code, message));
            }

            @Override
            public void onSphVsLoad(TTSphVfObject baseAd) {
                // The same splash proxy class wraps the result in both the express and the image
                // case.
                Ads proxy = new TtSplashExpressAds(adContext, adsParams.getUuid(), adsParams.getPage(), placement, startFetchTime, baseAd);
                loadHandler.postSlotLoad(recommendedPriority, proxy);
            }

        };
        // A negative placement timeout selects the SDK overload without a timeout; zero or more is
        // passed through explicitly.
        if (placement.base.timeout < 0) {
            ttAdNative.loadSphVs(adSlotBuilder.build(), listener);
        } else {
            ttAdNative.loadSphVs(adSlotBuilder.build(), listener, placement.base.timeout);
        }
        return true;
    }

    /**
     * Registers four extension keys with the callback interface each one expects. The constructor
     * calls this before creating the manager.
     */
    public final void registerAdTypes() {
        AdsExtensions.registerExtension(AdsExtensions.SKIP_VIDEO, AdsExtensions.FinishCallback.class);
        AdsExtensions.registerExtension(AdsExtensions.REWARD_VERIFY, AdsExtensions.RewardVerifyListener.class);
        AdsExtensions.registerExtension(AdsExtensions.DISLIKE_DIALOG, AdsExtensions.ExtensionHost.class);
        AdsExtensions.registerExtension(AdsExtensions.TT_EXPRESS_VIDEO_LISTENER, AdsExtensions.VideoPlaybackListener.class);
    }
}
