/*
 * Shared base for UMeng ads that turns SDK callbacks into one load result per slot. Subclasses
 * call complete on success or one of the fail methods on error. Each posts to the loader handler
 * and then clears it, so only the first outcome reaches the loader and later calls do nothing.
 * Failures also recycle the ad. Ad details gathered by collectAdInfo are written into logs by
 * logAds.
 */
package umeng.ads;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.umeng.union.UMNativeAD;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core2.AdErrorCode;
import ads.core2.AdEventHandler;
import ads.core2.AdsUtils.AdsLogBuilder;
import ads.core2.BaseAd;
import ads.core.holder.AdsPageLoader;

public abstract class UMengAd extends BaseAd {

  public final int slotIndex;
  /**
   * Cleared after the first success or failure is posted; a null value marks the outcome as
   * already reported.
   */
  public AdsPageLoader.LoaderHandler callback;
  public final Map<String,Object> adInfo = new HashMap<>();
  /**
   * Set by complete on the SystemClock.elapsedRealtime scale, unlike the wall-clock load start and
   * end times.
   */
  public long expireTimeStamp;
  public final long loadStartTime;
  public long loadEndTime;
  public final AdEventHandler callbackManager;
  public final long expireDelay;

  public UMengAd(Context context, UUID uuid, MideVexProto.AdsPage pagePb,
      MideVexProto.AdsPlacement placement, int slotIndex, AdsPageLoader.LoaderHandler cb,
      long expireDelay) {
    super(context, uuid, pagePb, placement);
    this.slotIndex = slotIndex;
    callback = cb;
    loadStartTime = System.currentTimeMillis();
    callbackManager = new AdEventHandler(this);
    this.expireDelay = expireDelay;
  }

  @Override
  public void onRecycle() {
    callbackManager.setListener(null);
  }

  @Override
  public Ads.AdsProvider getAdsProvider() {
    return Ads.AdsProvider.UMENG;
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
  public AdsLogBuilder logAds(AdsLogBuilder builder) {
    builder.pushKey("umeng_");
    // Entries are written while the "umeng_" key is pushed on the builder, and null values are
    // skipped; the key is popped before the base class adds its own fields.
    for (Map.Entry<String,Object> entry : adInfo.entrySet()) {
      if (entry.getValue() != null) {
        builder.put(entry.getKey(), entry.getValue());
      }
    }
    builder.popKey();
    return super.logAds(builder);
  }

  @Override
  public void registerCallback(AdsCallback adsCallback) {
    // After recycling, a new listener is ignored so no events reach it.
    if (recycled) {
      return;
    }
    callbackManager.setListener(adsCallback);
  }

  public void failWithCode(AdErrorCode code) {
    if (callback != null) {
      callback.postSlotFailure(slotIndex, code, new HashMap<>());
      callback = null;
      recycle();
    }
  }

  public void failWithError(ErrorParser.ErrorCode errorCode, String originMessage) {
    if (callback != null) {
      HashMap<String,Object> errorInfo = new HashMap<>();
      errorInfo.put("umeng_error_msg", errorCode.errorMsg);
      errorInfo.put("umeng_error_code", errorCode.errorCode);
      if (!TextUtils.isEmpty(originMessage)) {
        errorInfo.put("umeng_original_info", originMessage);
      }
      callback.postSlotFailure(slotIndex, errorCode.mideVexErrorCode, errorInfo);
      callback = null;
      recycle();
    }
  }

  public void failWithMessage(String message) {
    ErrorParser.ErrorCode code = ErrorParser.fromMessage(message);
    failWithError(code, message);
  }

  public void complete(long adTtl) {
    if (callback != null) {
      loadEndTime = System.currentTimeMillis();
      // Example: an elapsedRealtime of 10000 and an expireDelay of 60000 give 70000; an adTtl of
      // 50000 then replaces it, while 0 or 80000 leaves 70000.
      expireTimeStamp = SystemClock.elapsedRealtime() + expireDelay;
      // A positive ad expiry earlier than the default one takes precedence
      if (adTtl > 0 && adTtl < expireTimeStamp) {
        expireTimeStamp = adTtl;
      }
      callback.postSlotLoad(slotIndex, this);
      callback = null;
    }
  }

  public void collectAdInfo(UMNativeAD umNativeAD) {
    try {
      adInfo.put("title", umNativeAD.getTitle());
      adInfo.put("imageUrl", umNativeAD.getImageUrl());
      adInfo.put("iconUrl", umNativeAD.getIconUrl());
      adInfo.put("content", umNativeAD.getContent());
      adInfo.put("price", umNativeAD.getPrice());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
