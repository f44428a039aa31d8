/*
 * Runs server-side real-time bidding for ad slots instead of serving ads itself, so its request,
 * intent and show hooks all return false. fetchAd starts a thread that collects pre-bids from the
 * GDT and Baidu platforms, posts one RTBRequest to rtbUrl, logs the response and hands each priced
 * offer to the page loader before skipping its own slot. Catch-all prices come from PriceCache,
 * with at most one worker thread per placement id tracked in pendingRequests, and auction results
 * are posted on a single reporter thread. release reloads the permission flag and provider params
 * that these paths read.
 */
package app.ads.bidding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.zenralix.midevex.proto.nano.RTBProto;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.core.Ads;
import ads.core.AdsSdk;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdErrorCode;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import app.ads.net.NetworkClient;

public class RtbProvider extends AdProvider {
    /**
     * One shared thread for all instances, so auction result posts are sent one at a time in
     * submission order.
     */
    public static final ExecutorService reporterExecutor = Executors.newSingleThreadExecutor(
            r -> new Thread(r, "RTBReporter"));

    public MideVexProto.RTBProviderParams providerParams;
    /**
     * Maps a catch-all placement id to the worker currently fetching its price; guarded by
     * synchronizing on the map itself, and each worker removes its own entry when finished.
     */
    public final Map<String, WorkerThread> pendingRequests;
    public final PriceCache priceCache;
    public boolean locationEnabled;

    public interface PriceCallback {
        void onPrice(RTBProto.RTBCatchAllPriceResponse response);
    }

    public RtbProvider(AdsManager manager) {
        super(manager);
        locationEnabled = manager.isPermissionGranted();
        providerParams = getProviderParams().getRtbProviderParams();
        pendingRequests = new HashMap<>();
        priceCache = new PriceCache(manager.getApp(),
                providerParams != null ? providerParams.catchAllPriceUrl : null);
    }

    public void requestPrice(final AdsPageLoader.LoaderHandler loader,
                             final String catchAllPlacementId, final String[] catchAllInnerPlacementIds) {
        // The loader receives the price on whatever thread fetchCatchAllPrice calls back on: the
        // caller's for a cache hit, the worker's otherwise.
        fetchCatchAllPrice(catchAllPlacementId, catchAllInnerPlacementIds, new PriceCallback() {
            @Override
            public void onPrice(RTBProto.RTBCatchAllPriceResponse response) {
                loader.postCatchAll(response);
            }
        });
    }

    public void fetchCatchAllPrice(final String catchAllPlacementId,
                                   final String[] catchAllInnerPlacementIds, final PriceCallback callback) {
        // Fast path: a valid cached price is delivered synchronously without locking.
        final RTBProto.RTBCatchAllPriceResponse catchAllPrice = priceCache.readCachedPrice(catchAllPlacementId);
        if (catchAllPrice != null) {
            callback.onPrice(catchAllPrice);
            return;
        }
        synchronized (pendingRequests) {
            WorkerThread thread = pendingRequests.get(catchAllPlacementId);
            // The worker's onFinished takes the same lock, so its removal cannot interleave with
            // this lookup, start and put; callers arriving while a worker exists reuse it.
            if (thread == null) {
                thread = new WorkerThread("CatchAllPrice-" + catchAllPlacementId) {
                    @Override
                    public void onFinished() {
                        synchronized (pendingRequests) {
                            pendingRequests.remove(catchAllPlacementId);
                        }
                    }
                };
                thread.start();
                pendingRequests.put(catchAllPlacementId, thread);
            }
            // Tasks queued on one worker run in turn, and each re-reads the cache first, so after
            // one successful fetch the following callers get the stored price without another
            // request. A failed fetch returns noPriceResponse, which is not cached, so each queued
            // task fetches again.
            thread.post(new Runnable() {
                @Override
                public void run() {
                    RTBProto.RTBCatchAllPriceResponse catchAllPrice = priceCache.readCachedPrice(catchAllPlacementId);
                    if (catchAllPrice == null) {
                        catchAllPrice = priceCache.fetchPrice(catchAllPlacementId, catchAllInnerPlacementIds);
                    }
                    callback.onPrice(catchAllPrice);
                }
            });
        }
    }

    @Override
    public Ads.AdsProvider getProviderType() {
        return Ads.AdsProvider.RTB;
    }

