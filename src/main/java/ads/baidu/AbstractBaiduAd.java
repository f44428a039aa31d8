/*
 * Base for Baidu ads that tracks one load attempt and reports its outcome to a page loader.
 * Non-bidding ads open the attempt in the constructor by recording the start time, sequence and
 * listener; bidding ads wait for startLoad to do so. complete and fail act only while loadListener
 * is set and clear it afterwards, so only the first of them reaches the loader. An attached bid,
 * from startBidding or attachBidding, changes the route: complete hands the ad to the bid's
 * forwardResult, and fail reports a no-fill loss to it.
 */
package ads.baidu;

import android.content.Context;
import android.os.SystemClock;

import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.HashMap;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core2.AdEventHandler;
import ads.core2.BaseAd;
import app.ads.bidding.BaseBid;
import ads.core.holder.AdsPageLoader;

public abstract class AbstractBaiduAd extends BaseAd {
    /**
     * Sends ad events to the callback set by registerCallback; onRecycle clears it so no callback
     * outlives the ad.
     */
    public final AdEventHandler callbacks = new AdEventHandler(this);
    /**
     * Milliseconds added to elapsedRealtime in complete to form the default expiry.
     */
    public final long timeout;
    public final boolean isBidding;
    public long loadEndTime;
    public long loadStartTime;
    public int sequence;
    /**
     * Stamp on the elapsedRealtime clock after which the ad counts as expired; it stays zero until
     * complete runs.
     */
    public long expireTime;
    /**
     * Loader for the pending attempt; null means none is pending, and complete and fail then do
     * nothing.
     */
    public AdsPageLoader.LoaderHandler loadListener;

    public AbstractBaiduAd(Context context, UUID adsID, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement placement,
                    int sequence, AdsPageLoader.LoaderHandler listener,
                    long timeout, boolean isBidding) {
        super(context, adsID, adsPage, placement, null);
        this.timeout = timeout;
        this.isBidding = isBidding;
        // For bidding ads the listener stays null here, so complete or fail before startLoad has
        // no effect.
        if (!isBidding) {
            // Load times use wall-clock milliseconds, while the expiry uses the elapsedRealtime
            // clock.
            loadStartTime = System.currentTimeMillis();
            this.sequence = sequence;
            loadListener = listener;
        }
    }

    @Override
    public Ads.AdsProvider getAdsProvider() {
        return Ads.AdsProvider.BAIDU;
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
    public long getExpireTimeStamp() {
        return expireTime;
    }

    @Override
    public void onRecycle() {
        callbacks.setListener(null);
    }

    @Override
    public void registerCallback(AdsCallback callback) {
        // A recycled ad ignores new callbacks, so onRecycle's clearing is not undone.
        if (!recycled) {
            callbacks.setListener(callback);
        }
    }

    /**
     * loadAd in the provider copies this value into the Baidu RTB request, so overriding it
     * changes what that request carries.
     */
    public String getExtraParams() {
        return null;
    }

    public void startLoad(String id, int sequence, AdsPageLoader.LoaderHandler listener) {
        // Only bidding ads react; for them this opens the attempt that the constructor opens for
        // the others.
        if (isBidding) {
            loadStartTime = System.currentTimeMillis();
            this.sequence = sequence;
            loadListener = listener;
        }
    }

    public void fail(int errorCode, String message) {
        final AdsPageLoader.LoaderHandler loader = loadListener;
        if (loader != null) {
            // A null message sends an empty details map; otherwise the mapper builds details from
            // the code and message.
            if (message == null)
                loader.postSlotFailure(sequence, BaiduErrorMapper.mapErrorCode(errorCode), new HashMap<>());
            else {
                loader.postSlotFailure(sequence, BaiduErrorMapper.mapErrorCode(errorCode), BaiduErrorMapper.buildErrorDetails(errorCode, message));
            }
            // A failed load also counts as a lost bid with no fill, winner price 0 and no winning
            // provider.
            if (bidding != null) {
                bidding.notifyLose(getContext(), BaseBid.BidResult.ADS_NO_FILL, 0, null);
            }
            // Clearing the listener before recycle turns any later fail or complete into a no-op.
            loadListener = null;
            recycle();
        }
    }

    public void complete(long expireTime) {
        if (loadListener != null) {
            loadEndTime = System.currentTimeMillis();
            // Example: elapsedRealtime 50000 and timeout 1800000 give 1850000; a given expireTime
            // of 900000 then wins, while 0 or 2000000 leaves 1850000.
            this.expireTime = SystemClock.elapsedRealtime() + timeout;
            // a positive given expiry that is earlier than the default one wins
            if (expireTime > 0 && expireTime < this.expireTime) {
                this.expireTime = expireTime;
            }
            // With a bid attached, the bid decides how the result reaches the loader, instead of a
            // direct slot load.
            if (bidding != null) {
                bidding.forwardResult(loadListener, sequence, this);
            } else {
                loadListener.postSlotLoad(sequence, this);
            }
            loadListener = null;
        }
    }

    public void startBidding(String ecpm, int rank, float width, float height) {
        // Only the first bid is kept; later calls return early.
        if (bidding != null) {
            return;
        }
        try {
            // The price is parsed as a double and truncated, so "123.9" becomes 123; a malformed
            // string throws, is caught below and leaves no bid.
            int price = (int) Double.parseDouble(ecpm);
            final BaiduBiddingAd ads = BaiduBiddingAd.createFromPlacement(getAdsID().toString(),
                    getAdsPageName(), AdsPageLoader.copyPlacement(placement), price, rank, width,
                    height);
            // The bid keeps this ad as its listener, linking the two in both directions.
            ads.setListener(this);
            bidding = ads;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void attachBidding(BaiduBiddingAd ads) {
        if (bidding != null) {
            return;
        }
        ads.setListener(this);
        bidding = ads;
    }

    /**
     * Maps a bid result to a fixed code string: empty for WIN, a set code for each of four other
     * results, and "900" for any other value, null included.
     */
    public static String getLossCode(BaseBid.BidResult reason) {
        if (reason == BaseBid.BidResult.WIN) {
            return "";
        }
        if (reason == BaseBid.BidResult.LOSE_TO_HIGHER_BIDS) {
            return "203";
        }
        if (reason == BaseBid.BidResult.BIDDING_TIMEOUT) {
            return "100";
        }
        if (reason == BaseBid.BidResult.ADS_NO_FILL) {
            return "302";
        }
        if (reason == BaseBid.BidResult.INVALID_BIDDING_RESPONSE) {
            return "201";
        }
        return "900";
    }
}
