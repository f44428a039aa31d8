/*
 * Keeps each catch-all placement's low and high price in shared preferences and fetches fresh
 * prices from the network when needed. readCachedPrice accepts a stored entry for one day,
 * fetchPrice posts the inner placement ids and caches only successful answers, and any failure
 * yields noPriceResponse. RtbProvider supplies its catch-all price URL as appKey and updates it
 * with setAppKey.
 */
package app.ads.bidding;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenralix.midevex.proto.nano.RTBProto;

import java.util.Locale;

import app.ads.net.NetworkClient;

public class PriceCache {
    /**
     * Used as the post target by fetchPrice; changes through setAppKey affect later fetches.
     */
    public String appKey;

    public final Application application;

    public PriceCache(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public RTBProto.RTBCatchAllPriceResponse readCachedPrice(String catchAllPlacementId) {
        SharedPreferences sp = application.getSharedPreferences("midevex_rtb_catch_all",
                Context.MODE_MULTI_PROCESS);
        long timestamp = sp.getLong(String.format(Locale.ROOT, "%1$s_timestamp", catchAllPlacementId), 0);
        float low = sp.getFloat(String.format(Locale.ROOT, "%1$s_low", catchAllPlacementId), 0);
        float high = sp.getFloat(String.format(Locale.ROOT, "%1$s_high", catchAllPlacementId), 0);
        long now = System.currentTimeMillis();
        // An entry is valid only if it is no older than 86400000 ms (one day), not stamped in the
        // future, and has a nonzero price; e.g. stored at T and read at T + 90000000 ms it is
        // rejected. Missing keys read as 0, so a placement never saved fails these tests.
        if (now >= timestamp && now - timestamp <= 86400000L && (low != 0 || high != 0)) {
            RTBProto.RTBCatchAllPriceResponse response = new RTBProto.RTBCatchAllPriceResponse();
            response.lowPrice = low;
            response.highPrice = high;
            return response;
        }
        return null;
    }

    /**
     * Spans prices from 0 up to Float.MAX_VALUE; it is not cached, so a later read finds no entry
     * and triggers a new fetch.
     */
    public final RTBProto.RTBCatchAllPriceResponse noPriceResponse() {
        RTBProto.RTBCatchAllPriceResponse response = new RTBProto.RTBCatchAllPriceResponse();
        response.lowPrice = 0;
        response.highPrice = Float.MAX_VALUE;
        return response;
    }

    public RTBProto.RTBCatchAllPriceResponse fetchPrice(String catchAllPlacementId,
                                                        String[] catchAllInnerPlacementIds) {
        RTBProto.RTBCatchAllPriceRequest request = new RTBProto.RTBCatchAllPriceRequest();
        request.placementIds = catchAllInnerPlacementIds;

        try {
            NetworkClient.NetworkResult result = NetworkClient.post(application,
                    appKey,
                    request, RTBProto.RTBCatchAllPriceResponse.class);
            if (result.isSuccess()) {
                cachePrice(catchAllPlacementId, (RTBProto.RTBCatchAllPriceResponse) result.getResponse());
                return (RTBProto.RTBCatchAllPriceResponse) result.getResponse();
            } else {
                return noPriceResponse();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return noPriceResponse();
        }
    }

    public final void cachePrice(String catchAllPlacementId, RTBProto.RTBCatchAllPriceResponse response) {
        SharedPreferences.Editor editor = application.getSharedPreferences("midevex_rtb_catch_all",
                Context.MODE_MULTI_PROCESS).edit();
        // Keys are "<id>_timestamp", "<id>_low" and "<id>_high", matching readCachedPrice; apply
        // writes asynchronously.
        editor.putLong(String.format(Locale.ROOT, "%1$s_timestamp", catchAllPlacementId), System.currentTimeMillis());
        editor.putFloat(String.format(Locale.ROOT, "%1$s_low", catchAllPlacementId), response.lowPrice);
        editor.putFloat(String.format(Locale.ROOT, "%1$s_high", catchAllPlacementId), response.highPrice);
        editor.apply();
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
