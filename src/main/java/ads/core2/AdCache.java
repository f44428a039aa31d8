/*
 * Keeps loaded ads for reuse in a nested map keyed by provider, then placement string, then the
 * exact Context each ad was created with. It also keeps two flat indexes: a set per Activity and
 * one set for all non-Activity contexts. put validates an ad and stores it through add, and poll
 * takes the newest matching ad back out. The removal paths keep the nested map and both flat
 * indexes in step and prune emptied levels. A main-looper Handler runs removals posted from
 * elsewhere and an expiry sweep every 60 seconds while valid ads remain, and a destroyed Activity
 * has its cached ads recycled.
 */
package ads.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.zenralix.midevex.internal.PlaceholderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.core.Ads;

public class AdCache {

    /**
     * Message codes are 1 to drop a whole provider, 2 to drop the provider and placement pair
     * carried in a CacheKey, and 3 to run the expiry sweep. Bound to the main looper, so posted
     * removals run on the main thread whatever thread posted them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    removeProvider((Ads.AdsProvider) msg.obj);
                    break;
                case 2:
                    CacheKey key = (CacheKey) msg.obj;
                    removePlacement(key.provider, key.placement);
                    break;
                case 3:
                    recycleExpired();
                    break;
            }
        }
    };


    /**
     * Only destruction is handled: each destroyed Activity other than a PlaceholderActivity has
     * its ads pulled from the cache and recycled.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    recycleActivity(activity);
                }
            };

    /**
     * Lookups must use the same Context (by equals) the ad was created with. The field is not
     * final because recycleExpired swaps in a rebuilt map.
     */
    public Map<Ads.AdsProvider, Map<String, Map<Context, List<Ads>>>> cache =
            new HashMap<>();


    /**
     * recycleExpired rebuilds the nested cache from these two sets alone, so an ad present in the
     * nested map but missing here would be dropped by a rebuild.
     */
    public final Map<Activity, Set<Ads>> activityAds = new HashMap<>();
    public final Set<Ads> appContextAds = new HashSet<>();

