/*
 * Answers fetches as each test scripts them. The three static collections are shared by every
 * instance and every test, so reset must run before each test. fetchAd records the placement id.
 * If loads holds the id, it posts a FakeAd load for the slot after that delay. If only failures
 * holds it, it posts a NOFILL failure instead. With neither, nothing answers and the slot waits on
 * its timeout. fetchAd returns true in all cases, and the other overrides return false. FakeAd
 * reports only a show, through its AdEventHandler.
 */
package ads.core2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.FullscreenAds;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;

/**
 * A test provider: logs each fetch by placement id and answers it as scripted: a load or a failure
 * after a delay, or never.
 */
public class FakeProvider extends AdProvider {
    /**
     * The fetch order across every FakeProvider instance, read by the tests' assertions.
     */
    public static final List<String> fetched = new ArrayList<>();
    public static final Map<String, Long> loads = new HashMap<>();
    public static final Map<String, Long> failures = new HashMap<>();

    public final Ads.AdsProvider type;

    public FakeProvider(AdsManager manager, Ads.AdsProvider type) {
        super(manager);
        this.type = type;
    }

    public static void reset() {
        fetched.clear();
        loads.clear();
        failures.clear();
    }

    @Override
    public Ads.AdsProvider getProviderType() {
        return type;
    }

    @Override
    public boolean fetchAd(Ads.AdsType type, AdsParams<?> params, MideVexProto.AdsPlacement placement, int slot, AdsPageLoader.LoaderHandler handler) {
        String id = placement.base.placementId;
        fetched.add(id);
        if (loads.containsKey(id)) {
            // loads is checked first, so an id in both maps loads. The delay is posted on the
            // loader's own handler and runs only when the main looper is advanced.
            handler.postDelayed(() -> handler.postSlotLoad(slot, new FakeAd(application, params.getUuid(), params.getPage(), placement)), loads.get(id));
        } else if (failures.containsKey(id)) {
            handler.postDelayed(() -> handler.postSlotFailure(slot, AdErrorCode.NOFILL, null), failures.get(id));
        }
        // True even when nothing is scripted: such a fetch is accepted and never answered.
        return true;
    }

    @Override
    public boolean checkRequest(Ads ad) {
        return false;
    }

    @Override
    public boolean showAd(Activity activity, Ads ad) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, Ads ad) {
        return false;
    }

    /** A full-screen ad whose show() fires the show event. */
    public static class FakeAd extends BaseAd implements FullscreenAds {
        public final AdEventHandler events = new AdEventHandler(this);
        /**
         * Set at construction from elapsedRealtime and used as both start and end of the load.
         * Expiry is 60000 ms later: a load at 5000 expires at 65000.
         */
        public final long loadTime = SystemClock.elapsedRealtime();

        public FakeAd(Context context, UUID uuid, MideVexProto.AdsPage page, MideVexProto.AdsPlacement placement) {
            super(context, uuid, page, placement);
        }

        @Override
        public Ads.AdsProvider getAdsProvider() {
            return Ads.AdsProvider.valueOf(placement.base.adsProvider);
        }

        @Override
        public Ads.AdsType getAdsType() {
            return Ads.AdsType.valueOf(page.adsType);
        }

        @Override
        public long getExpireTimeStamp() {
            return loadTime + 60000;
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
            events.setListener(callback);
        }

        @Override
        public void show(Activity activity) {
            // Only the show event fires. Nothing in FakeAd ever reports a dismiss or a click.
            events.fireShow();
        }

        @Override
        public void onAttach(AdsParams<? extends Ads> adsParams) {
        }

        @Override
        public void onRecycle() {
        }
    }
}
