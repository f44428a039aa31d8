package ads.dp;

import android.app.Activity;
import android.content.Intent;

import com.zenralix.midevex.proto.nano.MideVexProto;

import ads.core.Ads;
import ads.core.Ads.AdsProvider;
import ads.core.Ads.AdsType;
import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core.holder.AdsParams;
import ads.core2.AdProvider;
import ads.core2.AdsManager;

/**
 * Provider of the ByteDance content (DP) video cards, as content ads: the placement's DP params
 * choose the single video card or the video card. The cards play in the app's own views, so no
 * SDK Activity is involved.
 */
public class DpAdsProvider extends AdProvider {
    public DpAdsProvider(AdsManager adsManager) {
        super(adsManager);
    }

    @Override
    public AdsProvider getProviderType() {
        return AdsProvider.DP;
    }

    @Override
    public boolean checkRequest(Ads ads) {
        return false;
    }

    @Override
    public boolean showAd(Activity activity, Ads ads) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, Ads ads) {
        return false;
    }

    @Override
    public boolean fetchAd(AdsType adsType, AdsParams<?> params, MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler handler) {
        if (adsType != AdsType.CONTENT_EXPRESS) {
            return false;
        }
        long expiryMillis = adContext.getCacheExpiryMillis(AdsProvider.DP, adsType);
        if (placement.getDpSingleVideoParams() != null) {
            new DpSingleVideoAds(adContext, params.getUuid(), params.getPage(), placement, slotIndex, handler, expiryMillis, placement.getDpSingleVideoParams());
            return true;
        }
        if (placement.getDpSlideShowVideoParams() != null) {
            new DpSlideShowVideoAds(adContext, params.getUuid(), params.getPage(), placement, slotIndex, handler, expiryMillis, placement.getDpSlideShowVideoParams());
            return true;
        }
        return false;
    }
}
