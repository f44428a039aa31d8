/*
 * Holds one provider's bid for an ad unit, with its token and provider-specific payload, and
 * relays win or lose notices to an optional BidListener; subclasses supply the offer as a
 * BaseRTBOffer. forwardResult hands a loaded ad to the page loader's slot.
 */
package app.ads.bidding;

import android.content.Context;

import com.zenralix.midevex.proto.nano.RTBProto;

import ads.core.Ads;
import ads.core.holder.AdsPageLoader;

public abstract class BaseBid<T> {
    public final T payload;
    public final String bidToken;
    public final Ads.AdsProvider provider;
    public final String adUnitId;

    /**
     * Set through setListener; while null, notifyWin and notifyLose do nothing.
     */
    public BidListener bidListener;

    public BaseBid(Ads.AdsProvider provider, String adUnitId, String bidToken, T payload) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.bidToken = bidToken;
        this.payload = payload;
    }

    abstract public RTBProto.BaseRTBOffer getOffer();

    public T getPayload() {
        return payload;
    }

    public String getBidToken() {
        return bidToken;
    }

    public Ads.AdsProvider getProvider() {
        return provider;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void forwardResult(AdsPageLoader.LoaderHandler loader, int slotIndex, Ads ads) {
        loader.postSlotLoad(slotIndex, ads);
    }

    /**
     * highestPrice and highestBidProvider describe the winning bid; RtbProvider passes 0 and null
     * when rejecting an offer with no positive price.
     */
    public void notifyLose(Context context, BidResult result, int highestPrice, Ads.AdsProvider highestBidProvider) {
        if (bidListener != null) {
            bidListener.onBidLose(context, result, highestPrice, highestBidProvider);
        }
    }

    public void notifyWin(Context context) {
        if (bidListener != null) {
            bidListener.onBidWin(context);
        }
    }

    public void setListener(BidListener listener) {
        this.bidListener = listener;
    }

    public enum BidResult {
        WIN(0),
        LOSE_TO_HIGHER_BIDS(1),
        BIDDING_TIMEOUT(2),
        ADS_NO_FILL(3),
        INVALID_BIDDING_RESPONSE(4),
        OTHER_FAILURE(10001);

        public final int value;

        BidResult(int value) {
            this.value = value;
        }

        /**
         * Looks up a result by its numeric value, e.g. 10001 gives OTHER_FAILURE; an unknown value
         * such as 5 gives null rather than throwing like the String-based valueOf.
         */
        public static BidResult valueOf(int type) {
            for (BidResult val : values()) {
                if (val.value == type) {
                    return val;
                }
            }
            return null;
        }
    }

    public interface BidListener {
        void onBidWin(Context context);

        void onBidLose(Context context, BidResult result, int highestPrice, Ads.AdsProvider highestBidProvider);
    }
}
