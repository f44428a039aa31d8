/*
 * Base for GDT ads that tracks one load attempt and reports its outcome to the page loader exactly
 * once. Subclasses call notifyLoaded or onLoadFailed. Both act only while loaderCallback is set
 * and then clear it, so later calls do nothing. Load success computes an expiry deadline on the
 * elapsedRealtime clock and routes the result through the bid when one exists. Fields filled by
 * parseJsonInfo feed logAds, and the static helpers turn SDK codes and bid results into names and
 * numbers.
 */
package ads.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.midevex.proto.nano.RTBProto;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core2.AdEventHandler;
import ads.core2.AdErrorCode;
import ads.core2.AdsUtils;
import ads.core2.BaseAd;
import app.ads.bidding.BaseBid;

import org.json.JSONObject;

public abstract class GdtAdsBase extends BaseAd {

    /**
     * Wall-clock start time, while expireTimeStamp is on the elapsedRealtime clock; the two are
     * not comparable.
     */
    public final long loadStartTime;
    public final long loadTimeout;
    public final int slotIndex;
    public final AdEventHandler eventReporter;
    public boolean useBidding;
    public long expireTimeStamp;
    public long loadEndTime;
    /**
     * Cleared after the first load or failure report, which makes both reporting methods one-shot.
     */
    public LoaderHandler loaderCallback;
    public String buttonText;
    public String deepLinkUrl;
    public String landingPage;
    public String corporationName;
    public String text;
    public String desc;

    public String appName;
    public String appVersion;
    public String packageName;

    public GdtAdsBase(@NonNull Context context, @NonNull UUID id, @NonNull MideVexProto.AdsPage page, @NonNull MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, boolean useBidding, GdtBid bid) {
        super(context, id, page, placement, bid);
        this.slotIndex = slotIndex;
        this.loaderCallback = loaderCallback;
        this.loadStartTime = System.currentTimeMillis();

        this.eventReporter = new AdEventHandler(this);
        this.loadTimeout = loadTimeout;
        this.useBidding = useBidding;
    }

    @Nullable
    public String getOfferToken() {
        // The instanceof test is already false for null, so the null check changes nothing.
        if (bidding == null || !(bidding instanceof GdtBid)) {
            return null;
        }
        return ((RTBProto.GDTRTBOffer) ((GdtBid) bidding).getPayload()).token;
    }

    @CallSuper
    public void onLoadFailed(AdError error) {
        // With no callback left, a failure after a successful load or an earlier failure is
        // ignored entirely, including the recycle.
        if (loaderCallback != null) {
            if (error == null) {
                // A null error still fails the slot, with INTERNAL_ERROR and an empty extras map.
                loaderCallback.postSlotFailure(slotIndex, AdErrorCode.INTERNAL_ERROR, new HashMap<>());
            } else {
                loaderCallback.postSlotFailure(slotIndex, AdUtils.toErrorCode(error), AdUtils.buildErrorMap(error));
            }
            if (bidding != null) {
                // Tells the bid this slot lost with ADS_NO_FILL and a price of 0 before the ad is
                // recycled.
                bidding.notifyLose(getContext(), BaseBid.BidResult.ADS_NO_FILL, 0, null);
            }
            loaderCallback = null;
            recycle();
        }
    }

    /**
     * The argument is read as an absolute elapsedRealtime deadline: a positive value caps the
     * default of now plus loadTimeout. With now at 10,000 and loadTimeout 5,000, an argument of
     * 12,000 gives 12,000 and 20,000 gives 15,000. Zero or less falls back to the offer's TTL.
     */
    public void notifyLoaded(long expireTimeStamp) {
        if (loaderCallback != null) {
            loadEndTime = System.currentTimeMillis();
            this.expireTimeStamp = SystemClock.elapsedRealtime() + loadTimeout;
            if (expireTimeStamp > 0) {
                if (expireTimeStamp < this.expireTimeStamp) {
                    this.expireTimeStamp = expireTimeStamp;
                }
            } else if (bidding != null && bidding.getPayload() instanceof RTBProto.GDTRTBOffer) {
                RTBProto.GDTRTBOffer b = (RTBProto.GDTRTBOffer) bidding.getPayload();
                // the offer's lifetime is in seconds
                if (b.ttlSeconds > 0 && b.ttlSeconds * 1000 < loadTimeout) {
                    // With loadTimeout 1,800,000 and b.ttlSeconds 600, the ad expires 600,000 ms from now.
                    // A b.ttlSeconds of 3600 leaves the loadTimeout bound in place.
                    this.expireTimeStamp = SystemClock.elapsedRealtime() + b.ttlSeconds * 1000;
                }
            }
            // With a bid, the bid decides how the result reaches the loader; without one, the slot
            // is posted as loaded directly.
            if (bidding != null) {
                bidding.forwardResult(loaderCallback, slotIndex, this);
            } else {
                loaderCallback.postSlotLoad(slotIndex, this);
            }
            loaderCallback = null;
        }
    }

