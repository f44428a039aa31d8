/*
 * Runs an ad waterfall for one page. Placements from the page config are grouped into priority
 * buckets and loaded bucket by bucket from the highest priority downward, and a single winning ad
 * goes to the load callback. Each bucket is keyed by its priority shifted into the high 32 bits,
 * which leaves room to insert RTB offers and bid results at midpoint keys between configured
 * buckets. Slot loads, failures, skips, timeouts, offers and catch-all prices arrive as messages
 * on a main-looper handler, which serializes changes to the shared cursor, slot states and
 * finished flag. A loader started without a callback runs as a preload registered by page name,
 * and a later load of the same page and ad type can adopt it instead of starting over.
 */
package ads.core.holder;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.proto.nano.RTBProto;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import ads.core.Ads;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;
import app.ads.bidding.BaseBid;
import app.ads.bidding.RtbProvider;
import ads.core2.AdErrorCode;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core2.BaseAd;

/**
 * Waterfall loader for one page and ad type. Setters fill pageContext; setTimeout or load then
 * posts the start. From that point the handler messages drive the cursor currentKey through
 * buckets until finishLoad runs once.
 */
@SuppressWarnings("unchecked")
public class AdsPageLoader<T extends Ads> implements AdsLoader<T> {
  public static final String TAG = "c";

  /**
   * Carries either a bidder's ready ad or a BaseBid result, together with its provider and RTB
   * offer, through a MSG_OFFER message. Exactly one of ad and bidResult is non-null, depending on
   * the constructor used.
   */
  public static class OfferEntry<T extends Ads> {
    public final Ads.AdsProvider adProvider;
    public final RTBProto.BaseRTBOffer offer;
    public final T ad;
    public final BaseBid bidResult;

    public OfferEntry(Ads.AdsProvider adProvider, RTBProto.BaseRTBOffer offer, T ad) {
      this.adProvider = adProvider;
      this.offer = offer;
      this.ad = ad;
      this.bidResult = null;
    }

    public OfferEntry(Ads.AdsProvider adProvider, RTBProto.BaseRTBOffer offer, BaseBid bidResult) {
      this.adProvider = adProvider;
      this.offer = offer;
      this.ad = null;
      this.bidResult = bidResult;
    }
  }

  public static class PendingPageLoad<T extends Ads> implements AdsLoadCallback<T> {
    /**
     * Registry of running preloads keyed by page name, each set holding at most one entry per ad
     * type in normal use. It is static and unsynchronized; startLoad and the callbacks reach it
     * from the main-looper handler.
     */
    public static final HashMap<String, Set<PendingPageLoad>> pendingByPage = new HashMap<>();

    public final AdsParams<T> page;
    /**
     * Set by start to the adopting load's callback; stays null while nobody has adopted the
     * preload.
     */
    public AdsLoadCallback<T> delegate;
    public final AdsPageLoader.LoaderHandler handler;
    public final String pageName;
    public final Ads.AdsType adType;

    public PendingPageLoad(Ads.AdsType adType, AdsParams<T> page, AdsPageLoader.LoaderHandler handler) {
      this.page = page;
      this.handler = handler;
      pageName = page.getPage().pageName;
      this.adType = adType;
    }

    /**
     * Adds a new preload entry for the page, creating the page's set on first use, and returns it
     * so startLoad can install it as the page callback.
     */
    public static PendingPageLoad register(Ads.AdsType adType, AdsParams page, AdsPageLoader.LoaderHandler handler) {
      String pageName = page.getPage().pageName;
      Set<PendingPageLoad> holders = pendingByPage.get(pageName);
      if (holders == null) {
        holders = new HashSet<>();
        pendingByPage.put(pageName, holders);
      }

      PendingPageLoad pendingPageLoad = new PendingPageLoad<>(adType, page, handler);
      holders.add(pendingPageLoad);
      return pendingPageLoad;
    }

    /**
     * Removes and returns one entry of the requested ad type, or null. If several match, HashSet
     * iteration order decides which one is taken.
     */
    public static PendingPageLoad take(Ads.AdsType adType, AdsParams page) {
      String pageName = page.getPage().pageName;
      Set<PendingPageLoad> holders = pendingByPage.get(pageName);
      if (holders == null) {
        return null;
      }

      PendingPageLoad ret = null;
      for (PendingPageLoad holder : holders) {
        if (holder.adType == adType) {
          // Removing during the for-each is followed at once by break, so the iterator is never
          // advanced after the change.
          holders.remove(holder);
          ret = holder;
          break;
        }
      }

      // Drops the page key once its last entry is gone, so isPending and take see null for that
      // page from then on.
      if (holders.isEmpty()) {
        pendingByPage.remove(pageName);
      }

      return ret;
    }

    /**
     * True when a preload of this ad type is registered for the page; startLoad uses it to avoid
     * starting a second preload.
     */
    public static boolean isPending(Ads.AdsType adType, AdsParams page) {
      String pageName = page.getPage().pageName;
      Set<PendingPageLoad> holders = pendingByPage.get(pageName);
      if (holders == null) {
        return false;
      }

      for (PendingPageLoad holder : holders) {
        if (holder.adType == adType) {
          return true;
        }
      }

      return false;
    }

    /**
     * Called when a new load adopts this preload. It copies the new page settings into the
     * preload's context and redirects results to the new callback. It also replaces the preload
     * loader's overall timer with the new wait, and removes the entry so no third load can adopt
     * it.
     */
    public void start(AdsParams<T> newPage, long timeout) {
      page.copyFrom(newPage);
      delegate = newPage.getCallback();
      // Clears any pending finish timer first; with timeout zero or negative, no new timer is set
      // and the preload runs until its own slots settle.
      handler.removeMessages(AdsPageLoader.LoaderHandler.MSG_FINISH_LOAD);
      if (timeout > 0) {
        handler.sendEmptyMessageDelayed(AdsPageLoader.LoaderHandler.MSG_FINISH_LOAD, timeout);
      }
      unregister();
    }

    public final void unregister() {
      Set<PendingPageLoad> holders = pendingByPage.get(pageName);
      if (holders != null) {
        holders.remove(this);
        if (holders.isEmpty()) {
          pendingByPage.remove(pageName);
        }
      }
    }

    @Override
    public void onLoadFailure() {
      // Forwards failure to the adopting callback, if any, and always leaves the registry.
      if (null != delegate) {
        delegate.onLoadFailure();
      }
      unregister();
    }

    @Override
    public void onLoadSuccess(AdsHandle<T> ads) {
      // Without an adopting callback the ad has no owner, so it is released here instead of
      // leaking.
      if (delegate != null) {
        delegate.onLoadSuccess(ads);
      } else {
        ads.release();
      }
      unregister();
    }
  }

  /**
   * Lifecycle of a placement slot. A slot starts PENDING, moves to LOADING, then to LOADED, FAILED
   * or SKIPPED; finishLoad marks the single winner SELECTED.
   */
  public enum SlotState {
    PENDING("pending"),
    LOADING("loading"),
    LOADED("loaded"),
    FAILED("failed"),
    SKIPPED("skipped"),
    SELECTED("selected");

    public final String name;

