/*
 * Content-express ad whose load is marked complete by finishLoad, which the constructor calls when
 * autoLoad is set. The constructor supplies default params when none are given, and records the
 * start time and cache expiry. onAttach must run before getAdsView or getAdsFragment, because it
 * builds the view holder and decides whether the ad is served as a view or as a fragment.
 * Recycling releases the view holder.
 */
package ads.baidu;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.zenralix.midevex.baidu.BaiduContentFragment;
import com.zenralix.midevex.baidu.BaiduContentViewHolder;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.AdsExtensions;
import ads.core.FragmentAds;
import ads.core.ViewAds;
import ads.core2.AdEventHandler;
import ads.core2.AdsManager;
import ads.core2.BaseAd;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;

public class BaiduContentAd extends BaseAd implements ViewAds, FragmentAds {
    /**
     * Cache expiry configured for Baidu content ads; finishLoad adds it to elapsedRealtime.
     */
    public final long expireDelay;
    public final long loadStartTime;
    public final int sequence;
    public final AdEventHandler callbacks;
    public AdsPageLoader.LoaderHandler loadListener;
    public BaiduContentViewHolder viewHolder;
    public BaiduContentFragment fragment;
    public long loadEndTime;
    public MideVexProto.ContentExpressParams contentParams;
    public long expireTime;
    /**
     * Copied from the manager's personal-ad-disabled flag and passed to the view holder.
     */
    public boolean autoPlay;
    /**
     * 如果AdsParams#isFragment返回true，view不可用，必须使用fragment
     */
    public boolean hasView;

    public BaiduContentAd(AdsManager context, UUID adsID, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement placement,
                   int sequence, AdsPageLoader.LoaderHandler listener) {
        super(context.getApp(), adsID, adsPage, placement);
        this.sequence = sequence;
        loadListener = listener;
        contentParams = placement.getContentExpressParams();
        if (contentParams == null) {
            contentParams = new MideVexProto.ContentExpressParams();
            Log.e("MideVex", "ContentExpressParams is null, using default");
        }
        expireDelay = context.getCacheExpiryMillis(getAdsProvider(), getAdsType());
        loadStartTime = System.currentTimeMillis();
        callbacks = new AdEventHandler(this);
        // finishLoad needs the sequence, listener and expireDelay, so it must stay after they are
        // set.
        if (contentParams.autoLoad) {
            // map as loadSuccess when autoLoad
            finishLoad();
        }
        autoPlay = context.isPersonalAdDisabled();
    }

    @Override
    public Ads.AdsType getAdsType() {
        return Ads.AdsType.CONTENT_EXPRESS;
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

    public void finishLoad() {
        // Works only once: clearing the listener makes later calls no-ops, for example when an
        // autoLoad ad calls finishLoad again.
        if (loadListener != null) {
            loadEndTime = System.currentTimeMillis();
            expireTime = SystemClock.elapsedRealtime() + expireDelay;
            loadListener.postSlotLoad(sequence, this);
            loadListener = null;
        }
    }

    @Override
    public void registerCallback(AdsCallback callback) {
        callbacks.setListener(callback);
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        hasView = params.isFragment();
        // Each attach builds a new holder from the placement id, timeout, Baidu content settings,
        // shared callbacks and autoPlay.
        viewHolder = new BaiduContentViewHolder(this, placement.base.placementId, placement.base.timeout, contentParams.baidu, callbacks, autoPlay);
        AppActivity.canLpShowWhenLocked(true);
        final AdsExtensions.ViewClickListener scrollableListener = (AdsExtensions.ViewClickListener) params.get(AdsExtensions.SCROLLABLE_VIEW_LISTENER);
        // The scrollable-view click listener is optional and is set only when the params supply
        // one.
        if (scrollableListener != null) {
            viewHolder.setViewClickListener(scrollableListener);
        }
        final AdsExtensions.Theme theme = (AdsExtensions.Theme) params.get(AdsExtensions.CONTENT_THEME);
        // Any theme except LIGHT gives the dark look; a missing theme means light.
        viewHolder.setDarkTheme(theme != null && theme != AdsExtensions.Theme.LIGHT);
    }

    @Override
    public View getAdsView() {
        // Needs onAttach to have run first, since viewHolder is null before that.
        return hasView ? null : viewHolder.getView();
    }

    @Override
    public Fragment getAdsFragment() {
        // The fragment is created once, on first request, and then reused; in view mode this
        // returns null.
        if (hasView) {
            if (fragment == null) {
                fragment = BaiduContentFragment.create(viewHolder);
            }
        } else {
            return null;
        }
        return fragment;
    }

    @Override
    public void onRecycle() {
        // Null when onAttach never ran.
        if (viewHolder != null) {
            viewHolder.recycle();
        }
    }
}