    public AdCache(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Returns null when any level is missing or the list is empty. Otherwise it removes the last
     * element, so the most recently added ad comes back first, and drops it from its flat index.
     * If that ad has expired it is recycled and null is returned, and no older entry is tried.
     */
    public Ads poll(@NonNull Ads.AdsProvider provider, String placement, @NonNull Context context) {
        Map<String, Map<Context, List<Ads>>> placementCache = this.cache.get(provider);
        if (placementCache == null) {
            return null;
        }
        Map<Context, List<Ads>> map = placementCache.get(placement);
        if (map == null) {
            return null;
        }

        List<Ads> adsCache = map.get(context);
        if (adsCache == null) {
            return null;
        }

        Ads ads = adsCache.isEmpty() ? null : adsCache.remove(adsCache.size() - 1);
        if (ads != null) {
            Context adsContext = ads.getContext();
            if (adsContext instanceof Activity) {
                Set<Ads> set = activityAds.get(adsContext);
                set.remove(ads);
                if (set.isEmpty()) {
                    activityAds.remove(adsContext);
                }
            } else {
                appContextAds.remove(ads);
            }

            SystemClock.elapsedRealtime();
            if (ads.isExpired()) {
                ads.recycle();
                ads = null;
            }
        }
        // Prunes empty levels bottom-up. For example, taking the only ad empties the list, which
        // removes the context, then the placement if it had no other context, then the provider.
        if (adsCache.isEmpty()) {
            map.remove(context);
            if (map.isEmpty()) {
                placementCache.remove(placement);
                if (placementCache.isEmpty()) {
                    this.cache.remove(provider);
                }
            }
        }
        return ads;
    }

    /**
     * Rejects ads that are already expired and ads whose Activity is finishing; a
     * PlaceholderActivity is exempt from the finishing check. A duplicate makes add return false,
     * so the flat indexes are left unchanged.
     */
    public void put(Ads ads) {
        Ads.AdsProvider provider = ads.getAdsProvider();
        String placement = ads.getAdsPlacement();
        Context context = ads.getContext();
        if (ads.isExpired()) {
            return;
        }
        if (context instanceof Activity && !(context instanceof PlaceholderActivity)) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        if (add(ads)) {
            if (context instanceof Activity) {
                Set<Ads> set = activityAds.get((Activity) context);
                if (set == null) {
                    set = new HashSet<>();
                    activityAds.put((Activity) context, set);
                }
                set.add(ads);
            } else {
                appContextAds.add(ads);
            }
            // A sweep is scheduled only when none is pending, so repeated puts do not stack
            // sweeps. For example, a put at elapsed time 10,000 ms with nothing pending leads to a
            // sweep at about 70,000 ms.
            if (!handler.hasMessages(3)) {
                handler.sendEmptyMessageDelayed(3, 60000);
            }
        }
    }

    /**
     * A PlaceholderActivity is skipped, so its ads stay cached past its destruction. For other
     * activities the set is removed first. Each ad is then unlinked from the nested map with the
     * same bottom-up pruning as poll, and recycled even if it was not found there.
     */
    public final void recycleActivity(@NonNull Activity activity) {
        if (activity instanceof PlaceholderActivity) {
            return;
        }
        Set<Ads> set = activityAds.remove(activity);
        if (set != null) {
            for (Ads ads : set) {
                Map<String, Map<Context, List<Ads>>> placementCache = this.cache.get(ads.getAdsProvider());
                if (placementCache != null) {
                    Map<Context, List<Ads>> map = placementCache.get(ads.getAdsPlacement());
                    if (map != null) {
                        List<Ads> adsCache = map.get(ads.getContext());
                        if (adsCache != null) {
                            adsCache.remove(ads);
                            if (adsCache.isEmpty()) {
                                map.remove(ads.getContext());
                                if (map.isEmpty()) {
                                    placementCache.remove(ads.getAdsPlacement());
                                    if (placementCache.isEmpty()) {
                                        cache.remove(ads.getAdsProvider());
                                    }
                                }
                            }
                        }
                    }
                }
                ads.recycle();
            }
        }
    }

    /**
     * Recycles and removes each expired ad from both flat indexes and counts the survivors. If
     * anything was removed, the nested cache is rebuilt from the flat indexes; each rebuilt list
     * follows set iteration order rather than insertion order, which can change which ad poll
     * returns first. The sweep reschedules itself only while a valid ad remains; otherwise the
     * next put restarts the timer.
     */
    public final void recycleExpired() {
        int validCount = 0;
        int invalidCount = 0;
        SystemClock.elapsedRealtime();
        for (Iterator<Ads> iterator = appContextAds.iterator(); iterator.hasNext(); ) {
            Ads ads = iterator.next();
            if (ads.isExpired()) {
                invalidCount++;
                ads.recycle();
                iterator.remove();
            } else {
                validCount++;
            }
        }

        for (Iterator<Set<Ads>> iter = activityAds.values().iterator(); iter.hasNext(); ) {
            Set<Ads> ads = iter.next();
            for (Iterator<Ads> iterator = ads.iterator(); iterator.hasNext(); ) {
                Ads ic = iterator.next();
                if (ic.isExpired()) {
                    invalidCount++;
                    ic.recycle();
                    iterator.remove();
                } else {
                    validCount++;
                }
            }
            if (ads.isEmpty()) {
                iter.remove();
            }
        }

        if (invalidCount > 0) {
            this.cache = new HashMap<>();
            for (Ads ads : appContextAds) {
                add(ads);
            }
            for (Set<Ads> adsSet : activityAds.values()) {
                for (Ads ads : adsSet) {
                    add(ads);
                }
            }
        }
        if (validCount > 0) {
            handler.sendEmptyMessageDelayed(3, 60000);
        }
    }

    /**
     * Detaches the whole placement subtree first, then unindexes and recycles its ads. The
     * provider entry is dropped if this was its last placement.
     */
    public final void removePlacement(Ads.AdsProvider provider, String placement) {
        Map<String, Map<Context, List<Ads>>> providerCache = cache.get(provider);
        if (providerCache != null) {
            Map<Context, List<Ads>> placementCache = providerCache.remove(placement);
            if (placementCache != null) {
                for (List<Ads> data : placementCache.values()) {
                    for (Ads ads : data) {
                        Context context = ads.getContext();
                        if (context instanceof Activity) {
                            Set<Ads> set = activityAds.get(context);
                            if (set != null) {
                                set.remove(ads);
                                if (set.isEmpty()) {
                                    activityAds.remove(context);
                                }
                            }
                        } else {
                            appContextAds.remove(ads);
                        }
                        ads.recycle();
                    }
                }

            }
            if (providerCache.isEmpty()) {
                cache.remove(provider);
            }
        }
    }

    /**
     * Works like removePlacement, but covers every placement of the provider at once.
     */
    public final void removeProvider(Ads.AdsProvider provider) {
        Map<String, Map<Context, List<Ads>>> stringMapMap = cache.remove(provider);
        if (stringMapMap != null) {
            for (Map<Context, List<Ads>> map : stringMapMap.values()) {
                for (List<Ads> data : map.values()) {
                    for (Ads ads : data) {
                        Context context = ads.getContext();
                        if (context instanceof Activity) {
                            Set<Ads> set = activityAds.get(context);
                            if (set != null) {
                                set.remove(ads);
                                if (set.isEmpty()) {
                                    activityAds.remove(context);
                                }
                            }
                        } else {
                            appContextAds.remove(ads);
                        }
                        ads.recycle();
                    }
                }
            }
        }
    }

    /**
     * Creates any missing levels on the way down, and returns false without adding when the list
     * already holds an equal ad. It leaves the flat indexes alone, so put updates them itself and
     * recycleExpired can reuse this method to rebuild.
     */
    public final boolean add(Ads ads) {
        Ads.AdsProvider provider = ads.getAdsProvider();
        String placement = ads.getAdsPlacement();
        Context context = ads.getContext();
        Map<String, Map<Context, List<Ads>>> placements = cache.get(provider);
        if (placements == null) {
            placements = new HashMap<>();
            cache.put(provider, placements);
        }

        Map<Context, List<Ads>> contexts = placements.get(placement);
        if (contexts == null) {
            contexts = new HashMap<>();
            placements.put(placement, contexts);
        }

        List<Ads> adsCache = contexts.get(context);
        if (adsCache == null) {
            adsCache = new ArrayList<>();
            contexts.put(context, adsCache);
        }
        if (adsCache.contains(ads)) {
            return false;
        }
        return adsCache.add(ads);
    }

    /**
     * Queued behind messages already waiting on the main looper rather than run immediately.
     */
    public void postRemovePlacement(@NonNull Ads.AdsProvider provider, String placement) {
        handler.obtainMessage(2, new CacheKey(provider, placement)).sendToTarget();
    }

    public void postRemoveProvider(@NonNull Ads.AdsProvider provider) {
        handler.obtainMessage(1, provider).sendToTarget();
    }

    /**
     * Payload pairing a provider with a placement for message code 2. It defines no equals or
     * hashCode and serves as no map key here.
     */
    public static class CacheKey {
        public Ads.AdsProvider provider;
        public String placement;

        public CacheKey(Ads.AdsProvider provider, String placement) {
            this.provider = provider;
            this.placement = placement;
        }
    }
}
