/*
 * Tests the waterfall rules of a page loader. setUp replaces the TT entry of AdsManager.PROVIDERS
 * with a FakeProvider factory, clears its scripts and builds a fresh AdsSdk. tearDown puts back
 * the earlier factory. A test scripts per-placement delays in FakeProvider, then calls load, which
 * sets a one-page configuration and starts the loader. It then advances the main looper's clock
 * with idle. Finally it checks the fetch order in FakeProvider.fetched and what the callback wrote
 * to results. Two tests instead go through the registered TT or GDT provider.
 */
package ads.core.holder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.proto.nano.RTBProto;

import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.FullscreenAds;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.core2.FakeProvider;
import ads.util.GdtExtInterstitialAds;
import app.ads.bidding.BaseBid;

/** The waterfall rules of a page's loader, with a fake TT provider registered in the manager. */
@RunWith(RobolectricTestRunner.class)
public class AdsPageLoaderTest {
    /** What the caller's callback got: the winner's placement id, or "failure". */
    private final List<String> results = new ArrayList<>();

    /**
     * The factory that was registered before setUp, as returned by the map's put. tearDown
     * restores it, and a test can reinstate it for a single case.
     */
    private Function1<AdsManager, AdProvider> tt;

    @Before
    public void setUp() {
        FakeProvider.reset();
        tt = AdsManager.PROVIDERS.put(Ads.AdsProvider.TT, manager -> new FakeProvider(manager, Ads.AdsProvider.TT));
        AdsSdk.instance = null;
        // A fresh AdsSdk per test, so no configuration or cached ad carries over from an earlier
        // test.
        AdsSdk.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AdsManager.PROVIDERS.put(Ads.AdsProvider.TT, tt);
    }

    @Test
    public void bucketsLoadByPriorityThenByEcpm() {
        // A 0 ms failure still goes through postDelayed, so it lands only when the looper runs.
        // load's idle(0) does that.
        FakeProvider.failures.put("a", 0L);
        FakeProvider.failures.put("b", 0L);
        FakeProvider.failures.put("c", 0L);
        // c and b share priority 20, above a's 10. Within priority 20, c's ecpm of 30 beats b's 5.
        // The fetch order is therefore c, b, a. All three fail, so the callback gets a single
        // failure.
        load(0, placement("a", 10, 10, 100, 0), placement("b", 20, 5, 100, 0), placement("c", 20, 30, 100, 0));
        assertEquals(Arrays.asList("c", "b", "a"), FakeProvider.fetched);
        assertEquals(Collections.singletonList("failure"), results);
    }

    @Test
    public void weightZeroLoadsOneSlotPerProvider() {
        // None of these answers. The assertions require two fetches, one of them x, and exactly
        // one of w1 and w2: the two contains checks must differ.
        load(0, placement("w1", 10, 30, 0, 0), placement("w2", 10, 20, 0, 0), placement("x", 10, 10, 100, 0));
        assertEquals(2, FakeProvider.fetched.size());
        assertTrue(FakeProvider.fetched.contains("x"));
        assertTrue(FakeProvider.fetched.contains("w1") != FakeProvider.fetched.contains("w2"));
    }

    @Test
    public void aSlotTimeoutMovesOnToTheNextBucket() {
        // high is unscripted and never answers, so only its 1000 ms timeout moves the waterfall on
        // to low, which loads at once.
        FakeProvider.loads.put("low", 0L);
        load(0, placement("high", 20, 30, 100, 1000), placement("low", 10, 10, 100, 0));
        // At 999 ms the timeout has not fired. The next 1 ms reaches 1000, low is fetched, and its
        // 0 ms load becomes the result.
        idle(999);
        assertEquals(Collections.singletonList("high"), FakeProvider.fetched);
        idle(1);
        assertEquals(Arrays.asList("high", "low"), FakeProvider.fetched);
        assertEquals(Collections.singletonList("low"), results);
    }

