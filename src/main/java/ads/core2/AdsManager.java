package ads.core2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.zenralix.midevex.internal.PlaceholderActivity;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import ads.core.Ads;
import ads.core.AdsLifecycleListener;
import ads.core.AdsLoader;
import ads.core.FragmentAds;
import ads.core.FullscreenAds;
import ads.core.ViewAds;
import ads.core.holder.AdsPageLoader;
import ads.dp.DpAdsProvider;
import ads.klevin.KlevinAdsManager;
import ads.mtg.MtgAdsProvider;
import ads.tt.TtAdsProvider;
import app.ads.bidding.RtbProvider;
import shared.sdk.consent.ConsentStore;
import umeng.ads.UMengProvider;

/**
 * The manager behind AdsSdk: holds the configuration (pages and provider params), the providers
 * built for it, and the cache of loaded ads, and makes one AdsPageLoader per page load.
 */
public class AdsManager implements ads.core.AdsManager {

    /**
     * How each provider is built. A provider is built when a configuration first carries its
     * params, and told to re-read them (release()) on every later configuration.
     */
    public static final Map<Ads.AdsProvider, Function1<AdsManager, AdProvider>> PROVIDERS = new EnumMap<>(Ads.AdsProvider.class);

    static {
        PROVIDERS.put(Ads.AdsProvider.RTB, RtbProvider::new);
        PROVIDERS.put(Ads.AdsProvider.GDT, ads.util.GdtAdsProvider::new);
        PROVIDERS.put(Ads.AdsProvider.BAIDU, ads.baidu.BaiduAdsProvider::new);
        PROVIDERS.put(Ads.AdsProvider.KS_CONTENT, com.zenralix.midevex.ks.KSContentAdsProvider::new);
        PROVIDERS.put(Ads.AdsProvider.TT, TtAdsProvider::new);
        PROVIDERS.put(Ads.AdsProvider.DP, DpAdsProvider::new);
        PROVIDERS.put(Ads.AdsProvider.KLEVIN, KlevinAdsManager::new);
        PROVIDERS.put(Ads.AdsProvider.MTG, MtgAdsProvider::new);
        PROVIDERS.put(Ads.AdsProvider.UMENG, UMengProvider::new);
    }

    /** The error code of a failure whose cause the SDK does not tell. */
    public static final int ERROR_UNDEFINED = AdErrorCode.INTERNAL_ERROR.value;

    /** Used when the configuration names no expiry for a provider and ad type. */
    public static final long DEFAULT_CACHE_EXPIRY_MILLIS = 30 * 60 * 1000L;

    public final Application app;
    public final AdCache adCache;
    public final Map<Ads.AdsProvider, AdProvider> platforms = new EnumMap<>(Ads.AdsProvider.class);
    public final Map<String, MideVexProto.AdsPage> pages = new HashMap<>();
    public final Map<Ads.AdsProvider, MideVexProto.AdsProviderParams> providerParams = new EnumMap<>(Ads.AdsProvider.class);
    public MideVexProto.AdsConfiguration configuration;
    public int loadCount;
    /** What setDebug sets: the settings switch sends true to turn personalised ads off. */
    public boolean personalAdDisabled;

    public AdsManager(Application app) {
        this.app = app;
        this.adCache = new AdCache(app);
        // The configuration last received, kept in files/midevex.bin.
        apply(AdsConfigStore.loadFileConfig(app));
    }

    public Application getApp() {
        return app;
    }

    @Override
    public AdsLoader<FullscreenAds> getFullscreenLoader(String adsPage) {
        return newLoader(adsPage);
    }

    /** A loader in fragment mode: its ads are taken as fragments (FragmentAds.getAdsFragment). */
    @Override
    public AdsLoader<FragmentAds> getNativeLoader(String adsPage) {
        AdsPageLoader<FragmentAds> loader = newLoader(adsPage);
        if (loader != null) {
            loader.setMuted(true);
        }
        return loader;
    }

    @Override
    public AdsLoader<ViewAds> getVideoLoader(String adsPage) {
        return newLoader(adsPage);
    }

    /**
     * A new loader for each load; null when the configuration has no such page or no known type
     * for it.
     */
    private <T extends Ads> AdsPageLoader<T> newLoader(String adsPage) {
        MideVexProto.AdsPage page = pages.get(adsPage);
        Ads.AdsType type = getTypeByKey(adsPage);
        return page == null || type == null ? null : new AdsPageLoader<T>(this, type, page);
    }

    @Override
    public Ads.AdsType getTypeByKey(String adsPage) {
        MideVexProto.AdsPage page = pages.get(adsPage);
        return page == null ? null : Ads.AdsType.valueOf(page.adsType);
    }

