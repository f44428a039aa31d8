package ads.sdk.core.content;

import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core2.AdEventHandler;
import ads.core2.AdsManager;
import ads.core2.BaseAd;

/**
 * Base of the content ads (pages of news or videos): the provider has the content when it makes
 * the ad, so loading starts and ends at construction. expireAt is on the elapsedRealtime clock.
 */
public abstract class ContentAds extends BaseAd {
    public final AdEventHandler callbackHolder = new AdEventHandler(this);
    public final long loadTime = System.currentTimeMillis();
    public final long expireAt;
    public final Ads.AdsType type;

    public ContentAds(AdsManager manager, UUID adsId, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long expireAt, Ads.AdsType type) {
        super(manager.getApp(), adsId, adsPage, adsPlacement);
        this.expireAt = expireAt;
        this.type = type;
    }

    @Override
    public Ads.AdsType getAdsType() {
        return type;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireAt;
    }

    @Override
    public long getLoadStartTime() {
        return loadTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadTime;
    }

    @Override
    public void registerCallback(AdsCallback callback) {
        if (!recycled) {
            callbackHolder.setListener(callback);
        }
    }

    @Override
    public void onRecycle() {
        callbackHolder.setListener(null);
    }
}
