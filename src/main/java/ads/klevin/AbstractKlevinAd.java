/*
 * Base for the Klevin-backed ads. Subclasses start an SDK load in their constructors and then call
 * notifyLoaded or reportError; each delivers at most one outcome to the loader handler and then
 * drops the handler. After a show, SDK callbacks become show, dismiss and click events on an
 * AdEventHandler, which forwards them to the listener set by registerCallback. Load times are kept
 * in wall-clock milliseconds, while expireTime uses the elapsedRealtime clock and stays 0 until
 * the load succeeds.
 */
package ads.klevin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.core.Ads.AdsProvider;
import ads.core.AdsCallback;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core2.AdEventHandler;
import ads.core2.AdsUtils.AdsLogBuilder;
import ads.core2.BaseAd;

public abstract class AbstractKlevinAd extends BaseAd {
    public final long loadStartTime;
    public long loadEndTime;
    public long expireTime;
    /**
     * Lifetime in milliseconds, counted from the moment of a successful load.
     */
    public final long expiryMillis;
    public final int adIndex;
    /**
     * Cleared after the first load outcome; the null value is what blocks any later outcome.
     */
    public LoaderHandler callback;
    public final AdEventHandler tracker;

    public String impTrackUrls;
    public String clickTrackUrls;
    public String downloadTrackUrls;
    public String installTrackUrls;
    public String closeTrackUrls;
    public String playTrackUrls;
    public String packageName;
    public String deepLinkUrl;
    public String landingPage;
    public String downloadUrl;
    public String creativeContent;
    public String appName;

    public AbstractKlevinAd(Context context, UUID objectID, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement, int slotIndex,
                            LoaderHandler loaderHandler, long expireTime) {
        super(context, objectID, page, placement);
        adIndex = slotIndex;
        callback = loaderHandler;
        loadStartTime = System.currentTimeMillis();
        tracker = new AdEventHandler(this);
        expiryMillis = expireTime;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTime;
    }

    /**
     * A null message sends an empty extras map; otherwise the extras carry the code and, if
     * non-empty, the message. For example, code 14004 maps to INVALID_ARGUMENTS. The ad is then
     * recycled, which clears the tracker's listener.
     */
    public void reportError(int code, String message) {
        if (callback != null) {
            if (message == null) {
                callback.postSlotFailure(adIndex, KlevinErrorMapper.toErrorCode(code), new HashMap<>());

            } else {
                callback.postSlotFailure(adIndex, KlevinErrorMapper.toErrorCode(code),
                        KlevinErrorMapper.buildExtras(code, message));
            }
            callback = null;
            recycle();
        }
    }

    /**
     * The load outcome, like reportError: reaches the loader at most once. The ad expires
     * expiryMillis after the load (elapsedRealtime clock).
     */
    public void notifyLoaded() {
        if (callback != null) {
            expireTime = SystemClock.elapsedRealtime() + expiryMillis;
            callback.postSlotLoad(adIndex, this);
            callback = null;
        }
    }

    /**
     * The caller supplies the object id, which goes into the show event under klevin_object_id.
     */
    public void notifyShown(Object objectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("klevin_object_id", objectId);
        tracker.fireShow(params);
    }

    /** A show that failed ends the ad for its caller as a dismissal carrying the error. */
    public void notifyShowError(int code, String message) {
        tracker.fireDismiss(KlevinErrorMapper.buildExtras(code, message));
    }

    public void notifyClosed() {
        tracker.fireDismiss();
    }

    public void notifyClicked() {
        tracker.fireInteraction();
    }

    /**
     * After recycling, the call is ignored, so an ad that failed cannot get a listener again.
     */
    @Override
    public void registerCallback(AdsCallback eventCallback) {
        if (!recycled) {
            tracker.setListener(eventCallback);
        }
    }


    @Override
    public AdsProvider getAdsProvider() {
        return AdsProvider.KLEVIN;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }


    /**
     * Only non-empty fields are added, each under the builder's current prefix, before BaseAd adds
     * its own.
     */
    @Override
    public AdsLogBuilder logAds(AdsLogBuilder builder) {
        if (!TextUtils.isEmpty(appName)) {
            builder.put("AppName", appName);
        }
        if (!TextUtils.isEmpty(packageName)) {
            builder.put("PackageName", packageName);
        }
        if (!TextUtils.isEmpty(creativeContent)) {
            builder.put("CreativeContent", creativeContent);
        }
        if (!TextUtils.isEmpty(deepLinkUrl)) {
            builder.put("DeepLinkUrl", deepLinkUrl);
        }
        if (!TextUtils.isEmpty(downloadUrl)) {
            builder.put("DownloadUrl", downloadUrl);
        }
        if (!TextUtils.isEmpty(landingPage)) {
            builder.put("LandingPage", landingPage);
        }
        if (!TextUtils.isEmpty(impTrackUrls)) {
            builder.put("ImpTrackUrls", impTrackUrls);
        }
        if (!TextUtils.isEmpty(clickTrackUrls)) {
            builder.put("ClickTrackUrls", clickTrackUrls);
        }
        if (!TextUtils.isEmpty(downloadTrackUrls)) {
            builder.put("DownloadTrackUrls", downloadTrackUrls);
        }
        if (!TextUtils.isEmpty(installTrackUrls)) {
            builder.put("InstallTrackUrls", installTrackUrls);
        }
        if (!TextUtils.isEmpty(closeTrackUrls)) {
            builder.put("CloseTrackUrls", closeTrackUrls);
        }
        if (!TextUtils.isEmpty(playTrackUrls)) {
            builder.put("PlayTrackUrls", playTrackUrls);
        }
        return super.logAds(builder);
    }

    @Override
    public void onRecycle() {
        tracker.setListener(null);
    }
}
