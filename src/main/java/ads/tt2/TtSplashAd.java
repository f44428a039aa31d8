/*
 * Wraps a splash ad that can be served either as a plain view or as a fragment. onAttach sets
 * adsReady from params.isFragment. When it is true, getAdsFragment returns one cached
 * ExpressFragment around the splash view and getAdsView returns null. When it is false the reverse
 * holds. Before onAttach, adsReady is false, so the view path is used. The interaction listener is
 * registered in the constructor, and both skip and time-over report dismissal and recycle, which
 * unregisters the listener.
 */
package ads.tt2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.midevex.internal.ExpressFragment;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

import ads.core.Ads;
import ads.core.FragmentAds;
import ads.core.ViewAds;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core.holder.AdsParams;

public class TtSplashAd extends AdBase implements ViewAds, FragmentAds {
    public boolean adsReady;
    public final TTSplashAd splashAd;
    public Fragment adsFragment;

    public TtSplashAd(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long loadTimestamp, TTSplashAd splashAd) {
        super(adsManager, uuid, adsPage, adsPlacement, loadTimestamp, Ads.AdsType.SPLASH);
        this.splashAd = splashAd;
        // The interactionListener field is initialized before the constructor body runs, so the
        // value registered here is not null.
        this.splashAd.setSplashInteractionListener(interactionListener);
        if (splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            splashAd.setDownloadListener(new TtDownloadListener(this));
        }
        parseMetadata();
    }

    @Override
    public void onAttach(@NonNull AdsParams<? extends Ads> params) {
        // This flag picks the delivery path: true means fragment, false means view.
        adsReady = params.isFragment();
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        splashAd.setSplashInteractionListener(null);
    }

    @Override
    public View getAdsView() {
        if (adsReady) {
            return null;
        }
        return splashAd.getSplashView();
    }

    @Override
    public Fragment getAdsFragment() {
        if (adsReady) {
            // The fragment is created once, on first request, and reused after that, so repeated
            // calls return the same instance.
            if (adsFragment == null) {
                adsFragment = ExpressFragment.create(splashAd.getSplashView());
            }
            return adsFragment;
        }
        return null;
    }

    @Override
    public AdsUtils.AdsLogBuilder logAds(@NonNull AdsUtils.AdsLogBuilder builder) {
        // The interaction type is added to the log before the base class fills in the rest of the
        // builder.
        builder.put("tt_interaction_type", interactionTypeName(splashAd.getInteractionType()));
        return super.logAds(builder);
    }

    // Reads the ad's metadata from the SDK object's fields by name
    public final void parseMetadata() {
        // Here the metadata object is field "e" of the splash ad, and the app JSON is read from
        // its "aG" field.
        AdsUtils.FieldAccessor object = AdsUtils.wrap(splashAd).getField("e");
        iconUrl = object.getField("m").asString();
        title = object.getField("n").asString();
        description = object.getField("o").asString();
        actionText = object.getField("e").asString();
        ArrayList<?> images = object.getField("i").castTo(ArrayList.class);
        if (images != null && images.size() > 0) {
            imageUrl = AdsUtils.wrap(images.get(0)).getField("a").asString();
        }
        try {
            JSONObject jsonObject = new JSONObject(object.getField("aG").asString());
            appName = jsonObject.optString("app_name");
            appVersion = jsonObject.optString("app_version");
            developerName = jsonObject.optString("developer_name");
            packageName = jsonObject.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    public final TTSplashAd.AdInteractionListener interactionListener =
            new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    callback.onClick();
                }

                @Override
                public void onAdShow(View view, int type) {
                    callback.onShow();
                }

                @Override
                public void onAdSkip() {
                    // Skip and time-over are handled the same way: report dismissal, then recycle.
                    callback.onDismiss();
                    recycle();
                }

                @Override
                public void onAdTimeOver() {
                    callback.onDismiss();
                    recycle();
                }
            };
}