    @Override
    public boolean checkRequest(Ads ads) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, Ads ads) {
        return false;
    }

    @Override
    public boolean showAd(Activity activity, Ads ads) {
        return false;
    }

    @Override
    public boolean fetchAd(final Ads.AdsType adsType, final AdsParams<?> params, final MideVexProto.AdsPlacement placement,
                           final int slotIndex, final AdsPageLoader.LoaderHandler loader) {
        // Returning false reports the request as not taken; returning true below means the outcome
        // arrives later through loader posts.
        if (providerParams == null) {
            Log.e("MideVex", "RTBProviderParams missing");
            return false;
        }
        if (placement.getRtbParams() == null) {
            Log.e("MideVex", "RTBParams missing");
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Pre-bid payloads keyed by provider, later removed and passed to buildReport with
                // the matching offer.
                Map<Ads.AdsProvider, Object> bids = new HashMap<>();

                RTBProto.RTBRequest request = new RTBProto.RTBRequest();
                request.id = UUID.randomUUID().toString();
                try {
                    // Geo is null when location is disabled or unavailable; an exception here or
                    // in any call below lands in the catch and fails the slot with INTERNAL_ERROR.
                    request.geo = readGeo();
                    request.placement = placement.getRtbParams().placement;

                    AdProvider gdtProvider = adContext.getPlatform(Ads.AdsProvider.GDT);
                    if (gdtProvider != null) {
                        // Each platform gets the same request before it is sent, and a non-null
                        // return is kept as that provider's bid payload.
                        Object bid = gdtProvider.loadAd(adsType, params, placement, slotIndex, loader, request);
                        if (bid != null) {
                            bids.put(Ads.AdsProvider.GDT, bid);
                        }
                    }
                    AdProvider baiduProvider = adContext.getPlatform(Ads.AdsProvider.BAIDU);
                    if (baiduProvider != null) {
                        Object bid = baiduProvider.loadAd(adsType, params, placement, slotIndex, loader, request);
                        if (bid != null) {
                            bids.put(Ads.AdsProvider.BAIDU, bid);
                        }
                    }
                    NetworkClient.NetworkResult result = NetworkClient.post(
                            adContext.getApp(),
                            providerParams.rtbUrl, request,
                            RTBProto.RTBResponse.class);
                    if (result.isSuccess()) {
                        RTBProto.RTBResponse response = (RTBProto.RTBResponse) result.getResponse();
                        logResponse(slotIndex, params, response);
                        // The catch-all price is forwarded whenever the response carries one,
                        // before the provider offers are handled.
                        if (response.catchAllPrice != null) {
                            loader.postCatchAll(response.catchAllPrice);
                        }
                        if (gdtProvider != null && response.gdt != null && response.gdt.hasOffer()) {
                            final RTBProto.GDTRTBOffer offer = response.gdt.getOffer();
                            BaseBid<?> bid = gdtProvider.buildReport(request.id,
                                    placement.getRtbParams().placement.id,
                                    offer,
                                    bids.remove(Ads.AdsProvider.GDT));
                            // Only a positive price competes: e.g. a price of 0 is reported to the
                            // bid as an INVALID_BIDDING_RESPONSE loss with highest price 0 and no
                            // winning provider.
                            if (offer.baseOffer.price > 0) {
                                loader.postBidResult(Ads.AdsProvider.GDT, bid);
                            } else {
                                bid.notifyLose(adContext.getApp(), BaseBid.BidResult.INVALID_BIDDING_RESPONSE, 0, null);
                            }
                        }
                        if (baiduProvider != null && response.baidu != null && response.baidu.hasOffer()) {
                            final RTBProto.BaiduRTBOffer offer = response.baidu.getOffer();
                            BaseBid<?> bid = baiduProvider.buildReport(request.id,
                                    placement.getRtbParams().placement.id,
                                    offer,
                                    bids.remove(Ads.AdsProvider.BAIDU));
                            if (offer.base.price > 0) {
                                loader.postBidResult(Ads.AdsProvider.BAIDU, bid);
                            } else {
                                bid.notifyLose(adContext.getApp(), BaseBid.BidResult.INVALID_BIDDING_RESPONSE, 0, null);
                            }
                        }
                        // On success the RTB slot itself always ends as skipped; any real ad
                        // reaches the loader through postBidResult.
                        loader.postSlotSkip(slotIndex, AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                    } else {
                        // A transport or server failure carries the client's message in the extra
                        // map under "message".
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("message", result.getMessage());
                        loader.postSlotFailure(slotIndex, AdErrorCode.INTERNAL_ERROR, extra);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    Map<String, Object> extra = new HashMap<>();
                    extra.put("message", t.getMessage());
                    loader.postSlotFailure(slotIndex, AdErrorCode.INTERNAL_ERROR, extra);
                }
            }
        }).start();
        return true;
    }

    public final String flagsToString(int flags) {
        StringBuilder sb = new StringBuilder();
        // Each set bit adds one name, e.g. flags 5 gives "SKIP_ALL REUSE", 0 gives an empty
        // string, and bits above 8 are ignored.
        if ((flags & 1) != 0) {
            sb.append("SKIP_ALL").append(' ');
        }
        if ((flags & 2) != 0) {
            sb.append("SKIP_LOW").append(' ');
        }
        if ((flags & 4) != 0) {
            sb.append("REUSE").append(' ');
        }
        if ((flags & 8) != 0) {
            sb.append("NO_MERGE").append(' ');
        }
        // Drops the trailing separator left by the last appended name.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public final void addOfferParams(AdsUtils.AdsLogBuilder builder, Ads.AdsProvider provider, RTBProto.BaseRTBOffer offer) {
        // Keys are prefixed with the provider name, e.g. "<name>_price", so both providers fit in
        // one log event.
        builder.put(provider.name + "_placement", offer.placement.base.placementId);
        builder.put(provider.name + "_price", offer.price);
        builder.put(provider.name + "_flags", flagsToString(offer.flags));
    }

    public final void logResponse(int slot, AdsParams<?> params, RTBProto.RTBResponse response) {
        AdsUtils.AdsLogBuilder builder = AdsUtils.createLogBuilder("event_rtb_response");
        builder.put("policy_group", params.getConfigGroup());
        builder.put("policy_ver", params.getConfigVersion());
        builder.put("id", params.getUuid());
        builder.put("page_name", params.getPage().pageName);
        builder.put("sequence", slot);

        // For each provider present in the response the event gets either its token and offer
        // fields or its no-bid reason; absent providers add nothing.
        if (response.gdt != null) {
            if (response.gdt.hasOffer()) {
                final RTBProto.GDTRTBOffer offer = response.gdt.getOffer();
                builder.put(Ads.AdsProvider.GDT.name + "_token", offer.token);
                addOfferParams(builder, Ads.AdsProvider.GDT, offer.baseOffer);
            } else {
                builder.put(Ads.AdsProvider.GDT.name + "_no_bid_reason",
                        response.gdt.getNoBidReason());
            }
        }
        if (response.baidu != null) {
            if (response.baidu.hasOffer()) {
                final RTBProto.BaiduRTBOffer offer = response.baidu.getOffer();
                builder.put(Ads.AdsProvider.BAIDU.name + "_token", offer.token);
                addOfferParams(builder, Ads.AdsProvider.BAIDU, offer.base);
            } else {
                builder.put(Ads.AdsProvider.BAIDU.name + "_no_bid_reason",
                        response.baidu.getNoBidReason());
            }
        }
        builder.report();
    }

    @Override
    public void release() {
        super.release();
        locationEnabled = adContext.isPermissionGranted();
        // Re-reads params after super.release; when they are now null the price cache keeps its
        // previous URL while fetchAd and sendAuctionResult refuse to run.
        providerParams = getProviderParams().getRtbProviderParams();
        if (providerParams != null) {
            priceCache.setAppKey(providerParams.catchAllPriceUrl);
        }
    }

    /**
     * Static entry point that finds the RTB platform through the SDK manager; the result is
     * dropped silently when there is no manager or no such platform.
     */
    public static void reportAuctionResult(final RTBProto.RTBAuctionResultRequest request) {
        AdsManager manager = (AdsManager) AdsSdk.getManager();
        if (manager != null) {
            RtbProvider provider = (RtbProvider) manager.getPlatform(Ads.AdsProvider.RTB);
            if (provider != null) {
                provider.sendAuctionResult(request);
            }
        }
    }

    public final void sendAuctionResult(final RTBProto.RTBAuctionResultRequest request) {
        if (providerParams == null) {
            Log.e("MideVex", "RTBProviderParams missing");
            return;
        }
        // The response is ignored and failures are only printed; providerParams is read when the
        // task runs, not when it is submitted.
        reporterExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkClient.post(adContext.getApp(),
                            providerParams.auctionResultUrl,
                            request, RTBProto.RTBAuctionResultResponse.class);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public final RTBProto.Geo readGeo() {
        // Needs both the flag captured from the manager and, on API 23 and above, a granted fine
        // location permission.
        if (!locationEnabled) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (adContext.getApp().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        LocationManager locationManager = (LocationManager) adContext.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Uses the passive provider's last known fix without requesting a new one, so null is
            // returned when no fix is cached.
            Location location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (location != null) {
                RTBProto.Geo geo = new RTBProto.Geo();
                // The country comes from the app's configured locale, not from the location;
                // coordinates are narrowed from double to float.
                geo.country = adContext.getApp().getResources().getConfiguration().locale.getISO3Country();
                geo.latitude = (float) location.getLatitude();
                geo.longitude = (float) location.getLongitude();
                return geo;
            }
        }
        return null;
    }
}
