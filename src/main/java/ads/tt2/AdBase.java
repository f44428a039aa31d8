/*
 * Shared base of the vk SDK ads. The SDK has already loaded the ad when this object is made, so
 * the constructor fixes the type, the load window and the expiry at once. Subclass listeners
 * report through the inner Callback, which forwards to the events handler holding the page's
 * listener. onRecycle drops that listener, and subclasses call it before detaching their SDK
 * listeners. The metadata fields are not set in this class; logAds adds each one that is
 * non-empty.
 */
package ads.tt2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core2.AdEventHandler;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core2.BaseAd;

/**
 * Base of the TT ads: an ad object is made once the SDK has loaded it, and keeps the ad's
 * metadata for the event log.
 */
public abstract class AdBase extends BaseAd {
    public final Ads.AdsType adsType;
    /**
     * Taken as given from the constructor's loadTimestamp.
     */
    public final long loadStartTime;
    /**
     * The construction time, since the object is made only after the SDK has finished loading.
     */
    public final long loadEndTime;
    public final long expireTimeStamp;
    /**
     * Holds the page's listener and fires its events; subclasses reach it through callback.
     */
    public final AdEventHandler events = new AdEventHandler(this);
    public final Callback callback = new Callback();

    public String title;
    public String iconUrl;
    public String description;
    public String actionText;
    public String imageUrl;
    public String appName;
    public String appVersion;
    public String developerName;
    public String packageName;

    public AdBase(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, long loadTimestamp, Ads.AdsType adsType) {
        super(adsManager.getApp(), uuid, page, placement);
        this.adsType = adsType;
        loadStartTime = loadTimestamp;
        loadEndTime = System.currentTimeMillis();
        // Expiry is on the elapsedRealtime clock. With a cache expiry of 1,800,000 for TT and this
        // type and the clock at 500,000, the ad expires at 2,300,000.
        expireTimeStamp = SystemClock.elapsedRealtime() + adsManager.getCacheExpiryMillis(Ads.AdsProvider.TT, adsType);
    }

    @Override
    public Ads.AdsProvider getAdsProvider() {
        return Ads.AdsProvider.TT;
    }

    @Override
    public Ads.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public void registerCallback(AdsCallback adsCallback) {
        // A listener registered after recycling is ignored, so it is not attached to an ad whose
        // listeners have been cleared.
        if (!recycled) {
            events.setListener(adsCallback);
        }
    }

    @Override
    public void onRecycle() {
        events.setListener(null);
    }

    @Override
    public AdsUtils.AdsLogBuilder logAds(AdsUtils.AdsLogBuilder builder) {
        putIfSet(builder, "tt_title", title);
        putIfSet(builder, "tt_icon_url", iconUrl);
        putIfSet(builder, "tt_description", description);
        putIfSet(builder, "tt_action_text", actionText);
        putIfSet(builder, "tt_image_url", imageUrl);
        putIfSet(builder, "tt_app_name", appName);
        putIfSet(builder, "tt_app_version", appVersion);
        putIfSet(builder, "tt_developer_name", developerName);
        putIfSet(builder, "tt_package_name", packageName);
        return super.logAds(builder);
    }

    private static void putIfSet(AdsUtils.AdsLogBuilder builder, String key, String value) {
        // TextUtils.isEmpty is true for both null and empty text, so unset fields add nothing to
        // the log.
        if (!TextUtils.isEmpty(value)) {
            builder.put(key, value);
        }
    }

    /** The log names the download and dial interaction types; others go by number. */
    public static String interactionTypeName(int type) {
        // Example: INTERACTION_TYPE_DOWNLOAD gives "download", while any type without a case is
        // logged as its number in text.
        switch (type) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                return "download";
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                return "dial";
            default:
                return String.valueOf(type);
        }
    }

    /**
     * What the SDK's listeners report: show, click and dismiss reach the page's callback (once
     * each); other events (the placement's notify flags) are logged as raw events by their action.
     */
    public class Callback {
        public void onShow() {
            events.fireShow();
        }

        public void onClick() {
            events.fireInteraction();
        }

        public void onDismiss() {
            events.fireDismiss();
        }

        public void onEvent(Map<String, Object> info) {
            // A map without an action logs under the name "null", because String.valueOf turns the
            // missing value into that text.
            rawEventLogger(String.valueOf(info.get("action"))).report();
        }
    }
}