    /**
     * Bytes that do not parse leave the configuration as it was.
     */
    @Override
    public void setConfig(byte[] config) {
        try {
            MideVexProto.AdsConfiguration configuration = MideVexProto.AdsConfiguration.parseFrom(config);
            apply(configuration);
            AdsConfigStore.saveFileConfig(app, configuration);
        } catch (InvalidProtocolBufferNanoException e) {
            Log.e("MideVex", "invalid AdsConfiguration", e);
        }
    }

    private void apply(MideVexProto.AdsConfiguration configuration) {
        this.configuration = configuration;
        loadCount++;
        pages.clear();
        for (MideVexProto.AdsPage page : configuration.pages) {
            pages.put(page.pageName, page);
        }
        providerParams.clear();
        for (MideVexProto.AdsProviderParams params : configuration.providerParams) {
            Ads.AdsProvider provider = Ads.AdsProvider.valueOf(params.adsProvider);
            if (provider != null) {
                providerParams.put(provider, params);
            }
        }
        for (Ads.AdsProvider provider : providerParams.keySet()) {
            AdProvider platform = platforms.get(provider);
            if (platform != null) {
                platform.release();
            } else if (PROVIDERS.containsKey(provider)) {
                platforms.put(provider, PROVIDERS.get(provider).invoke(this));
            }
        }
    }

    /**
     * The manager keeps no ad to show: a loaded ad goes to its caller's handle and is shown from
     * there (FullscreenAds.show); nothing in the app calls this.
     */
    @Override
    public boolean tryShow(Ads ads, AdsLifecycleListener lifecycleListener, long timeout) {
        return false;
    }

    /**
     * Providers re-read the setting in release().
     */
    @Override
    public void setDebug(boolean debug) {
        personalAdDisabled = debug;
        for (AdProvider platform : platforms.values()) {
            platform.release();
        }
    }

    @Override
    public int getLoadCount() {
        return loadCount;
    }

    /**
     * Drops every cached ad.
     */
    @Override
    public void release() {
        for (Ads.AdsProvider provider : Ads.AdsProvider.values()) {
            adCache.postRemoveProvider(provider);
        }
    }

    public AdProvider getPlatform(Ads.AdsProvider provider) {
        return platforms.get(provider);
    }

    public MideVexProto.AdsProviderParams getProviderParams(Ads.AdsProvider provider) {
        return providerParams.get(provider);
    }

    public long getCacheExpiryMillis(Ads.AdsProvider provider, Ads.AdsType type) {
        MideVexProto.AdsProviderParams params = providerParams.get(provider);
        if (params != null) {
            for (MideVexProto.CacheExpiry expiry : params.cacheExpiry) {
                if (expiry.adsType == type.value) {
                    return expiry.millis;
                }
            }
        }
        return DEFAULT_CACHE_EXPIRY_MILLIS;
    }

    public int getPolicyGroup() {
        return configuration.group;
    }

    /** Whether an ad that lost with no bid of its own may go back to the cache (BaseAd.bidLose). */
    public boolean getConfigFlag() {
        return configuration.reuseLostAds;
    }

    public boolean isPersonalAdDisabled() {
        return personalAdDisabled;
    }

    /** Whether the user has agreed to the privacy policy (ConsentStore). */
    public boolean isPermissionGranted() {
        return app.getSharedPreferences(ConsentStore.PREFS, Context.MODE_PRIVATE).getBoolean(ConsentStore.KEY_AGREED, false);
    }

    /**
     * Nothing in the app starts a PlaceholderActivity to host ads, so ads that need an activity
     * take the caller's.
     */
    public boolean isExtActivitySupported() {
        return false;
    }

    /** The part of the process name after the package name, e.g. ":channel"; "" in the main process. */
    public String getProcessSuffix() {
        String process = app.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                process = info.processName;
            }
        }
        return process.startsWith(app.getPackageName()) ? process.substring(app.getPackageName().length()) : "";
    }

    /** The PlaceholderActivity while one is running, else null. */
    public Activity getPlaceholderActivity() {
        return PlaceholderActivity.running;
    }

    /** The context ad views are made with before they are placed: the application's, which outlives any screen. */
    public Context getClosableContext() {
        return app;
    }

    /** A cached ad for this provider, placement and context, or null. */
    public Ads createAdRequest(Context context, Ads.AdsProvider provider, String placementId) {
        return adCache.poll(provider, placementId, context);
    }

    /** An ad nobody took goes back to the cache, or is recycled once expired. */
    public void releaseAdRequest(Ads ads) {
        if (ads.isExpired()) {
            ads.recycle();
        } else {
            adCache.put(ads);
        }
    }
}