    @Test
    public void aLoadedAdWaitsForHigherEcpmSlotsUntilMinWaitMillis() {
        FakeProvider.loads.put("low", 0L);
        FakeProvider.failures.put("mid", 2000L);
        // One bucket, ordered by ecpm: high 40, mid 30, low 20. low loads at 0 ms, mid fails at
        // 2000 ms, and high never answers. Because minWaitMillis is 1000, low's load does not end
        // the page at once.
        load(1000, placement("high", 10, 40, 100, 0), placement("mid", 10, 30, 100, 0), placement("low", 10, 20, 100, 0));
        assertEquals(Collections.emptyList(), results);
        idle(2000);
        // After minWaitMillis the next event ends the page, though "high" is still loading.
        assertEquals(Collections.singletonList("low"), results);
    }

    @Test
    public void theBestLoadedAdWinsAndTheLoserGoesToTheCache() {
        FakeProvider.loads.put("first", 0L);
        FakeProvider.loads.put("second", 0L);
        // Both load at once. first wins on ecpm, 30 against 20. load sets reuseLostAds, so second
        // must then be found through createAdRequest by provider and placement id.
        load(0, placement("second", 10, 20, 100, 0), placement("first", 10, 30, 100, 0));
        assertEquals(Collections.singletonList("first"), results);
        assertNotNull(AdsSdk.getInstance().createAdRequest(RuntimeEnvironment.getApplication(), Ads.AdsProvider.TT, "second"));
    }

    @Test
    public void aFailedBidSlotAboveTheCurrentBucketEndsThePage() {
        // static fails at 100 ms and the bid slot at 200 ms, so the page can end only after both.
        FakeProvider.failures.put("static", 100L);
        FakeProvider.failures.put("bid", 200L);
        AdsPageLoader<?> loader = load(0, placement("static", 10, 10, 100, 0));
        RTBProto.BaseRTBOffer offer = new RTBProto.BaseRTBOffer();
        // Priority 0 with ecpm 50, and a price of 5000 for the offer.
        offer.placement = placement("bid", 0, 50, 100, 0);
        offer.price = 5000;
        // NO_MERGE: without catch-all prices the offer goes above the lowest bucket.
        offer.flags = 8;
        // Posts the bid result straight into the loader's handler, as if a bidder had answered for
        // TT with this offer.
        loader.loaderHandler.postBidResult(Ads.AdsProvider.TT, new BaseBid<Object>(Ads.AdsProvider.TT, "unit", "token", null) {
            @Override
            public RTBProto.BaseRTBOffer getOffer() {
                return offer;
            }
        });
        // At 100 ms static has failed, but the bid slot is still pending, so there is no result
        // yet. At 200 ms the bid fails too, and the page reports failure after fetching static and
        // then bid.
        idle(100);
        assertEquals(Collections.emptyList(), results);
        idle(100);
        assertEquals(Arrays.asList("static", "bid"), FakeProvider.fetched);
        assertEquals(Collections.singletonList("failure"), results);
    }

    @Test
    public void theTtProviderLoadsAFullScreenVideoPlacementThatHasNoParams() {
        // The real TT provider (its stand-in SDK answers the load) builds the default params.
        AdsManager.PROVIDERS.put(Ads.AdsProvider.TT, tt);
        load(0, placement("plain", 10, 10, 100, 0));
        // The load is answered within the 100 ms that the looper is run here.
        idle(100);
        assertEquals(Collections.singletonList("plain"), results);
    }

