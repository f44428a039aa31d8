/*
 * Turns a loader's request into a Mintegral ad object. For each ad type, fetchAd checks that the
 * placement carries the needed MTG params. It then builds the matching ad class with the cache
 * expiry AdsManager gives for MTG and that type, and returns true. Missing params fall through the
 * switch to a log line and false. checkRequest, showAd and handleIntent answer from the provider
 * and type, or from the com.mbridge.msdk. prefix of a class name.
 */
package ads.mtg;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.zenralix.midevex.proto.nano.MideVexProto;

import ads.core.Ads;
import ads.core.Ads.AdsProvider;
import ads.core.Ads.AdsType;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.mtg.view.MtgFullScreenVideoAd;
import ads.mtg.view.MtgInterstitialAd;
import ads.mtg.view.MtgNativeExpressAd;
import ads.mtg.view.MtgPushNotificationAd;
import ads.mtg.view.RewardVideoAd;

/**
 * Provider of the Mintegral (MBridge) ads. Each ad loads in its constructor and reports to the
 * loader itself. The RTB auction makes no MTG offers, so they load without a bid offer.
 */
public class MtgAdsProvider extends AdProvider {
    public MtgAdsProvider(AdsManager adsManager) {
        super(adsManager);
    }

    @Override
    public AdsProvider getProviderType() {
        return AdsProvider.MTG;
    }

    @Override
    public boolean checkRequest(Ads ads) {
        // Both conditions must hold: MTG ads of other types, such as interstitials or native
        // express, give false, as do ads of other providers.
        return ads.getAdsProvider() == AdsProvider.MTG
                && (ads.getAdsType() == AdsType.REWARD_VIDEO || ads.getAdsType() == AdsType.FULLSCREEN_VIDEO);
    }

    @Override
    public boolean showAd(Activity activity, Ads ads) {
        // Only the class name of the activity is checked; the ad argument is not used here.
        return activity.getClass().getName().startsWith("com.mbridge.msdk.");
    }

    @Override
    public boolean handleIntent(Intent intent, Ads ads) {
        ComponentName component = intent.getComponent();
        // An intent with no explicit component, such as an implicit one, gives false.
        return component != null && component.getClassName() != null && component.getClassName().startsWith("com.mbridge.msdk.");
    }

    /** A placement without the MTG params of its type is refused (false). */
    @Override
    public boolean fetchAd(AdsType adsType, AdsParams<?> params, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler handler) {
        // The expiry is looked up before the switch, so it is read even for types that end up
        // refused.
        long expiryMillis = adContext.getCacheExpiryMillis(AdsProvider.MTG, adsType);
        switch (adsType) {
            case FULLSCREEN_VIDEO:
                if (placement.getFullScreenVideoParams() == null || placement.getFullScreenVideoParams().mtg == null) {
                    // Break, not return, so the refusal is logged below before false is returned.
                    break;
                }
                new MtgFullScreenVideoAd(adContext, params.getUuid(), params.getPage(), placement, slotIndex, handler, expiryMillis, null);
                return true;
            case REWARD_VIDEO:
                if (placement.getRewardParams() == null || placement.getRewardParams().mtgParams == null) {
                    break;
                }
                new RewardVideoAd(adContext, params.getUuid(), params.getPage(), placement, slotIndex, handler, expiryMillis, null);
                return true;
            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS:
                // Refused only when both the interstitial express and the full-screen express
                // params lack mtg; either one is enough. For example, null interstitial params
                // with full-screen mtg present still build the ad.
                if ((placement.getInterstitialExpressParams() == null || placement.getInterstitialExpressParams().mtg == null)
                        && (placement.getFullScreenExpressParams() == null || placement.getFullScreenExpressParams().mtg == null)) {
                    break;
                }
                // The ad type is passed on, so the same class serves both the plain and the EXT
                // interstitial.
                new MtgInterstitialAd(adContext, params.getUuid(), params.getPage(), placement, slotIndex, handler, expiryMillis, adsType, null);
                return true;
            case NATIVE_EXPRESS:
                // No params are checked for native express or push notification; both take the
                // size from the attach params.
                new MtgNativeExpressAd(adContext, params.getUuid(), params.getPage(), placement, slotIndex, handler, expiryMillis, params.getSize(), null);
                return true;
            case PUSH_NOTIFICATION:
                new MtgPushNotificationAd(adContext, params.getUuid(), params.getPage(), placement, slotIndex, handler, expiryMillis, params.getSize(), null);
                return true;
            default:
                // Unsupported types are refused without the log line.
                return false;
        }
        // Reached only through one of the breaks above, when the params for a supported type are
        // missing.
        Log.e("MideVex", "MTG params missing for " + adsType + " placement " + placement.id);
        return false;
    }
}
