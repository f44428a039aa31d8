/*
 * Holds the shared state and outcome reporting of MTG ads. The constructor stamps the load start,
 * and a subclass later reports one outcome through markLoaded, fail or failWithMessage. Each of
 * these clears loaderHandler, so any later report is ignored. markLoaded works out the load end
 * and the expiry, then passes the ad to the inherited bidding when it is non-null, or else
 * straight to the loader. callbackHolder turns the SDK's listener calls into show, click and
 * dismiss events. campaignInfo, filled by bindCampaign, is added to the ad's log entries.
 */
package ads.mtg.view;

import android.content.Context;
import android.os.SystemClock;

import com.mbridge.msdk.out.Campaign;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.AdsSdk;
import ads.core.holder.AdsPageLoader;
import ads.core2.AdErrorCode;
import ads.core2.AdEventHandler;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core2.BaseAd;

/**
 * Base of the MTG ads: each loads in its constructor and reports the outcome to the loader once
 * (markLoaded or fail*). A failed ad is recycled at once.
 */
public abstract class MtgAdBase extends BaseAd {
    /**
     * The ad's position in the loader's page. It is sent back with every outcome so the loader can
     * match the result to its slot.
     */
    public final int slotIndex;
    /**
     * Non-null only until the first outcome is reported. The null check at the start of each
     * report method turns any later load or failure into a no-op.
     */
    public AdsPageLoader.LoaderHandler loaderHandler;
    /**
     * A lifetime, not a time of day: markLoaded adds it to elapsedRealtime.
     */
    public final long expiryMillis;
    public final long loadStartTime;
    /**
     * Stays 0 until markLoaded runs. Like loadStartTime it is wall-clock time.
     */
    public long loadEndTime;
    /**
     * Stays 0 until markLoaded runs. Unlike the two load times, it is on the elapsedRealtime
     * clock.
     */
    public long expireTimeStamp;
    public final AdsManager adsManager = (AdsManager) AdsSdk.getManager();
    public final Callbacks callbackHolder = new Callbacks();
    /**
     * Filled by bindCampaign. Null values are stored here but skipped by logAds.
     */
    public final Map<String, Object> campaignInfo = new HashMap<>();

    public MtgAdBase(Context context, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex,
                     AdsPageLoader.LoaderHandler loaderHandler, long expiryMillis, MtgBidOffer bidOffer) {
        super(context, uuid, page, placement, bidOffer);
        this.slotIndex = slotIndex;
        this.loaderHandler = loaderHandler;
        this.expiryMillis = expiryMillis;
        loadStartTime = System.currentTimeMillis();
    }

    @Override
    public Ads.AdsProvider getAdsProvider() {
        return Ads.AdsProvider.MTG;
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
    public void registerCallback(AdsCallback callback) {
        // onRecycle drops the listener, so a listener registered after recycling is ignored rather
        // than attached again.
        if (!recycled) {
            callbackHolder.setListener(callback);
        }
    }

    @Override
    public void onRecycle() {
        callbackHolder.setListener(null);
    }

    /** The ad expires expiryMillis after loading, or at adTtl (elapsedRealtime) if that is sooner. */
    public void markLoaded(long adTtl) {
        if (loaderHandler != null) {
            loadEndTime = System.currentTimeMillis();
            // Example: with expiryMillis 3,600,000 and elapsedRealtime at 1,000,000, expiry is
            // 4,600,000. An adTtl of 2,000,000 lowers it to 2,000,000, while an adTtl of 0 or
            // 5,000,000 leaves 4,600,000.
            expireTimeStamp = SystemClock.elapsedRealtime() + expiryMillis;
            if (adTtl > 0 && adTtl < expireTimeStamp) {
                expireTimeStamp = adTtl;
            }
            // With a bid attached, forwardResult gets the loader and slot and reports the load in
            // its own way. Without one, the slot is reported loaded directly.
            if (bidding != null) {
                bidding.forwardResult(loaderHandler, slotIndex, this);
            } else {
                loaderHandler.postSlotLoad(slotIndex, this);
            }
            // Cleared after reporting so that a second markLoaded, fail or failWithMessage does
            // nothing.
            loaderHandler = null;
        }
    }

    public void fail(AdErrorCode code) {
        if (loaderHandler != null) {
            // The failure details are an empty map here; only failWithMessage carries the SDK's
            // text.
            loaderHandler.postSlotFailure(slotIndex, code, new HashMap<>());
            loaderHandler = null;
            recycle();
        }
    }

    /** The SDK's failure message, mapped by ErrorCodeMapper and kept in the failure's details. */
    public void failWithMessage(String message) {
        if (loaderHandler != null) {
            Map<String, Object> details = new HashMap<>();
            details.put("mtg_error_msg", message);
            loaderHandler.postSlotFailure(slotIndex, ErrorCodeMapper.toErrorCode(message), details);
            loaderHandler = null;
            recycle();
        }
    }

    /** Keeps the loaded campaign's texts for the event log. */
    public void bindCampaign(Campaign campaign) {
        // Each getter's value is stored even when null. A second call overwrites the same five
        // keys.
        campaignInfo.put("app_name", campaign.getAppName());
        campaignInfo.put("app_desc", campaign.getAppDesc());
        campaignInfo.put("ad_call", campaign.getAdCall());
        campaignInfo.put("icon_url", campaign.getIconUrl());
        campaignInfo.put("rating", campaign.getRating());
    }

    @Override
    public AdsUtils.AdsLogBuilder logAds(AdsUtils.AdsLogBuilder builder) {
        // The campaign entries are written between pushKey and popKey, so the key scope set for
        // them ends before the base class adds its own fields.
        builder.pushKey("mtg_");
        for (Map.Entry<String, Object> entry : campaignInfo.entrySet()) {
            if (entry.getValue() != null) {
                builder.put(entry.getKey(), entry.getValue());
            }
        }
        builder.popKey();
        return super.logAds(builder);
    }

    /**
     * The ad's events under the names the MTG ads call them: show, click and dismiss reach the
     * page's callback (once each); other events are logged as raw events by their action.
     */
    public class Callbacks extends AdEventHandler {
        public Callbacks() {
            // Binds the handler to the enclosing ad, so the events it fires belong to this ad.
            super(MtgAdBase.this);
        }

        /**
         * onAdShown and onShow both lead to fireShow, and onAdDismissed and onDismiss both lead to
         * fireDismiss, so either naming an MTG listener uses reaches the same event.
         */
        public void onAdShown() {
            fireShow();
        }

        public void onShow() {
            fireShow();
        }

        public void onAdImpression(Map<String, Object> params) {
            // The impression variant passes the SDK's params along with the show.
            fireShow(params);
        }

        public void onAdClicked() {
            fireInteraction();
        }

        public void onAdDismissed() {
            fireDismiss();
        }

        public void onDismiss() {
            fireDismiss();
        }

        public void onEvent(Map<String, Object> info) {
            // String.valueOf turns a missing action into the text "null", so the event is still
            // logged under that name.
            rawEventLogger(String.valueOf(info.get("action"))).report();
        }
    }
}