    @Test
    public void aGdtExtInterstitialClosedByTheAdClosesItsDialogAndReportsOneDismiss() {
        // The real GDT provider (its stand-in SDK answers the load) on an ext-interstitial page.
        MideVexProto.AdsPlacement placement = placement("gdt-ext", 10, 10, 100, 0);
        // The placement is moved to the GDT provider. The configuration carries a GDT params entry
        // with no fields set, and no reuseLostAds or minWaitMillis, unlike load.
        placement.base.adsProvider = Ads.AdsProvider.GDT.value;
        MideVexProto.AdsPage page = new MideVexProto.AdsPage();
        page.pageName = "ext";
        page.adsType = Ads.AdsType.EXT_INTERSTITIAL_EXPRESS.value;
        page.placements = new MideVexProto.AdsPlacement[] {placement};
        MideVexProto.AdsProviderParams gdt = new MideVexProto.AdsProviderParams();
        gdt.adsProvider = Ads.AdsProvider.GDT.value;
        MideVexProto.AdsConfiguration configuration = new MideVexProto.AdsConfiguration();
        configuration.pages = new MideVexProto.AdsPage[] {page};
        configuration.providerParams = new MideVexProto.AdsProviderParams[] {gdt};
        AdsSdk.getManager().setConfig(MessageNano.toByteArray(configuration));
        List<FullscreenAds> loaded = new ArrayList<>();
        AdsLoader<FullscreenAds> loader = AdsSdk.getManager().getFullscreenLoader("ext");
        loader.setLoadCallback(new AdsLoadCallback<FullscreenAds>() {
            @Override
            public void onLoadSuccess(AdsHandle<FullscreenAds> handle) {
                loaded.add(handle.get());
            }

            @Override
            public void onLoadFailure() {
            }
        });
        loader.load();
        idle(100);
        // get(0) throws if no load succeeded within the 100 ms, and the cast fails if the loaded
        // ad is of another class.
        GdtExtInterstitialAds ad = (GdtExtInterstitialAds) loaded.get(0);
        List<String> events = new ArrayList<>();
        ad.registerCallback(new AdsCallback() {
            @Override
            public void onAdShow(Ads ads) {
                events.add("show");
            }

            @Override
            public void onAdDismiss(Ads ads) {
                events.add("dismiss");
            }

            @Override
            public void onAdInteraction(Ads ads) {
                events.add("interaction");
            }
        });
        // idle(0) after show runs the posted work, so the show event reaches the callback before
        // the close.
        ad.show(Robolectric.buildActivity(Activity.class).setup().get());
        idle(0);

        // The SDK reports the ad closed by its close control.
        ad.onADClosed(ad.adView);
        idle(0);
        // The latest dialog must be closed. The events must be exactly one show and then one
        // dismiss: no second dismiss and no interaction.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("show", "dismiss"), events);
    }

    /**
     * Builds one FULLSCREEN_VIDEO page named "page" with the given wait and placements, one TT
     * params entry and reuseLostAds on. The callback records the placement id or "failure".
     * idle(0) runs the work due now. The cast gives tests access to loaderHandler and fails if the
     * manager hands back another loader type.
     */
    private AdsPageLoader<?> load(long minWaitMillis, MideVexProto.AdsPlacement... placements) {
        MideVexProto.AdsPage page = new MideVexProto.AdsPage();
        page.pageName = "page";
        page.adsType = Ads.AdsType.FULLSCREEN_VIDEO.value;
        page.minWaitMillis = minWaitMillis;
        page.placements = placements;
        MideVexProto.AdsProviderParams tt = new MideVexProto.AdsProviderParams();
        tt.adsProvider = Ads.AdsProvider.TT.value;
        MideVexProto.AdsConfiguration configuration = new MideVexProto.AdsConfiguration();
        configuration.pages = new MideVexProto.AdsPage[] {page};
        configuration.providerParams = new MideVexProto.AdsProviderParams[] {tt};
        configuration.reuseLostAds = true;
        AdsSdk.getManager().setConfig(MessageNano.toByteArray(configuration));

        AdsLoader<FullscreenAds> loader = AdsSdk.getManager().getFullscreenLoader("page");
        loader.setLoadCallback(new AdsLoadCallback<FullscreenAds>() {
            @Override
            public void onLoadSuccess(AdsHandle<FullscreenAds> handle) {
                results.add(handle.get().getAdsPlacement());
            }

            @Override
            public void onLoadFailure() {
                results.add("failure");
            }
        });
        loader.load();
        idle(0);
        return (AdsPageLoader<?>) loader;
    }

    /**
     * Every placement starts as TT. A test that needs another provider changes base.adsProvider
     * afterwards.
     */
    private static MideVexProto.AdsPlacement placement(String id, int priority, int ecpm, int weight, int timeout) {
        MideVexProto.AdsPlacement placement = new MideVexProto.AdsPlacement();
        placement.base = new MideVexProto.PlacementBase();
        placement.base.adsProvider = Ads.AdsProvider.TT.value;
        placement.base.placementId = id;
        placement.base.priority = priority;
        placement.base.ecpm = ecpm;
        placement.base.weight = weight;
        placement.base.timeout = timeout;
        return placement;
    }

    /**
     * Advances only the main looper's clock, by exactly this many ms, and runs what falls due,
     * without sleeping. idle(0) runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
