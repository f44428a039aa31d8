/*
 * Ad provider that sets up the UMeng push and common SDKs and creates push-notification ads on
 * request. The constructor checks the bundled SDK versions, turns off SDK logging and ad
 * auto-loading, and pre-initializes with the provider params. release then performs the full init
 * once permission is granted. fetchAd refuses every request until that init has been started, and
 * otherwise hands PUSH_NOTIFICATION requests to createPushAd. showAd and handleIntent claim
 * activities and intents whose class names start with com.umeng.
 */
package umeng.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenralix.midevex.proto.nano.MideVexProto;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.impl.JUTrack;
import com.umeng.union.UMUnionSdk;

import ads.core.Ads;
import ads.core.CoreVersions;
import ads.core.ViewAds;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;

public class UMengProvider extends AdProvider {

  /**
   * Set when the provider params or their UMeng part are missing; release then never initializes
   * the SDK.
   */
  public boolean paramsInvalid = false;
  /**
   * Becomes true when the init task is started, before UMConfigure.init has necessarily finished
   * on a background thread.
   */
  public boolean initialized = false;

  public UMengProvider(AdsManager adContext) {
    super(adContext);
    checkSdkVersion();
    JUTrack.DEBUG = false;
    UMConfigure.setLogEnabled(false);
    UMUnionSdk.setAdAutoLoadEnable(false);
    MideVexProto.AdsProviderParams params = getProviderParams();
    if (params == null || params.getUmengProviderParams() == null) {
      paramsInvalid = true;
    } else {
      PushAgent.setup(
          adContext.getApp(),
          params.appId,
          params.getUmengProviderParams().messageSecret);
      UMConfigure.preInit(adContext.getApp(), params.appId, params.getUmengProviderParams().channel);
      // Attempts the full init right away; if permission is not yet granted, a later release call
      // can still do it.
      release();
    }
  }

  public static void checkSdkVersion() {
    // Any mismatch between the expected and reported core versions throws AssertionError from the
    // constructor.
    if (!"6.4.7".equals(CoreVersions.getProtocolVersion())
        || !"9.4.4".equals(CoreVersions.getCoreVersion())
        || !"1.4.1".equals(CoreVersions.getSdkVersion())) {
      throw new AssertionError("MideVex support UMeng SDK Version Error!");
    }
  }

  @Override
  public Ads.AdsProvider getProviderType() {
    return Ads.AdsProvider.UMENG;
  }

  @Override
  public boolean showAd(Activity activity, Ads ads) {
    return activity.getClass().getName().startsWith("com.umeng.");
  }

  @Override
  public boolean handleIntent(Intent intent, Ads ads) {
    ComponentName component = intent.getComponent();
    if (component != null && component.getClassName() != null) {
      // Claims intents whose target component class lies under com.umeng., like showAd.
      return component.getClassName().startsWith("com.umeng.");
    }
    return false;
  }

  @Override
  public boolean fetchAd(Ads.AdsType type, AdsParams<?> params, MideVexProto.AdsPlacement placement,
      int slotIndex, AdsPageLoader.LoaderHandler callback) {

    if (!initialized) {
      logError("UMeng initialization failed");
      return false;
    }

    // Only push notifications are supported; other types return false without starting a load.
    switch (type) {
      case PUSH_NOTIFICATION:
        // Returning true means a load was started; the result arrives later through the handler.
        return createPushAd((AdsParams) params, placement, slotIndex, callback, type);
    }
    return false;
  }

  @Override
  public boolean checkRequest(Ads ads) {
    return false;
  }

  @Override
  public void release() {
    MideVexProto.AdsProviderParams params = getProviderParams();
    // Runs at most once: initialized is set before the task starts, so repeated calls skip this
    // block.
    if (!initialized && !paramsInvalid && adContext.isPermissionGranted()
        && params != null && params.getUmengProviderParams() != null) {
      Runnable initTask = new Runnable() {
        @Override
        public void run() {
          UMConfigure.init(adContext.getApp(), params.appId, params.getUmengProviderParams().channel,
              1, params.getUmengProviderParams().messageSecret);
          PushAgent.getInstance(adContext.getApp()).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {}

            @Override
            public void onFailure(String errCode, String errDesc) {}
          });
        }
      };
      initialized = true;
      // Run inline in the ":channel" process, otherwise on a background thread
      if (TextUtils.equals(adContext.getProcessSuffix(), ":channel")) {
        initTask.run();
      } else {
        new Thread(initTask).start();
      }
    }
  }

  @Override
  public String getVendorName(Context context) {
    return "UMeng SDK(common:9.4.4 push:6.4.7 asms:1.4.1)";
  }

  public final boolean createPushAd(AdsParams<ViewAds> params,
      MideVexProto.AdsPlacement placement, int slotIndex, AdsPageLoader.LoaderHandler handler,
      Ads.AdsType adsType) {
    // The configured cache expiry becomes the ad's default expireDelay, which complete uses.
    long cacheExpiry = adContext.getCacheExpiryMillis(getProviderType(), adsType);
    new PushNotificationAd(adContext, params.getUuid(), params.getPage(), placement, slotIndex,
        handler, cacheExpiry, params.getSize());
    return true;
  }

  public final void logError(String message) {
  }

}
