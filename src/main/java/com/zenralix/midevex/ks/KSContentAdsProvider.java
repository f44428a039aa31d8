/*
 * Fetches content pages for the ad framework. The constructor initialises the SDK with the
 * provider params' app id, and fetchAd starts an asynchronous load whose result is posted to the
 * page loader's handler under the caller's slot index. fetchAd returns true only when a load was
 * started. checkRequest, showAd and handleIntent always return false.
 */
package com.zenralix.midevex.ks;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.HashMap;
import java.util.Map;

import ads.core.Ads;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.core2.AdErrorCode;
import ads.core2.AdProvider;
import ads.core2.AdsManager;

/**
 * Kuaishou's content pages (CONTENT_EXPRESS). Without provider params the SDK is not initialised
 * and nothing is fetched.
 */
public class KSContentAdsProvider extends AdProvider {
    /**
     * True only after the SDK was initialised; while false, every fetch is declined.
     */
    public boolean initialized;

    public KSContentAdsProvider(AdsManager adContext) {
        super(adContext);
        MideVexProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            // Logs and returns early, leaving initialized false.
            Log.e("MideVex", getProviderType() + " AdsProviderParams not provided, abort");
            return;
        }
        KsAdSDK.init(application, providerParams.appId);
        initialized = true;
    }

    @Override
    public Ads.AdsProvider getProviderType() {
        return Ads.AdsProvider.KS_CONTENT;
    }

    @Override
    public boolean fetchAd(Ads.AdsType type, AdsParams<?> adsParams, MideVexProto.AdsPlacement placement, int slotIndex, AdsPageLoader.LoaderHandler handler) {
        // Returning false declines the request: any type other than CONTENT_EXPRESS, or any
        // request while the SDK is uninitialised.
        if (!initialized || type != Ads.AdsType.CONTENT_EXPRESS) {
            return false;
        }
        // The expiry is fixed when the request is made: a request at 100,000 ms elapsed with a
        // 300,000 ms cache expiry expires at 400,000, however long the load takes.
        final long expireAt = SystemClock.elapsedRealtime() + adContext.getCacheExpiryMillis(getProviderType(), type);
        KsAdSDK.loadContentPage(placement.base.placementId, new KsAdSDK.ContentPageListener() {
            @Override
            public void onError(int code, String message) {
                // Kuaishou's codes come without a table here, as with Baidu.
                Map<String, Object> details = new HashMap<>();
                details.put("code", code);
                details.put("message", message);
                // The code is always INTERNAL_ERROR; the SDK's code and message travel in the map.
                handler.postSlotFailure(slotIndex, AdErrorCode.INTERNAL_ERROR, details);
            }

            @Override
            public void onContentPageLoad(KsContentPage page) {
                // The ad takes the uuid and page from the request's params along with the
                // precomputed expiry.
                handler.postSlotLoad(slotIndex, new KSContentPageAdsImpl(adContext, adsParams.getUuid(), adsParams.getPage(), placement, expireAt, page));
            }
        });
        return true;
    }

    @Override
    public boolean checkRequest(Ads ad) {
        return false;
    }

    @Override
    public boolean showAd(Activity activity, Ads ad) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, Ads ad) {
        return false;
    }
}