    /**
     * optString yields an empty string for missing keys, so absent fields become "" rather than
     * null and are skipped by logAds.
     */
    public void parseJsonInfo(JSONObject ad) {
        text = ad.optString("txt");
        desc = ad.optString("desc");
        buttonText = ad.optString("button_txt");
        deepLinkUrl = ad.optString("customized_invoke_url");
        corporationName = ad.optString("corporation_name");
        JSONObject ext = ad.optJSONObject("ext");
        if (ext != null) {
            appName = ext.optString("appname");
            appVersion = ext.optString("appvername");
            // "packagename" wins when both keys are present; if neither is present, packageName
            // keeps its earlier value.
            if (ext.has("packagename")) {
                packageName = ext.optString("packagename");
            } else if (ext.has("pkg_name")){
                packageName = ext.optString("pkg_name");
            }
        }
    }

    @Override
    public Ads.AdsProvider getAdsProvider() {
        return Ads.AdsProvider.GDT;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @CallSuper
    @Override
    public AdsUtils.AdsLogBuilder logAds(@NonNull AdsUtils.AdsLogBuilder logBuilder) {
        // Only non-empty fields are logged, and the base class adds its own entries after these.
        if (!TextUtils.isEmpty(text)) {
            logBuilder.put("gdt_text", text);
        }
        if (!TextUtils.isEmpty(desc)) {
            logBuilder.put("gdt_desc", desc);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            logBuilder.put("gdt_cta", buttonText);
        }
        if (!TextUtils.isEmpty(corporationName)) {
            logBuilder.put("gdt_corporation", corporationName);
        }
        if (!TextUtils.isEmpty(deepLinkUrl)) {
            logBuilder.put("gdt_deep_link", deepLinkUrl);
        }
        if (!TextUtils.isEmpty(landingPage)) {
            logBuilder.put("gdt_landing_page", landingPage);
        }

        if (!TextUtils.isEmpty(appName)) {
            logBuilder.put("gdt_app_name", appName);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            logBuilder.put("gdt_app_version", appVersion);
        }
        if (!TextUtils.isEmpty(packageName)) {
            logBuilder.put("gdt_package_name", packageName);
        }
        return super.logAds(logBuilder);
    }

    /**
     * Creates the bid only once; a second call keeps the first bid and ignores the new floor
     * values.
     */
    public void initBidding(int minCpmFen, int preloadTotal, float gdtBidFloor, float bidFloorRatio) {
        if (bidding == null) {
            BaseBid bidding = GdtBid.create(getAdsID().toString(), getAdsPageName(), AdsPageLoader.copyPlacement(placement), minCpmFen, preloadTotal, gdtBidFloor, bidFloorRatio);
            bidding.setListener(this);
            this.bidding = bidding;
        }
    }

    @Override
    public void registerCallback(@NonNull AdsCallback callback) {
        // After recycling, the listener is not installed, so a late caller receives no events.
        if (!recycled) {
            eventReporter.setListener(callback);
        }
    }

    /**
     * Unlisted values keep their number in the name, so 7 becomes "unknown:7".
     */
    public static String creativeTypeName(int creativeType) {
        switch (creativeType) {
            case 1:
                return "2image_2text";
            case 2:
                return "video";
            case 3:
                return "3image";
            case 4:
                return "1image_2text";
            default:
                return "unknown:" + creativeType;
        }
    }

    /**
     * 0 and 1 are named; any other value, such as 2, becomes "unknown:2".
     */
    public static String pageTypeName(int pageType) {
        switch (pageType) {
            case 0:
                return "video";
            case 1:
                return "page";
            default:
                return "unknown:" + pageType;
        }
    }

    /**
     * Any result not matched here, including null, maps to 10001.
     */
    public static int toBidResultCode(BaseBid.BidResult result) {
        if (result == BaseBid.BidResult.WIN) {
            return 0;
        } else if (result == BaseBid.BidResult.LOSE_TO_HIGHER_BIDS) {
            return 1;
        } else if (result == BaseBid.BidResult.BIDDING_TIMEOUT) {
            return 2;
        } else if (result == BaseBid.BidResult.ADS_NO_FILL) {
            return 3;
        } else if (result == BaseBid.BidResult.INVALID_BIDDING_RESPONSE) {
            return 4;
        } else {
            return 10001;
        }
    }
}
