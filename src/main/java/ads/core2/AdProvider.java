/*
 * Base class for ad network adapters. Each subclass names its provider type, and the base uses
 * that type to look up provider params from the shared AdsManager. Fetching, checking, showing and
 * intent handling are abstract. The other hooks default to null, an empty string or no action.
 */
package ads.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zenralix.midevex.proto.nano.RTBProto;
import com.zenralix.midevex.proto.nano.MideVexProto;

import app.ads.bidding.BaseBid;
import ads.core.Ads;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;

public abstract class AdProvider {
    public Application application;

    public AdsManager adContext;

    /**
     * adContext must be non-null, since the application is read from it before the field is
     * stored.
     */
    public AdProvider(AdsManager adContext) {
        application = adContext.getApp();

        this.adContext = adContext;
    }

    public abstract Ads.AdsProvider getProviderType();

    /**
     * Returns null unless a subclass overrides it.
     */
    public BaseBid buildReport(String appType, String slotName, Object offer, Object report) {
        return null;
    }


    public MideVexProto.AdsProviderParams getProviderParams() {
        return adContext.getProviderParams(getProviderType());
    }

    /**
     * Returns null unless a subclass overrides it; unlike fetchAd it also receives an RTB request.
     */
    public Object loadAd(Ads.AdsType type, AdsParams<?> adsParams, MideVexProto.AdsPlacement loaderOptions, int moreEcpmThan, AdsPageLoader.LoaderHandler loaderHandler, RTBProto.RTBRequest rtbRequest) {
        return null;
    }


    public abstract boolean fetchAd(Ads.AdsType type, AdsParams<?> adsParams, MideVexProto.AdsPlacement loaderOptions, int moreEcpmThan, AdsPageLoader.LoaderHandler loaderHandler);


    public abstract boolean checkRequest(Ads ad);

    public abstract boolean showAd(Activity activity, Ads ad);

    public abstract boolean handleIntent(Intent intent, Ads ad);


    public String getVendorName(Context context) {
        return "";
    }

    public void release() {

    }
}
