/*
 * Adapts a TT splash ad for display either as a plain View or wrapped in a Fragment, chosen by the
 * attach parameters. The constructor installs the interaction listener and copies the ad's
 * descriptive fields through AdsUtils field accessors. The listener maps click and show to the
 * callback, and turns both skip and timeout into onClose followed by recycle().
 */
package app.midevex.tt;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.midevex.internal.ExpressFragment;
import com.zenralix.midevex.proto.nano.MideVexProto;

import ads.core.Ads;
import ads.core.FragmentAds;
import ads.core.ViewAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class TtSplashAdapter extends TtBaseAdapter implements ViewAds, FragmentAds {
    public final TTSplashAd splashAd;
    public boolean useFragment;
    public Fragment adsFragment;

    public TtSplashAdapter(AdsManager adsManager, UUID placementId, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long loadTimestamp, TTSplashAd ttSplashAd) {
        super(adsManager, placementId, adsPage, adsPlacement, loadTimestamp, Ads.AdsType.SPLASH);
        splashAd = ttSplashAd;
        // interactionListener is already non-null here, because field initializers run after super
        // and before the rest of the constructor body.
        splashAd.setSplashInteractionListener(interactionListener);
        if (splashAd.getInteractionType() == 4)
            splashAd.setDownloadListener(new TtDownloadListener(this));
        parseAdInfo();
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
        // Decides which of getAdsFragment and getAdsView returns content, with the other returning
        // null. Before onAttach, useFragment is false, so the raw splash view is served.
        useFragment = params.isFragment();
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        splashAd.setSplashInteractionListener(null);
    }

    @Override
    public Fragment getAdsFragment() {
        if (useFragment) {
            // The fragment is created once and cached, so repeated calls return the same instance
            // wrapping the same splash view.
            if (adsFragment == null) {
                adsFragment = ExpressFragment.create(splashAd.getSplashView());
            }
            return adsFragment;
        }
        return null;
    }

    @Override
    public View getAdsView() {
        if (useFragment)
            return null;
        return splashAd.getSplashView();
    }

    @Override
    public AdsUtils.AdsLogBuilder logAds(AdsUtils.AdsLogBuilder builder) {
        // Adds tt_interaction_type, then lets the base class add its own entries and return the
        // builder.
        builder.put("tt_interaction_type", mapInteractionType(splashAd.getInteractionType()));
        return super.logAds(builder);
    }

    public final TTSplashAd.AdInteractionListener interactionListener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int interactionType) {
            callback.onClick();
        }

        @Override
        public void onAdShow(View view, int interactionType) {
            callback.onShow();
        }

        @Override
        public void onAdSkip() {
            callback.onClose();
            recycle();
        }

        @Override
        public void onAdTimeOver() {
            callback.onClose();
            recycle();
        }
    };

    public final void parseAdInfo() {
        AdsUtils.FieldAccessor adObj = AdsUtils.wrap(splashAd).getField("e");
        title = adObj.getField("n").asString();
        iconUrl = adObj.getField("m").asString();
        description = adObj.getField("o").asString();
        logoUrl = adObj.getField("e").asString();
        // Unlike the other adapters, the image URL comes from field "a" of the first element in
        // list "i". A null or empty list leaves imageUrl unchanged.
        ArrayList images = adObj.getField("i").castTo(ArrayList.class);
        if (images != null && images.size() > 0)
            imageUrl = AdsUtils.wrap(images.get(0)).getField("a").asString();

        try {
            JSONObject jsonObject = new JSONObject(adObj.getField("ap").asString());
            appName = jsonObject.optString("app_name");
            appVersion = jsonObject.optString("app_version");
            developerName = jsonObject.optString("developer_name");
            packageName = jsonObject.optString("package_name");
        } catch (Throwable ignored) {
        }
    }
}
