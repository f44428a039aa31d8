/*
 * Loads one push-notification native ad through the UMeng union SDK and exposes it as either a
 * view or a fragment. The constructor starts the load with itself as listener, and onSuccess or
 * onFailure then report the slot's outcome through the inherited complete and fail methods. Later,
 * onAttach picks view or fragment mode and binds the ad, and getAdsView or getAdsFragment return
 * the matching object. onRecycle releases the view and the ad.
 */
package umeng.ads;

import android.util.Size;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.midevex.internal.ExpressFragment;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.umeng.UMengNotificationAdView;
import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;

import java.util.UUID;

import ads.core.Ads;
import ads.core.FragmentAds;
import ads.core.ViewAds;
import ads.core2.AdErrorCode;
import ads.core2.AdsManager;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;
import ads.notification.NotificationStyle;

public class PushNotificationAd extends UMengAd implements ViewAds, FragmentAds,
    UPushAdApi.AdLoadListener<UMNativeAD> {

  public UMNativeAD umengAd;
  public UMengNotificationAdView notificationAdView;
  public Fragment adsFragment;
  public boolean useFragment;
  /**
   * Layout chosen in onSuccess: 0 gives the big notification style and any other value the small
   * one; it stays 0 when no UMeng-specific params are present.
   */
  public int style;

  public PushNotificationAd(AdsManager context, UUID uuid,
      MideVexProto.AdsPage pagePb,
      MideVexProto.AdsPlacement placement, int slotIndex,
      AdsPageLoader.LoaderHandler cb, long expireDelay, Size vSize) {
    super(context.getApp(), uuid, pagePb, placement, slotIndex, cb, expireDelay);
    MideVexProto.PushNotificationParams params = placement.getPushNotificationParams();
    // Without push params the slot is failed at once and no load is started.
    if (params == null) {
      failWithCode(AdErrorCode.INVALID_ARGUMENTS);
      return;
    }

    MideVexProto.UMengPushNotificationParams umengParams = params.umeng;
    if (umengParams != null) {
      style = umengParams.style;
    }
    UMUnionSdk.loadNativeBannerAd(this);
  }

  @Override
  public void onSuccess(UPushAdApi.AdType adType, UMNativeAD ad) {
    if (ad == null) {
      failWithError(ErrorParser.ErrorCode.NO_RIGHT_AD_FOUND, null);
      return;
    }
    umengAd = ad;
    collectAdInfo(umengAd);
    notificationAdView = new UMengNotificationAdView(getContext(), PushNotificationAd.this,
        callbackManager, style == 0 ? NotificationStyle.NOTIFICATION_BIG : NotificationStyle.NOTIFICATION_SMALL);
    // A TTL of 0 keeps the default expiry derived from expireDelay.
    complete(0);
  }

  @Override
  public void onFailure(UPushAdApi.AdType adType, String errorMessage) {
    failWithMessage(errorMessage);
  }

  @Override
  public void onRecycle() {
    if (notificationAdView != null) {
      notificationAdView.recycle();
      notificationAdView = null;
    }
    umengAd = null;
    super.onRecycle();
  }

  @Override
  public Ads.AdsType getAdsType() {
    return Ads.AdsType.PUSH_NOTIFICATION;
  }

  @Override
  public Fragment getAdsFragment() {
    if (useFragment) {
      if (adsFragment == null) {
        // Created on the first request and reused afterwards.
        adsFragment = ExpressFragment.create(notificationAdView);
      }
      return adsFragment;
    }
    return null;
  }

  @Override
  public View getAdsView() {
    return useFragment ? null : notificationAdView;
  }

  @Override
  public void onAttach(AdsParams<? extends Ads> params) {
    // Must run before getAdsView or getAdsFragment, since useFragment starts false and decides
    // which of the two returns the ad.
    useFragment = params.isFragment();
    notificationAdView.bind(umengAd);
  }
}
