/*
 * Base class for concrete ads: it holds the creation context, id, page and placement protos, and
 * an optional bid, and answers the Ads getters from them. recycle() calls the subclass's onRecycle
 * at most once. If an ad is finalized without being recycled, onRecycle is posted to the main
 * looper instead. Bid outcomes are forwarded to the bid object, which gets this ad as its listener
 * in the constructor.
 */
package ads.core2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsSdk;
import app.ads.bidding.BaseBid;
import ads.core.holder.AdsParams;

/**
 * 内部广告基类
 */
public abstract class BaseAd implements Ads, BaseBid.BidListener {

    public final Context context;
    public final UUID uuid;
    public final MideVexProto.AdsPage page;
    public final MideVexProto.AdsPlacement placement;
    public BaseBid bidding;

    private static final int MSG_RECYCLE = 0;

    /**
     * Runs cleanup triggered by the finalizer on the main thread. It calls onRecycle directly, so
     * recycled stays false on this path.
     */
    private static final Handler sFinalizeHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_RECYCLE:
                            ((BaseAd) msg.obj).onRecycle();
                            break;
                    }
                }
            };

    public boolean recycled = false;

    public BaseAd(@NonNull Context context, final UUID uuid,
                  final MideVexProto.AdsPage page,
                  final MideVexProto.AdsPlacement placement) {
        this(context, uuid, page, placement, null);
    }

    public BaseAd(@NonNull Context context, final UUID uuid,
                  final MideVexProto.AdsPage page,
                  final MideVexProto.AdsPlacement placement,
                  BaseBid bidding) {
        this.context = context;
        this.uuid = uuid;
        this.page = page;
        this.placement = placement;
        this.bidding = bidding;
        if (bidding != null) {
            bidding.setListener(this);
        }
    }

    /**
     * Builds an event_ad_raw log entry that carries this ad's info plus the raw event name.
     */
    public AdsUtils.AdsLogBuilder rawEventLogger(@NonNull String event) {
        AdsUtils.AdsLogBuilder builder = AdsUtils.createLogBuilder("event_ad_raw");
        AdsUtils.logAdsInfo(this, builder);
        builder.put("raw_event_name", event);
        return builder;
    }

    /**
     * Reports the loss with the winner's eCPM and provider, or with 0 and null when there is no
     * winner. With a bid, the result is whether bit value 4 is set in the offer's flags; without
     * one, it is the manager's config flag.
     */
    public boolean bidLose(BaseBid.BidResult reason, @Nullable Ads winner) {
        if (bidding != null) {
            if (winner != null) {
                bidding.notifyLose(getContext(), reason, winner.getAdsEcpm(), winner.getAdsProvider());
            } else {
                bidding.notifyLose(getContext(), reason, 0, null);
            }
            return (bidding.getOffer().flags & 4) != 0;
        } else {
            return ((AdsManager) AdsSdk.getManager()).getConfigFlag();
        }
    }

    public void bidWin() {
        if (bidding != null) {
            bidding.notifyWin(getContext());
        }
    }

    public AdsUtils.AdsLogBuilder logAds(@NonNull AdsUtils.AdsLogBuilder builder) {
        return builder;
    }

    public abstract void onAttach(AdsParams<? extends Ads> adsParams);

    public abstract void onRecycle();

    @Override
    public final void recycle() {
        if (!recycled) {
            recycled = true;
            onRecycle();
        }
    }

    @Override
    public void finalize() {
        if (!recycled) {
            sFinalizeHandler.obtainMessage(MSG_RECYCLE, this).sendToTarget();
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public UUID getAdsID() {
        return uuid;
    }

    @Override
    public String getAdsPageName() {
        return page.pageName;
    }

    @Override
    public String getAdsPlacement() {
        return placement.base.placementId;
    }

    @Override
    public int getAdsEcpm() {
        if (bidding != null) {
            // The cast applies before the division, so the price is truncated and then
            // integer-divided; for example, 1250 gives 12.
            return (int) bidding.getOffer().price / 100;
        }
        return placement.base.ecpm;
    }

    @Override
    public boolean isExpired() {
        // The ad counts as expired once elapsed realtime passes the stamp, so getExpireTimeStamp
        // must use that same clock rather than wall time.
        return SystemClock.elapsedRealtime() > getExpireTimeStamp();
    }

    public Object getExtension(String name) {
        return null;
    }

    @Override
    public void onBidWin(Context context) {}

    @Override
    public void onBidLose(Context context, BaseBid.BidResult reason, int winnerPrice, Ads.AdsProvider provider) {}
}