    private SlotState(String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  /**
   * State of one placement in the waterfall: its config, provider, bucket, loaded ad, timing and
   * error. Each terminal transition (fail, skip, setLoaded) logs a placement result event through
   * notifyOwner.
   */
  public class PlacementSlot<T extends Ads> {
    public SlotState state;
    public MideVexProto.AdsPlacement placement;
    public Ads.AdsProvider platform;
    /**
     * Key of the bucket this slot belongs to; it matches its key in buckets and orders it against
     * currentKey.
     */
    public long bucketKey;
    /**
     * Set only on slots created from offers or bids through addPlacement; isDynamic reports it,
     * and the bucket-waiting logic treats such slots as bids.
     */
    public boolean trackBids;
    public T ad;
    /**
     * True when the ad came from a ready cached request rather than a fresh fetch; finishLoad does
     * not release such losers.
     */
    public boolean fromCache;
    /**
     * Position of the slot in the outer slots list, used as the sequence id in handler messages.
     */
    public int index;

    public long loadStartTime;
    public long loadEndTime;

    public AdErrorCode error;
    public Map<String, Object> errorExtras;

    public PlacementSlot(int index, MideVexProto.AdsPlacement placement, Ads.AdsProvider platform, long bucketKey) {
      this.index = index;
      this.placement = placement;
      this.platform = platform;
      System.currentTimeMillis();
      this.bucketKey = bucketKey;
    }

    public SlotState getState() {
      return state;
    }

    public SlotState setState(SlotState state) {
      this.state = state;
      return state;
    }

    public MideVexProto.AdsPlacement getPlacement() {
      return placement;
    }

    public Ads.AdsProvider getPlatform() {
      return platform;
    }

    public long getBucketKey() {
      return bucketKey;
    }

    public boolean isDynamic() {
      return trackBids;
    }

    public T getAd() {
      return ad;
    }

    public boolean isFromCache() {
      return fromCache;
    }

    public int getIndex() {
      return index;
    }

    public long getLoadStart() {
      return loadStartTime;
    }

    public long getLoadEnd() {
      return loadEndTime;
    }

    public AdErrorCode getError() {
      return error;
    }

    public Map<String, Object> getErrorExtras() {
      return errorExtras;
    }

    /**
     * Wraps a plain message as the "message" extra, which appears in the log as raw_error_message
     * after fillPlacementEvent prefixes it.
     */
    public void failWithMessage(AdErrorCode error, String message) {
      Map<String, Object> extras = new HashMap<>();
      extras.put("message", message);
      fail(error, extras);
    }

    /**
     * Marks the slot failed and stamps the end time, then logs the result. It does not advance the
     * waterfall; callers such as onSlotFailed decide that.
     */
    public void fail(AdErrorCode error, Map<String, Object> extras) {
      this.state = SlotState.FAILED;
      this.error = error;
      this.errorExtras = extras;
      this.loadEndTime = System.currentTimeMillis();
      notifyOwner();
    }

    /**
     * Marks the ad as coming from cache before setLoaded logs it, so the event records from_cache
     * true.
     */
    public void setPreloadedAd(T ad) {
      this.fromCache = true;
      setLoaded(ad);
    }

    /**
     * Records the reason as the error but sets no end time, so the log omits load_end for skipped
     * slots.
     */
    public void skip(AdErrorCode code) {
      this.state = SlotState.SKIPPED;
      this.error = code;
      notifyOwner();
    }

    /**
     * Sets no log event; only terminal states report.
     */
    public void startLoading() {
      this.state = SlotState.LOADING;
      this.loadStartTime = System.currentTimeMillis();
    }

    /**
     * Timing is copied from the ad itself, so a cached ad reports its original load window rather
     * than this page's.
     */
    public void setLoaded(T ad) {
      this.state = SlotState.LOADED;
      this.ad = ad;
      this.loadStartTime = ad.getLoadStartTime();
      this.loadEndTime = ad.getLoadEndTime();

      // For bid slots the config eCPM is replaced with the ad's actual eCPM. Because
      // isReadyToFinish, ordering and logging read placement.base.ecpm, they then see the real bid
      // price.
      if (trackBids) {
        placement.base.ecpm = ad.getAdsEcpm();
      }
      notifyOwner();
    }

    /**
     * Delegates to the enclosing loader's reportPlacementResult, so each call emits one
     * event_ad_placement_result.
     */
    public void notifyOwner() {
      reportPlacementResult(this);
    }

    public void enableBidTracking() {
      trackBids = true;
    }
  }

  /**
   * Main-thread message pump for the loader; ad platforms and bidders post results through its
   * post methods so loader state is changed on one thread. For slot messages, arg1 carries the
   * slot index (sequence id).
   */
  public class LoaderHandler extends Handler {
    public static final int MSG_SLOT_LOADED = 1;
    public static final int MSG_SLOT_ERROR = 2;
    public static final int MSG_PLACEMENT_TIMEOUT = 3;
    public static final int MSG_FINISH_LOAD = 4;
    public static final int MSG_START_LOAD = 5;
    public static final int MSG_OFFER = 6;
    public static final int MSG_SLOT_SKIP = 7;
    public static final int MSG_RTB_QUERY = 8;
    public static final int MSG_CATCH_ALL_PRICE = 9;

    public LoaderHandler() {
      // Bound to the main looper, so handleMessage and everything it calls run on the UI thread
      // regardless of which thread posts.
      super(Looper.getMainLooper());
    }

    /**
     * Wraps a bidder's ready ad and offer; processOffer may defer it until catch-all prices
     * arrive.
     */
    public void postOffer(Ads.AdsProvider provider, RTBProto.BaseRTBOffer offer, T ad) {
      Message.obtain(this, LoaderHandler.MSG_OFFER, new OfferEntry<>(provider, offer, ad)).sendToTarget();
    }

    /**
     * Uses the offer embedded in the bid result, so the bid must already carry one.
     */
    public void postBidResult(Ads.AdsProvider provider, BaseBid bidResult) {
      Message.obtain(this, LoaderHandler.MSG_OFFER, new OfferEntry<>(provider, bidResult.getOffer(), bidResult)).sendToTarget();
    }

    public void discardAd(T ad) {
      host.releaseAdRequest(ad);
    }

    /**
     * The error code travels as its int value in arg2 and is rebuilt with AdErrorCode.valueOf in
     * handleMessage; the extras map rides in obj.
     */
    public void postSlotFailure(int sequenceId, AdErrorCode errorCode, Map<String, Object> exception) {
      obtainMessage(MSG_SLOT_ERROR, sequenceId, errorCode.value, exception).sendToTarget();
    }

    /**
     * Unlike failures, the skip code object itself is sent in obj.
     */
    public void postSlotSkip(int sequenceId, AdErrorCode errorCode) {
      obtainMessage(MSG_SLOT_SKIP, sequenceId, 0, errorCode).sendToTarget();
    }

    public void postSlotLoad(int sequenceId, T ad) {
      obtainMessage(MSG_SLOT_LOADED, sequenceId, 0, ad).sendToTarget();
    }

    /**
     * Posts MSG_RTB_QUERY with no payload, which handleMessage routes to requestRtbPrices.
     */
    public void postFinish() {
      obtainMessage(AdsPageLoader.LoaderHandler.MSG_RTB_QUERY).sendToTarget();
    }

    /**
     * Same message with a callback payload, routed to queryRtbPrices.
     */
    public void postRtbResult(RtbProvider.PriceCallback callback) {
      obtainMessage(AdsPageLoader.LoaderHandler.MSG_RTB_QUERY, callback).sendToTarget();
    }

    /**
     * Dispatches each message to the loader method that owns it; unknown codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
      int sequenceId;

      switch (msg.what) {
        case MSG_SLOT_LOADED:
          sequenceId = msg.arg1;
          onSlotLoaded(sequenceId, (T) msg.obj);
          break;

        case MSG_SLOT_ERROR:
          sequenceId = msg.arg1;
          AdErrorCode code = AdErrorCode.valueOf(msg.arg2);
          Map<String, Object> exceptionMap = (Map<String, Object>) msg.obj;
          onSlotFailed(sequenceId, code, exceptionMap);
          break;

        case MSG_PLACEMENT_TIMEOUT:
          sequenceId = msg.arg1;
          onSlotTimeout(sequenceId);
          break;

        case MSG_FINISH_LOAD:
          AdsPageLoader.this.forceFinish();
          break;

        case MSG_START_LOAD:
          // setTimeout stored the long as a boxed Long in obj; it is unboxed back here.
          long timeout = (Long) msg.obj;
          AdsPageLoader.this.startLoad(timeout);
          break;

        case MSG_OFFER:
          OfferEntry<T> entry = (OfferEntry<T>) msg.obj;
          processOffer(entry);
          break;

        case MSG_SLOT_SKIP:
          sequenceId = msg.arg1;
          AdErrorCode errorCode = (AdErrorCode) msg.obj;
          onSlotSkipped(sequenceId, errorCode);
          break;

        // A null payload means a one-time catch-all price request, while a non-null payload is a
        // query answered to the given callback.
        case MSG_RTB_QUERY:
          Object priceCallback = msg.obj;
          if (null == priceCallback) {
            AdsPageLoader.this.requestRtbPrices();
          } else {
            AdsPageLoader.this.queryRtbPrices((RtbProvider.PriceCallback) priceCallback);
          }
          break;

        case MSG_CATCH_ALL_PRICE:
          AdsPageLoader.this.onCatchAllPrice((RTBProto.RTBCatchAllPriceResponse) msg.obj);
          break;
      }
    }

    /**
     * Hands a catch-all price response to onCatchAllPrice on the main thread.
     */
    public void postCatchAll(RTBProto.RTBCatchAllPriceResponse ppbsResponse) {
      obtainMessage(AdsPageLoader.LoaderHandler.MSG_CATCH_ALL_PRICE, ppbsResponse).sendToTarget();
    }
  }

  /**
   * Supplies platforms, ad requests, release and the app context.
   */
  public AdsManager host;
  public AdsParams<T> pageContext;
  public Ads.AdsType adType;
  public final LoaderHandler loaderHandler;
  /**
   * Ads that lost to another ad before finishLoad, such as a fresh bid beaten by a cached ad or a
   * cached ad priced under a bid. They are told they lost and may be released at the end.
   */
  public final Set<T> lostBids;

  /**
   * Buckets keyed by ecpmToKey(priority) in reverse order, so iteration, firstKey and lowerKey run
   * from highest priority down. Each list is kept sorted by descending eCPM.
   */
  public TreeMap<Long, List<PlacementSlot<T>>> buckets;
  /**
   * Every slot in creation order; slots are only appended, so slots.get(i).index == i always holds
   * here.
   */
  public List<PlacementSlot<T>> slots;
  /**
   * Once true, the page result is decided; late loads and offers are treated as timed-out bids.
   */
  public boolean finished = false;
  /**
   * The winning slot chosen in finishLoad; null when no slot had a loaded ad.
   */
  public PlacementSlot<T> selectedSlot;
  /**
   * Set by setTimeout when loading starts; afterwards the guarded setters and any second start are
   * ignored.
   */
  public boolean destroyed = false;
  public long startTime = 0L;
  /**
   * Key of the bucket currently loading. MAX_VALUE before start keeps every offer below the
   * cursor, and MIN_VALUE after the last bucket puts every bucket at or above it.
   */
  public long currentKey = Long.MAX_VALUE;

  /**
   * Despite the name, this is the lowest key, the last bucket in reverse order; it anchors the
   * catch-all price range.
   */
  public long maxKey;
  /**
   * One priority step (1 << 32) above the top bucket, clamped at Long.MAX_VALUE; it is used as the
   * ceiling for midpoints above the top bucket.
   */
  public long upperBound;
  /**
   * One priority step below the lowest bucket, clamped at Long.MIN_VALUE; offers that meet no
   * threshold are placed there, below every configured bucket.
   */
  public long minBound;
  /**
   * Lowest eCPM in the second-lowest bucket; ready ads below it wait for catch-all prices. It
   * stays 0 with a single bucket.
   */
  public int floorEcpm;

  /**
   * Catch-all price range for the lowest bucket, or null if none was returned or no RTB platform
   * exists.
   */
  public RTBProto.RTBCatchAllPriceResponse catchAllResponse;
  /**
   * Distinguishes "no response yet" from "received a null response"; set once by onCatchAllPrice.
   */
  public boolean catchAllReceived;
  public boolean rtbRequested;
  /**
   * Below-floor offers with ads, held until the catch-all price arrives and replayed in arrival
   * order.
   */
  public final List<OfferEntry<T>> pendingOffers;

  /**
   * Builds the page context, then turns the page's placements into buckets right away, so bounds
   * and slots exist before any offer arrives.
   */
  public AdsPageLoader(AdsManager host, Ads.AdsType adType, MideVexProto.AdsPage page) {
    this.host = host;
    this.adType = adType;
    loaderHandler = new LoaderHandler();
    lostBids = new HashSet<>();

    // Application-scoped ad types get a page context that isReady later reports as not needing an
    // activity.
    boolean activityOpt = adType.scope == Ads.AdsScope.APPLICATION;
    pageContext = new AdsParams<>(host, activityOpt);
    pageContext.setPage(page);

    // Reverse order makes firstKey the highest priority, which is where scheduleTimeout starts.
    this.buckets = new TreeMap<>(Collections.reverseOrder());
    this.slots = new ArrayList<>();
    this.pendingOffers = new ArrayList<>();

    initPlacements();
  }

  /**
   * Converts configured placements into PENDING slots grouped by priority, sorts each bucket by
   * descending eCPM, then derives the bounds used for placing offers.
   */
  public final void initPlacements() {
    MideVexProto.AdsPlacement[] placements = pageContext.getPage().placements;
    if (null == placements) {
      return;
    }

    for (MideVexProto.AdsPlacement placement : placements) {
      // Placements whose provider code maps to no known provider are dropped and get no slot or
      // index.
      Ads.AdsProvider platform = Ads.AdsProvider.valueOf(placement.base.adsProvider);
      if (null == platform) {
        continue;
      }

      // Select one placement for this group
      if (null != placement.base.placementIds
          && placement.base.placementIds.length > 0) {
        // Rotates among alternative ids by day of year, so one id is used for a whole day. For
        // example, 3 ids on day 100 select index 100 % 3 = 1.
        int index = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % placement.base.placementIds.length;
        String selectedId = placement.base.placementIds[index];
        // Works on a copy so that setting placementId does not change the page config proto shared
        // with other loaders.
        placement = copyPlacement(placement);
        placement.base.placementId = selectedId;
      }

      // Priority 5 gives key 5 << 32 = 21474836480, leaving the low 32 bits free for midpoint keys
      // inserted later.
      long bucketKey = ecpmToKey(placement.base.priority);
      // The index equals the slot's position in slots, since it is taken before the append below.
      PlacementSlot<T> slot = new PlacementSlot<>(slots.size(), placement, platform, bucketKey);
      slot.setState(SlotState.PENDING);

      List<PlacementSlot<T>> sameBucket = buckets.get(bucketKey);
      if (null == sameBucket) {
        sameBucket = new ArrayList<>();
        buckets.put(bucketKey, sameBucket);
      }
      sameBucket.add(slot);
      slots.add(slot);
    }

    // Sort loadable placements
    for (Iterator<Map.Entry<Long, List<PlacementSlot<T>>>> iterator = buckets.entrySet().iterator();
         iterator.hasNext(); ) {
      Map.Entry<Long, List<PlacementSlot<T>>> entry = iterator.next();
      List<PlacementSlot<T>> bucket = entry.getValue();
      if (bucket.isEmpty()) {
        // Removes the empty bucket through the iterator, which is the only structural change
        // allowed during this loop.
        iterator.remove();
      } else {
        // Descending eCPM, so the first slot holds the bucket's highest eCPM and the last holds
        // its lowest; computeBucketKey relies on this.
        Collections.sort(bucket, new Comparator<PlacementSlot<T>>() {
          @Override
          public int compare(PlacementSlot<T> o1, PlacementSlot<T> o2) {
            return o2.getPlacement().base.ecpm - o1.getPlacement().base.ecpm;
          }
        });
      }
    }

    if (buckets.isEmpty()) {
      // All placements are unloadable
      return;
    }

    // For example, top key 10 << 32 gives upperBound 11 << 32; near Long.MAX_VALUE the added step
    // shrinks so the sum cannot overflow.
    upperBound = buckets.firstKey() + Math.min(Long.MAX_VALUE - buckets.firstKey(), 1L << 32);
    // lastKey in a reverse-ordered map is the smallest key, the lowest-priority bucket.
    maxKey = buckets.lastKey();
    // Clamped at Long.MIN_VALUE so the subtraction cannot wrap around.
    minBound = maxKey < Long.MIN_VALUE + (1L << 32) ? Long.MIN_VALUE : maxKey - (1L << 32);
    // lowerEntry in reverse order returns the next higher-priority bucket above the lowest one;
    // its last slot has that bucket's lowest eCPM.
    if (buckets.size() > 1) {
      List<PlacementSlot<T>> secondary = buckets.lowerEntry(maxKey).getValue();
      PlacementSlot<T> slot = secondary.get(secondary.size() - 1);
      floorEcpm = slot.getPlacement().base.ecpm;
    }
  }

  /**
   * Shifts the value into the high 32 bits. Priorities 5 and 6 become 5 << 32 and 6 << 32, with
   * 2^32 − 1 free keys between them.
   */
  public static long ecpmToKey(int ecpm) {
    return ((long) ecpm) << 32;
  }

  /**
   * Arithmetic shift drops the low bits, so a midpoint key like (5 << 32) + 2^31 maps back to 5.
   */
  public static int keyToEcpm(long key) {
    return (int) (key >> 32);
  }

  @Override
  public boolean isReady() {
    return pageContext.isApplication();
  }

  @Override
  public synchronized void setScreenSize(int width, int height) {
    if (!destroyed) {
      pageContext.setSize(width, height);
    }
  }

  public void setMuted(boolean mute) {
    if (!destroyed) {
      pageContext.setFragment(mute);
    }
  }

  /**
   * Starts loading once. The flag is set under the lock and the start is posted, so startLoad runs
   * on the main thread with the given wait. Zero selects cached-only peek mode, a positive value
   * also arms the overall timer, and a negative value runs without one.
   */
  @Override
  public synchronized void setTimeout(long millis) {
    if (!destroyed) {
      destroyed = true;
      loaderHandler.obtainMessage(LoaderHandler.MSG_START_LOAD, millis).sendToTarget();
    }
  }

  @Override
  public synchronized void putExtra(String key, Object value) {
    if (!destroyed) {
      pageContext.putExtra(key, value);
    }
  }

  @Override
  public void setLoadCallback(AdsLoadCallback<T> callback) {
    if (!destroyed) {
      pageContext.setCallback(callback);
    }
  }

  @Override
  public synchronized void show(Activity activity) {
    if (!destroyed) {
      pageContext.setActivity(activity);
    }
  }

  /**
   * Starts with -1: not peek mode, and no overall timer, so the waterfall ends only when slots
   * settle.
   */
  @Override
  public void load() {
    setTimeout(-1L);
  }

  /**
   * Deep-copies the proto by serializing and reparsing; if that throws, the original object is
   * returned and later edits then affect it.
   */
  public static MideVexProto.AdsPlacement copyPlacement(MideVexProto.AdsPlacement placement) {
    MideVexProto.AdsPlacement ret = placement;
    try {
      byte[] buffer = MessageNano.toByteArray(placement);
      ret = MideVexProto.AdsPlacement.parseFrom(buffer);
    } catch (Throwable ignored) {
    }
    return ret;
  }

  /**
   * Maps an offer to a waterfall key. It scans buckets from highest priority, stopping before the
   * lowest bucket. An offer priced above a bucket's max times maxFactor goes halfway to the next
   * bucket up. If it is at least the bucket's min times minFactor, it joins that bucket; otherwise
   * the scan moves lower. The lowest bucket uses catch-all prices or flag bit 8 instead. With no
   * buckets it returns 0.
   */
  public final long computeBucketKey(RTBProto.BaseRTBOffer offer) {
    if (buckets.isEmpty()) {
      return 0;
    }

    for (Iterator<Map.Entry<Long, List<PlacementSlot<T>>>> iterator = buckets.entrySet().iterator();
         iterator.hasNext(); ) {
      Map.Entry<Long, List<PlacementSlot<T>>> entry = iterator.next();
      long bucketKey = entry.getKey();
      // The lowest bucket is never matched by its own eCPM range; the catch-all logic below
      // decides placement around it.
      if (bucketKey == maxKey) {
        break;
      }

      List<PlacementSlot<T>> slotList = entry.getValue();
      // Relies on the descending sort: the first slot holds the bucket's highest eCPM and the last
      // holds its lowest.
      int internalMax = slotList.get(0).getPlacement().base.ecpm;
      int internalMin = slotList.get(slotList.size() - 1).getPlacement().base.ecpm;

      // The offer price is divided by 100 before comparison. Price 1200 gives 12.0, which beats
      // max 10 × maxFactor 1.1 = 11.
      if (offer.price / 100f > internalMax * offer.maxFactor) {
        // Above internal max with enough headroom
        long nextTop;
        // Above the top bucket the midpoint uses upperBound, otherwise the next higher-priority
        // key. Buckets 10 << 32 and 5 << 32 give (5 << 32) + (5 << 32) / 2 = 32212254720 for the
        // lower one.
        if (bucketKey == buckets.firstKey()) {
          nextTop = upperBound;
        } else {
          nextTop = buckets.lowerKey(bucketKey);
        }

        // Return medium key
        return bucketKey + (nextTop - bucketKey) / 2;
      } else if (offer.price / 100f >= internalMin * offer.minFactor) {
        // Between internal min and max
        return bucketKey;
      }
      // Below internal min, continue to next bucket
    }

    // Here the price is compared directly against the catch-all high and low prices scaled by the
    // offer's factors: above high, it lands halfway above the lowest bucket; above low, in the
    // lowest bucket; otherwise at minBound below all buckets.
    if (null != catchAllResponse) {
      if (offer.price > catchAllResponse.highPrice * offer.maxFactor) {
        // Above catch-all max with enough headroom
        long nextTop;
        if (maxKey == buckets.firstKey()) {
          nextTop = upperBound;
        } else {
          nextTop = buckets.lowerKey(maxKey);
        }

        // Return medium key
        return maxKey + (nextTop - maxKey) / 2;
      } else if (offer.price > catchAllResponse.lowPrice * offer.minFactor) {
        // Between catch-all min and max
        return maxKey;
      } else {
        // Not meet catch-all min
        return minBound;
      }
    } else if ((offer.flags & 8) != 0) {
      // Without catch-all prices, flag bit 8 lets the offer sit halfway above the lowest bucket;
      // without it, the offer goes to minBound.
      long nextTop;
      if (maxKey == buckets.firstKey()) {
        nextTop = upperBound;
      } else {
        nextTop = buckets.lowerKey(maxKey);
      }

      // Return medium key
      return maxKey + (nextTop - maxKey) / 2;
    } else {
      // Policy does not allow unbounded bids
      return minBound;
    }
  }

  /**
   * Handles a platform's asynchronous skip; slots already settled are left unchanged, so duplicate
   * or late skips have no effect.
   */
  public final void onSlotSkipped(int sequenceId, AdErrorCode code) {
    if (sequenceId < 0 || sequenceId >= slots.size()) {
      Log.e(TAG, "Unknown request sequence id: " + sequenceId);
      return;
    }

    PlacementSlot<T> slot = slots.get(sequenceId);
    // Only unsettled slots can be skipped; after skipping, the waterfall either finishes or moves
    // to the next bucket if the current one has nothing left running.
    if (slot.getState() == SlotState.LOADING
        || slot.getState() == SlotState.PENDING) {
      slot.skip(code);
      if (!finished) {
        if (isReadyToFinish()) {
          finished = true;
          finishLoad();
        } else if (canAdvanceBucket()) {
          advanceBucket();
        }
      }
    }
  }

  /**
   * Ready ads priced under floorEcpm are held until catch-all prices arrive, because their
   * placement at the bottom of the waterfall depends on those prices. Bid results (ad null) are
   * placed at once.
   */
  public final void processOffer(OfferEntry<T> entry) {
    if (entry.ad != null) {
      if (isBelowFloor(entry)) {
        requestRtbPrices();
        pendingOffers.add(entry);
        return;
      }
    }

    onOfferReceived(entry.adProvider, entry.offer, entry.ad, entry.bidResult);
  }

  /**
   * Requests catch-all prices for the lowest bucket at most once per loader. It requires a
   * non-empty buckets map, since the lowest bucket's list is read directly.
   */
  public final void requestRtbPrices() {
    if (rtbRequested) {
      // Only request once
      return;
    }
    rtbRequested = true;

    RtbProvider provider = (RtbProvider) host.getPlatform(Ads.AdsProvider.RTB);
    if (provider != null) {
      // Ad tags are the placement ids of the lowest bucket (maxKey), the one the catch-all range
      // applies to.
      List<PlacementSlot<T>> bucket = buckets.get(maxKey);
      String[] adTags = new String[bucket.size()];
      for (int i = 0; i < bucket.size(); ++i) {
        adTags[i] = bucket.get(i).getPlacement().base.placementId;
      }
      provider.requestPrice(loaderHandler, pageContext.getPage().pageName, adTags);
    } else {
      // With no RTB platform, held offers are released immediately with a null response; they are
      // then placed by flag bit 8 or at minBound.
      onCatchAllPrice(null);
    }
  }

  /**
   * Like requestRtbPrices but answers a caller's callback, with no once-only guard, and leaves
   * catchAllResponse untouched.
   */
  public final void queryRtbPrices(final RtbProvider.PriceCallback callback) {
    RtbProvider provider = (RtbProvider) host.getPlatform(Ads.AdsProvider.RTB);
    if (provider != null) {
      List<PlacementSlot<T>> bucket = buckets.get(maxKey);
      String[] adTags = new String[bucket.size()];
      for (int i = 0; i < bucket.size(); ++i) {
        adTags[i] = bucket.get(i).getPlacement().base.placementId;
      }
      provider.fetchCatchAllPrice(pageContext.getPage().pageName, adTags, callback);
    } else {
      callback.onPrice(null);
    }
  }

  /**
   * Only the first response counts. Later ones, including a real response after a null one, are
   * ignored.
   */
  public final void onCatchAllPrice(RTBProto.RTBCatchAllPriceResponse ppbsResponse) {
    if (!catchAllReceived) {
      // The flag is set before replay so that processOffer no longer sees entries as below the
      // floor. Otherwise it would re-add to pendingOffers while this loop iterates it.
      catchAllReceived = true;
      catchAllResponse = ppbsResponse;
      for (OfferEntry<T> offer : pendingOffers) {
        processOffer(offer);
      }
      pendingOffers.clear();
    }
  }

  /**
   * Places an offer into the waterfall as a new dynamic slot and skips the provider's static slots
   * as the offer flags ask. A ready ad is recorded loaded if its bucket is at or above the cursor;
   * a bid result is loaded or fetched under the same condition. After finish, the offer is told it
   * lost by timeout.
   */
  public final void onOfferReceived(Ads.AdsProvider provider, RTBProto.BaseRTBOffer offer, T ad, BaseBid bidResult) {
    if (null == provider) {
      Log.e(TAG, "Missing target AdsProvider");
      return;
    }
    if (null == offer) {
      Log.e(TAG, "Missing RTB offer");
      return;
    }

    // For a ready ad, release depends on bidLose returning true; a bid result only gets the loss
    // notice.
    if (finished) {
      Log.e(TAG, "Request " + pageContext.getUuid() + " already finished");
      if (null != ad) {
        if (ad.bidLose(BaseBid.BidResult.BIDDING_TIMEOUT, null)) {
          host.releaseAdRequest(ad);
        }
      } else if (null != bidResult) {
        bidResult.notifyLose(host.getApp(), BaseBid.BidResult.BIDDING_TIMEOUT, 0, null);
      }
      return;
    }

    // Place the offer into the waterfall
    long bucketKey = computeBucketKey(offer);
    // addPlacement mutates the offer's placement priority to match the chosen key.
    PlacementSlot<T> slot = addPlacement(bucketKey, provider, offer.placement);

    // Skip dynamic placements if needed
    skipDynamicPlacements(provider, offer.flags, bucketKey);

    if (null != ad) {
      // A cached ad for the same placement competes with the offered ad. For example, cached eCPM
      // 8 against offered 6 keeps the cached ad and puts the offered one in lostBids; on a tie the
      // offered ad wins and the cached one is recycled.
      T preload = loadPlacementAd(slot);
      if (null != preload) {
        if (preload.getAdsEcpm() <= ad.getAdsEcpm()) {
          preload.bidLose(BaseBid.BidResult.LOSE_TO_HIGHER_BIDS, ad);
          preload.recycle();
        } else {
          lostBids.add(ad);
          ad = preload;
        }
      }

      // At or above the cursor the ad counts now. With keys growing upward, a bid bucket 7.5 << 32
      // is used while the cursor sits at 5 << 32.
      if (bucketKey >= currentKey) {
        slot.setLoaded(ad);
        if (isReadyToFinish()) {
          finished = true;
          finishLoad();
        }
      } else {
        // Below the cursor the slot stays PENDING but its result is logged, and the ad is released
        // right away.
        slot.notifyOwner();
        host.releaseAdRequest(ad);
      }
    } else if (null != bidResult) {
      // The bid is stored by slot index so loadPlacementAd can price-check cached ads against it
      // and finishLoad can report win or loss.
      pageContext.putBiddingSupport(slot.getIndex(), bidResult);

      // Below the cursor the bid slot stays PENDING; finishLoad will mark it skipped and report a
      // loss.
      if (bucketKey >= currentKey) {
        T preload = loadPlacementAd(slot);
        if (null != preload) {
          slot.setLoaded(preload);
          if (isReadyToFinish()) {
            finished = true;
            finishLoad();
          }
        } else {
          tryLoadPlacement(slot);
        }
      }
    }
  }

  /**
   * Common fields for page and placement log events; slot details are added when a slot is given.
   */
  public final AdsUtils.AdsLogBuilder createEvent(String eventName, PlacementSlot<T> slot) {
    AdsUtils.AdsLogBuilder builder = AdsUtils.createLogBuilder(eventName);
    builder.put("id", pageContext.getUuid());
    builder.put("policy_group", pageContext.getConfigGroup());
    builder.put("policy_ver", pageContext.getConfigVersion());
    builder.put("ad_type", adType);
    builder.put("page_name", pageContext.getPage().pageName);
    builder.put("min_wait_msec", pageContext.getPage().minWaitMillis);
    if (null != slot) {
      fillPlacementEvent(builder, slot);
    }
    return builder;
  }

  /**
   * Appends one slot's provider version, config, timing, state, ad details and error to the event.
   */
  public final void fillPlacementEvent(AdsUtils.AdsLogBuilder builder, PlacementSlot<T> slot) {
    if (null != slot.getPlatform()
        && null != host.getPlatform(slot.getPlatform())) {
      String platformVer = host.getPlatform(slot.getPlatform()).getVendorName(host.getApp());
      if (!TextUtils.isEmpty(platformVer)) {
        builder.put("platform_ver", platformVer);
      }
    }

    builder.put("dynamic", slot.isDynamic());
    builder.put("sequence", slot.getIndex());
    builder.put("ad_provider", slot.getPlatform());
    builder.put("placement", slot.getPlacement().base.placementId);
    builder.put("priority", slot.getPlacement().base.priority);
    builder.put("ecpm", slot.getPlacement().base.ecpm);
    builder.put("timeout_msec", slot.getPlacement().base.timeout);
    builder.put("load_start", AdsUtils.formatTime(slot.getLoadStart()));
    if (slot.getLoadEnd() > 0) {
      builder.put("load_end", AdsUtils.formatTime(slot.getLoadEnd()));
    }
    builder.put("state", slot.getState());

    if (slot.getAd() != null) {
      builder.put("waterfall_result", Boolean.TRUE);
      builder.put("from_cache", slot.isFromCache());
      // Remaining lifetime in seconds, clamped at 0 for expired ads. An ad expiring 90500 ms after
      // now logs 90.
      builder.put("ttl_sec", (int) (Math.max(0L, slot.getAd().getExpireTimeStamp() - SystemClock.elapsedRealtime()) / 1000));

      if (slot.getAd() instanceof BaseAd) {
        ((BaseAd) slot.getAd()).logAds(builder);
      }
    }

    if (null != slot.getError()) {
      builder.put("error_code", slot.getError().value);
      if (null != slot.getErrorExtras()) {
        // Extras are logged with the raw_error_ prefix, so "message" becomes raw_error_message.
        builder.pushKey("raw_error_");
        for (Map.Entry<String, Object> entry : slot.getErrorExtras().entrySet()) {
          builder.put(entry.getKey(), entry.getValue());
        }
        builder.popKey();
      }
    }
  }

  /**
   * Logs one placement event; notifyOwner calls it for every terminal slot state.
   */
  public final void reportPlacementResult(PlacementSlot slot) {
    AdsUtils.AdsLogBuilder builder = createEvent("event_ad_placement_result", slot);
    builder.report();
  }

  public final void reportPageDone() {
    reportPageResult(null);
  }

  /**
   * Logs the page outcome using the first SELECTED slot in index order; without one, it marks the
   * waterfall as failed and adds errorMsg when given.
   */
  public final void reportPageResult(String errorMsg) {
    PlacementSlot<T> selected = null;
    // selected is reset each iteration so it is non-null after the loop only when a SELECTED slot
    // was found.
    for (int i = 0; i < slots.size(); ++i) {
      selected = slots.get(i);
      if (selected.getState() == SlotState.SELECTED) {
        break;
      }
      selected = null;
    }

    AdsUtils.AdsLogBuilder builder = createEvent("event_ad_page_result", selected);
    builder.put("placements", slots.size());

    if (selected == null) {
      builder.put("waterfall_result", Boolean.FALSE);
      if (null != errorMsg) {
        builder.put("extra_info", errorMsg);
      }
    }

    builder.report();
  }

  /**
   * Decides whether the current bucket can end the waterfall. It never ends while a dynamic slot
   * at or above the cursor is still running, and an empty or missing bucket means done. Before
   * minWaitMillis, the best loaded eCPM must beat every pending and loading one. After that, any
   * loaded slot is enough.
   */
  public final boolean isReadyToFinish() {
    if (hasPendingHigherBucket()) {
      return false;
    }

    List<PlacementSlot<T>> bucket = buckets.get(currentKey);
    // With the cursor at MIN_VALUE past the last bucket this is normally null, so the waterfall
    // can end.
    if (null == bucket || bucket.isEmpty()) {
      return true;
    }

    int maxEcpm = -1;
    int maxPendingEcpm = -1;
    int maxLoadingEcpm = -1;
    for (PlacementSlot<T> slot : bucket) {
      if (slot.getState() == SlotState.PENDING) {
        maxPendingEcpm = Math.max(maxPendingEcpm, slot.getPlacement().base.ecpm);
      } else if (slot.getState() == SlotState.LOADING) {
        maxLoadingEcpm = Math.max(maxLoadingEcpm, slot.getPlacement().base.ecpm);
      } else if (slot.getState() == SlotState.LOADED) {
        maxEcpm = Math.max(maxEcpm, slot.getPlacement().base.ecpm);
      }
    }

    // For example, loaded 5 and loading 8: within the minimum wait this returns false to give the
    // 8 a chance; after it, true.
    long deltaTime = SystemClock.elapsedRealtime() - startTime;
    if (deltaTime >= pageContext.getPage().minWaitMillis) {
      return maxEcpm >= 0;
    }

    return maxEcpm >= 0
        && maxEcpm >= maxPendingEcpm
        && maxEcpm >= maxLoadingEcpm;
  }

  /**
   * Runs on the main thread from MSG_START_LOAD. It either adopts into an existing preload,
   * rejects or deduplicates preload mode, or registers a new preload. It then logs the start and
   * either peeks cached ads (zero wait) or runs the waterfall.
   */
  public final void startLoad(long maxExpectWaitMillis) {
    if (pageContext.hasCallback()) {
      if (0 != maxExpectWaitMillis) {
        // A load with a callback reuses a running preload of the same page and type. This loader
        // then ends silently, and the preload's loader delivers to the new callback within the new
        // wait.
        PendingPageLoad<T> pendingLoad = PendingPageLoad.take(adType, pageContext);
        if (pendingLoad != null) {
          pendingLoad.start(pageContext, maxExpectWaitMillis);
          finished = true;
          currentKey = Long.MIN_VALUE;
          return;
        }
      }
    } else {
      // Preload mode has no caller to hand a peeked ad to, so zero wait is rejected and logged.
      if (0 == maxExpectWaitMillis) {
        // Do not peek in preload mode
        finished = true;
        currentKey = Long.MIN_VALUE;
        reportPageResult("Peeking is unsupported in preload mode");
        return;
      }

      // Only one preload per page and type runs; a second one ends without logging a page result.
      if (PendingPageLoad.isPending(adType, pageContext)) {
        // An earlier preload is processing
        finished = true;
        currentKey = Long.MIN_VALUE;
        return;
      }

      // The registered entry becomes the callback, so finishLoad delivers to it and a later load
      // can adopt the result.
      PendingPageLoad<T> pendingLoad = PendingPageLoad.register(adType, pageContext, loaderHandler);
      pageContext.setCallback(pendingLoad);
    }
    finished = false;
    startTime = SystemClock.elapsedRealtime();

    AdsUtils.AdsLogBuilder builder = AdsUtils.createLogBuilder("event_ad_page_start");
    builder.put("policy_group", pageContext.getConfigGroup());
    builder.put("policy_ver", pageContext.getConfigVersion());
    builder.put("id", pageContext.getUuid());
    builder.put("ad_type", adType);
    builder.put("page_name", pageContext.getPage().pageName);
    builder.put("min_wait_msec", pageContext.getPage().minWaitMillis);
    builder.put("timeout_msec", maxExpectWaitMillis);
    builder.put("placements", slots.size());
    builder.put("pref_width", pageContext.getWidth());
    builder.put("pref_height", pageContext.getHeight());
    builder.put("load_start", AdsUtils.nowFormatted());
    builder.report();

    // With no loadable placement the caller is failed at once; finished is left unchanged.
    if (buckets.isEmpty()) {
      AdsLoadCallback<T> fallback = pageContext.getCallback();
      if (fallback != null) {
        fallback.onLoadFailure();
      }
      reportPageResult("No loadable AdsPlacement provided");
    } else {
      // Check whether activity is required but not provided
      if (pageContext.getActivity() == null && !isReady()) {
        // An activity-scoped type without an activity cannot create ad requests, so the load fails
        // before any slot is touched.
        AdsLoadCallback<T> fallback = pageContext.getCallback();
        if (fallback != null) {
          fallback.onLoadFailure();
        }
        reportPageResult("AdsType " + adType + " requires ActivityScope, but not provided by caller");
      } else {
        // Zero wait only uses ads already cached, with no network loading; any other value starts
        // the bucket waterfall.
        if (0 == maxExpectWaitMillis) {
          selectFirstLoadable();
        } else {
          scheduleTimeout(maxExpectWaitMillis);
        }
      }
    }
  }

  /**
   * Peek mode: walks buckets from highest priority and selects the first slot with a cached ad
   * that passes loadPlacementAd, skipping the rest. startLoad calls it only with a callback set,
   * since preload mode with zero wait returns earlier.
   */
  public final void selectFirstLoadable() {
    finished = true;
    currentKey = Long.MIN_VALUE;
    AdsLoadCallback<T> callback = pageContext.getCallback();
    PlacementSlot<T> selected = null;

    for (Iterator<Map.Entry<Long, List<PlacementSlot<T>>>> bucketIt = buckets.entrySet().iterator();
         bucketIt.hasNext(); ) {
      Map.Entry<Long, List<PlacementSlot<T>>> entry = bucketIt.next();
      List<PlacementSlot<T>> bucket = entry.getValue();
      for (Iterator<PlacementSlot<T>> iterator = bucket.iterator(); iterator.hasNext(); ) {
        PlacementSlot<T> slot = iterator.next();
        if (null == selected) {
          T ad = loadPlacementAd(slot);
          if (null != ad) {
            slot.setPreloadedAd(ad);
            slot.setState(SlotState.SELECTED);
            selected = slot;
          } else {
            slot.setState(SlotState.SKIPPED);
          }
        } else {
          slot.setState(SlotState.SKIPPED);
        }
      }
    }

    // The result goes straight to the callback; no bid win or loss notices are sent on this path.
    if (null != selected) {
      T ad = selected.getAd();
      callback.onLoadSuccess(new AdsHolder<>(pageContext, loaderHandler, ad));
    } else {
      callback.onLoadFailure();
    }
    reportPageDone();
  }

  /**
   * A positive wait arms the overall timer, whose MSG_FINISH_LOAD calls forceFinish. The cursor
   * then starts at the top bucket.
   */
  public final void scheduleTimeout(long maxExpectWaitMillis) {
    if (maxExpectWaitMillis > 0) {
      loaderHandler.sendEmptyMessageDelayed(LoaderHandler.MSG_FINISH_LOAD, maxExpectWaitMillis);
    }
    currentKey = buckets.firstKey();
    loadBucket();
  }

  /**
   * True when a dynamic slot at or above the current bucket is still PENDING or LOADING before any
   * dynamic slot has loaded. A static LOADED or SELECTED slot in the current bucket cancels the
   * wait. Within each bucket, the first dynamic slot that is loaded or still running decides;
   * failed or skipped ones are passed over.
   */
  public final boolean hasPendingHigherBucket() {
    for (Map.Entry<Long, List<PlacementSlot<T>>> entry : buckets.entrySet()) {
      long key = entry.getKey();
      // Reverse order means keys fall as iteration proceeds, so the first key under the cursor
      // ends the scan.
      if (key < currentKey) {
        break;
      }

      if (key == currentKey) {
        for (PlacementSlot<T> slot : entry.getValue()) {
          if (!slot.isDynamic()) {
            if (slot.getState() == SlotState.LOADED
                || slot.getState() == SlotState.SELECTED) {
              // Still some static placements loaded
              return false;
            }
          }
        }
      }

      // Runs for the current bucket too, after the static check, so bid slots in it are considered
      // as well.
      for (PlacementSlot<T> slot : entry.getValue()) {
        if (slot.isDynamic()) {
          if (slot.getState() == SlotState.LOADED
              || slot.getState() == SlotState.SELECTED) {
            return false;
          } else if (slot.getState() == SlotState.PENDING
              || slot.getState() == SlotState.LOADING) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * Overall timeout handler; finished makes repeated timers or a late timer after a normal finish
   * harmless.
   */
  public final void forceFinish() {
    if (!finished) {
      finished = true;
      finishLoad();
    }
  }

  /**
   * Loads the bucket at currentKey in three passes. First, cached ads are taken and may finish at
   * once. Next, weighted slots are kept by chance and weight-0 slots keep one per provider. Last,
   * survivors are fetched in descending eCPM order. If nothing was started and the bucket cannot
   * finish, it moves to the next bucket, recursing through empty ones.
   */
  public final void loadBucket() {
    List<PlacementSlot<T>> bucket = buckets.get(currentKey);
    List<PlacementSlot<T>> finalOrder = new ArrayList<>();
    boolean loadedOne = false;
    Map<Ads.AdsProvider, List<PlacementSlot<T>>> weightedSlots = new HashMap<>();
    Random random = new Random();

    // Pick preloaded placements
    for (PlacementSlot<T> slot : bucket) {
      // Slots skipped earlier, for example by an offer's skip flags, are neither reused nor
      // reloaded.
      if (slot.getState() == SlotState.SKIPPED) {
        continue;
      }
      T ad = loadPlacementAd(slot);
      if (null != ad) {
        slot.setPreloadedAd(ad);

        // A cached ad can end the waterfall before any network request is made for this bucket.
        if (isReadyToFinish()) {
          finished = true;
          finishLoad();
          return;
        }
      }
    }

    // Sample weight placements
    for (PlacementSlot<T> slot : bucket) {
      if (slot.getState() == SlotState.SKIPPED || slot.getAd() != null) {
        continue;
      }

      int weight = slot.getPlacement().base.weight;
      // Weight 0 means the slot competes with the provider's other weight-0 slots for one load.
      if (weight == 0) {
        List<PlacementSlot<T>> scope = weightedSlots.get(slot.getPlatform());
        if (scope == null) {
          scope = new ArrayList<>();
          weightedSlots.put(slot.getPlatform(), scope);
        }
        scope.add(slot);
      } else {
        // Do random sampling
        int target = random.nextInt(100) + 1;
        // target is uniform in 1..100, so weight 30 keeps the slot with 30% probability and weight
        // 100 or more always keeps it.
        if (target <= weight) {
          finalOrder.add(slot);
        } else {
          slot.skip(AdErrorCode.MISS_HIT);
        }
      }
    }

    // Perform provider-based re-sampling
    for (Iterator<Map.Entry<Ads.AdsProvider, List<PlacementSlot<T>>>> iterator = weightedSlots.entrySet().iterator();
         iterator.hasNext(); ) {
      List<PlacementSlot<T>> scope = iterator.next().getValue();

      // Keep one randomly chosen placement per provider
      int winner = random.nextInt(scope.size());
      // For example, three weight-0 slots for one provider: one random index loads and the other
      // two are skipped as MISS_HIT.
      for (int i = 0; i < scope.size(); ++i) {
        PlacementSlot<T> slot = scope.get(i);
        if (i == winner) {
          finalOrder.add(slot);
        } else {
          slot.skip(AdErrorCode.MISS_HIT);
        }
      }
    }

    // Sort load order
    Collections.sort(finalOrder, new Comparator<PlacementSlot<T>>() {
      @Override
      public int compare(PlacementSlot<T> o1, PlacementSlot<T> o2) {
        return o2.getPlacement().base.ecpm - o1.getPlacement().base.ecpm;
      }
    });

    // Load sorted
    for (PlacementSlot<T> slot : finalOrder) {
      // loadedOne means at least one fetch was started; slots that failed synchronously do not
      // count.
      if (tryLoadPlacement(slot)) {
        loadedOne = true;
      }
    }

    if (isReadyToFinish()) {
      finished = true;
      finishLoad();
    } else if (!loadedOne) {
      // Nothing is in flight in this bucket, so waiting would never end; move to the next bucket
      // immediately.
      advanceBucket();
    }
  }

  /**
   * Moves the cursor to the next lower-priority bucket and loads it. Past the last bucket it parks
   * the cursor at MIN_VALUE and finishes, unless a dynamic slot anywhere is still running; that
   * slot's result will finish the page.
   */
  public final void advanceBucket() {
    // higherKey in reverse order returns the next smaller key, the next lower priority.
    Long nextKey = buckets.higherKey(currentKey);
    if (null == nextKey) {
      currentKey = Long.MIN_VALUE;
      // With the cursor at MIN_VALUE, this check covers every bucket.
      if (!hasPendingHigherBucket()) {
        finished = true;
        finishLoad();
      }
    } else {
      currentKey = nextKey;
      loadBucket();
    }
  }

  /**
   * True when no higher dynamic slot is running and no slot in the current bucket is still PENDING
   * or LOADING. A missing bucket counts as done.
   */
  public final boolean canAdvanceBucket() {
    if (hasPendingHigherBucket()) {
      return false;
    }

    List<PlacementSlot<T>> slotList = buckets.get(currentKey);
    if (null == slotList) {
      return true;
    }
    for (PlacementSlot<T> slot : slotList) {
      if (slot.getState() == SlotState.PENDING
          || slot.getState() == SlotState.LOADING) {
        return false;
      }
    }
    return true;
  }

  /**
   * Handles an asynchronous load for the slot at sequenceId. After finish, the ad is recorded but
   * told it lost by timeout. A slot above the cursor wins immediately, since it outranks anything
   * in the current bucket. Otherwise the usual finish-or-advance check runs.
   */
  public final void onSlotLoaded(int sequenceId, T ad) {
    if (sequenceId < 0 || sequenceId >= slots.size()) {
      Log.e(TAG, "Unknown request sequence id: " + sequenceId);
      return;
    }

    PlacementSlot<T> slot = slots.get(sequenceId);
    // The state is still set to LOADED so the late result is logged. The ad is released only if
    // bidLose returns true.
    if (finished) {
      slot.setLoaded(ad);
      if (ad.bidLose(BaseBid.BidResult.BIDDING_TIMEOUT, null)) {
        host.releaseAdRequest(ad);
      }
    } else if (slot.getBucketKey() > currentKey) {
      // A placement from a higher bucket has loaded, finish immediately
      slot.setLoaded(ad);
      // No ready check here: a higher-priority result ends the waterfall even within
      // minWaitMillis.
      finished = true;
      finishLoad();
    } else {
      slot.setLoaded(ad);
      if (isReadyToFinish()) {
        finished = true;
        finishLoad();
      } else if (canAdvanceBucket()) {
        // Current bucket is done without a winner, move on
        advanceBucket();
      }
    }
  }

  /**
   * Records a failure for the slot at sequenceId; the failure is logged even after finish.
   */
  public final void onSlotFailed(int sequenceId, AdErrorCode errorCode, Map<String, Object> exceptionMap) {
    if (sequenceId < 0 || sequenceId >= slots.size()) {
      Log.e(TAG, "Unknown request sequence id: " + sequenceId);
      return;
    }

    PlacementSlot<T> slot = slots.get(sequenceId);
    // fail logs the result itself, so each failure produces one placement event even when it does
    // not move the waterfall.
    slot.fail(errorCode, exceptionMap);

    // Move on only when the failed placement belongs to the current bucket, or is a bid slot the
    // waterfall is waiting for (hasPendingHigherBucket)
    if (!finished && (slot.getBucketKey() == currentKey || slot.isDynamic())) {
      // Failures of other static slots are only logged, because their progress was already decided
      // when the waterfall left them.
      if (isReadyToFinish()) {
        finished = true;
        finishLoad();
      } else if (canAdvanceBucket()) {
        advanceBucket();
      }
    }
  }

  /**
   * Returns a ready cached ad for the slot's placement, or null. When a bid is stored for the
   * slot, the cached eCPM must exceed the bid price divided by 100: bid 250 gives 2, so eCPM 3
   * passes and 2 goes to lostBids.
   */
  public final T loadPlacementAd(PlacementSlot<T> slot) {
    // Application-scoped pages create requests against the app context, others against the
    // caller's activity.
    ContextWrapper context = pageContext.isApplication() ? host.getApp() : pageContext.getActivity();
    Ads loaded = host.createAdRequest(context, slot.getPlatform(), slot.getPlacement().base.placementId);
    if (null != loaded) {
      BaseBid bidSupport = pageContext.getBiddingSupport(slot.getIndex());
      // Without a stored bid the threshold becomes Integer.MIN_VALUE after the cast, so nearly any
      // cached ad passes.
      float offerEcpm = null != bidSupport ? bidSupport.getOffer().price : -Float.MAX_VALUE;
      if (loaded.getAdsEcpm() > (int) (offerEcpm / 100f)) {
        return (T) loaded;
      }
      // A cached ad priced under the bid is not released here; finishLoad tells it it lost and may
      // release it then.
      lostBids.add((T) loaded);
    }

    return null;
  }

  /**
   * Called only for entries carrying an ad. Once catch-all prices have arrived, nothing counts as
   * below the floor.
   */
  public final boolean isBelowFloor(OfferEntry<T> entry) {
    return !catchAllReceived && entry.ad.getAdsEcpm() < floorEcpm;
  }

  /**
   * Uses offer flag bits to skip the provider's PENDING non-dynamic slots: bit 1 skips all of
   * them, and bit 2 skips those at or below the offer's bucket. For mask 2 and key 7.5 << 32, a
   * slot at 5 << 32 is skipped while one at 10 << 32 stays.
   */
  public final void skipDynamicPlacements(Ads.AdsProvider provider, int skipMask, long bucketKey) {
    if (skipMask == 0) {
      return;
    }

    for (PlacementSlot<T> slot : slots) {
      if (slot.getState() != SlotState.PENDING
          || slot.getPlacement().base.adsProvider != provider.value) {
        continue;
      }

      // Bid slots from earlier offers are never skipped by a later offer.
      if (slot.isDynamic()) {
        continue;
      }

      // Bit 1 takes precedence; bit 2 is checked only when bit 1 is clear. skip only logs and does
      // not advance the waterfall.
      if ((skipMask & 1) != 0) {
        slot.skip(AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
      } else if ((skipMask & 2) != 0) {
        if (slot.getBucketKey() <= bucketKey) {
          slot.skip(AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
        }
      }
    }
  }

  /**
   * Inserts a dynamic slot for an offer, creating a bucket for a new midpoint key if needed, and
   * keeps the bucket sorted. The bounds and floorEcpm from initPlacements are not recomputed.
   */
  public final PlacementSlot<T> addPlacement(long bucketKey, Ads.AdsProvider provider, MideVexProto.AdsPlacement placement) {
    // Align the placement priority with its bucket
    placement.base.priority = keyToEcpm(bucketKey);
    // Its index is taken before the append to slots, keeping index equal to list position for
    // handler lookups.
    PlacementSlot<T> slot = new PlacementSlot<>(slots.size(), placement, provider, bucketKey);
    slot.setState(SlotState.PENDING);
    slot.enableBidTracking();

    List<PlacementSlot<T>> sameBucket = buckets.get(bucketKey);
    if (null == sameBucket) {
      sameBucket = new ArrayList<>();
      buckets.put(bucketKey, sameBucket);
    }
    sameBucket.add(slot);

    // Re-sort target bucket
    slots.add(slot);
    Collections.sort(sameBucket, new Comparator<PlacementSlot<T>>() {
      @Override
      public int compare(PlacementSlot<T> o1, PlacementSlot<T> o2) {
        return o2.getPlacement().base.ecpm - o1.getPlacement().base.ecpm;
      }
    });

    return slot;
  }

  /**
   * Starts a network fetch for one slot and returns true only if a request is now in flight. A
   * slot that already holds an ad returns false untouched. Synchronous failures mark the slot
   * failed and report its stored bid as lost. They do not advance the waterfall; the caller
   * handles that.
   */
  public final boolean tryLoadPlacement(PlacementSlot<T> slot) {
    if (null != slot.getAd()) {
      // Has got preloaded ad
      return false;
    }
    // Marked LOADING before the fetch, so a result posted back quickly finds the slot already
    // running.
    slot.startLoading();
    String adTag = slot.getPlacement().base.placementId;

    AdProvider platform = host.getPlatform(slot.getPlatform());
    if (null == platform) {
      slot.failWithMessage(
          AdErrorCode.INTERNAL_ERROR,
          String.format(Locale.US, "Specified AdsPlatform %1$s is not supported", slot.getPlatform()));
    } else if (platform.fetchAd(adType, pageContext, slot.getPlacement(), slot.getIndex(), loaderHandler)) {
      // Arms a per-slot timer with the slot index in arg1; onSlotTimeout ignores it if the slot
      // has already settled.
      if (slot.getPlacement().base.timeout > 0) {
        loaderHandler.sendMessageDelayed(loaderHandler.obtainMessage(LoaderHandler.MSG_PLACEMENT_TIMEOUT, slot.getIndex(), 0), slot.getPlacement().base.timeout);
      }
      return true;
    } else {
      slot.failWithMessage(
          AdErrorCode.INTERNAL_ERROR,
          String.format(Locale.ROOT, "AdsPlatform %1$s has problem loading AdsType %2$s placement %3$s", slot.getPlatform(), adType, adTag));
    }

    // The bid is removed from the context, so finishLoad does not report it a second time.
    BaseBid bidSupport = pageContext.removeBiddingSupport(slot.getIndex());
    if (null != bidSupport) {
      bidSupport.notifyLose(host.getApp(), BaseBid.BidResult.OTHER_FAILURE, 0, null);
    }

    return false;
  }

  /**
   * Fails a slot that is still loading when its own timer fires, then runs the finish-or-advance
   * check.
   */
  public final void onSlotTimeout(int sequenceId) {
    if (sequenceId < 0 || sequenceId >= slots.size()) {
      Log.e(TAG, "Unknown request sequence id: " + sequenceId);
      return;
    }

    PlacementSlot<T> slot = slots.get(sequenceId);
    // A slot that already loaded, failed or was skipped, or a finished page, leaves the timer with
    // no effect.
    if (finished
        || slot.getState() != SlotState.LOADING) {
      return;
    }

    slot.failWithMessage(AdErrorCode.TIMEOUT, String.format(Locale.US, "AdsPlatform %1$s placement %2$s load timed out", slot.getPlatform(), slot.getPlacement().base.placementId));

    if (isReadyToFinish()) {
      finished = true;
      finishLoad();
    } else if (canAdvanceBucket()) {
      advanceBucket();
    }
  }

  /**
   * Decides the page result. The first LOADED slot with an ad, in bucket order (highest priority,
   * then eCPM within a bucket), is selected, and remaining PENDING slots are skipped. It then
   * reports, delivers to the callback, and tells every other ad and stored bid that it lost.
   */
  public final void finishLoad() {
    for (Iterator<Map.Entry<Long, List<PlacementSlot<T>>>> iterator = buckets.entrySet().iterator();
         iterator.hasNext(); ) {
      Map.Entry<Long, List<PlacementSlot<T>>> entry = iterator.next();
      List<PlacementSlot<T>> bucket = entry.getValue();
      for (PlacementSlot<T> slot : bucket) {
        // selectedSlot is only set once, so the earliest slot in iteration order wins.
        if (selectedSlot == null
            && slot.getAd() != null
            && slot.getState() == SlotState.LOADED) {
          selectedSlot = slot;
          slot.setState(SlotState.SELECTED);
        } else if (slot.getState() == SlotState.PENDING) {
          // LOADING slots keep their state; their late results reach onSlotLoaded or onSlotFailed
          // after finish.
          slot.setState(SlotState.SKIPPED);
        }
      }
    }
    if (selectedSlot != null) {
      // The winning ad is told it won before any callback or loser notice.
      selectedSlot.getAd().bidWin();
    }

    // Logged after selection so the event can find the SELECTED slot.
    reportPageDone();

    // A PendingPageLoad installed in preload mode receives the result here too, forwarding or
    // releasing it.
    AdsLoadCallback<T> callback = pageContext.getCallback();
    if (callback != null) {
      if (selectedSlot != null) {
        callback.onLoadSuccess(new AdsHolder<>(pageContext, loaderHandler, selectedSlot.getAd()));
      } else {
        callback.onLoadFailure();
      }
    } else if (null != selectedSlot
        && null != selectedSlot.getAd()) {
      // With no callback there is no owner for the winner, so it is released.
      host.releaseAdRequest(selectedSlot.getAd());
    }

    for (Iterator<Map.Entry<Long, List<PlacementSlot<T>>>> iterator = buckets.entrySet().iterator();
         iterator.hasNext(); ) {
      Map.Entry<Long, List<PlacementSlot<T>>> entry = iterator.next();
      List<PlacementSlot<T>> bucket = entry.getValue();
      for (PlacementSlot<T> slot : bucket) {
        if (slot != selectedSlot) {
          // Clean losers
          if (slot.getAd() != null) {
            // Cached losers are not released, presumably so their cache entries stay usable; fresh
            // losers are released when bidLose returns true.
            if (slot.getAd().bidLose(BaseBid.BidResult.LOSE_TO_HIGHER_BIDS, selectedSlot != null ? selectedSlot.getAd() : null)
                && !slot.isFromCache()) {
              host.releaseAdRequest(slot.getAd());
            }
          }
        }

        // Notify bid results
        BaseBid bidResult = pageContext.removeBiddingSupport(slot.getIndex());
        // Each stored bid is removed as it is reported, so none is notified twice.
        if (null != bidResult) {
          if (slot == selectedSlot) {
            bidResult.notifyWin(host.getApp());
          } else if (null == selectedSlot) {
            bidResult.notifyLose(host.getApp(), BaseBid.BidResult.LOSE_TO_HIGHER_BIDS, 0, null);
          } else {
            // Losing bids learn the winner's eCPM and provider; if nothing was selected, 0 and
            // null are sent instead.
            bidResult.notifyLose(host.getApp(), BaseBid.BidResult.LOSE_TO_HIGHER_BIDS, selectedSlot.getAd().getAdsEcpm(), selectedSlot.getAd().getAdsProvider());
          }
        }
      }
    }

    // Clean higher bidding losers
    for (T loser : lostBids) {
      // Ads beaten earlier by cached ads, or cached ads under a bid, get the same loss notice as
      // other losers.
      if (loser.bidLose(BaseBid.BidResult.LOSE_TO_HIGHER_BIDS, selectedSlot != null ? selectedSlot.getAd() : null)) {
        host.releaseAdRequest(loser);
      }
    }
    // Cleared so these ads cannot be notified or released a second time.
    lostBids.clear();
  }
}
