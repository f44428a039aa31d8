/*
 * Presents an MBridge native ad as a full-screen interstitial inside a modal Dialog. The
 * constructor picks the placement's interstitial or full-screen express settings, builds a one-ad
 * native property map and starts a bid or plain load. onAdLoaded keeps the first returned campaign
 * and marks the ad loaded. show() then inflates the layout once, fills it from that campaign,
 * registers the clickable views with the handler that loaded it and fetches the icon with Glide.
 * Tapping the close view reports dismissal, closes the dialog and recycles the ad, and onRecycle
 * releases whichever handler was used.
 */
package ads.mtg.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarel.server.ctshost.R;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.widget.MBAdChoice;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core2.AdsManager;
import ads.core.holder.AdsPageLoader;
import ads.core.holder.AdsParams;

public class MtgInterstitialAd extends MtgAdBase implements FullscreenAds {
    private final MBNativeHandler nativeHandler;
    private final MBBidNativeHandler bidNativeHandler;
    private final MideVexProto.MtgNativeExpressParams params;
    /**
     * The type comes from the caller rather than being fixed, and getAdsType returns it unchanged.
     */
    private final Ads.AdsType adsType;
    /**
     * Set only by onAdLoaded; showDialog and loadIcon read it, so show must follow a successful
     * load.
     */
    private Campaign campaign;
    /**
     * Created on the first show and never cleared, so any later show call does nothing, even after
     * the ad was closed.
     */
    private InterstitialViewHolder holder;

    public MtgInterstitialAd(AdsManager manager, UUID createId, MideVexProto.AdsPage page,
                             MideVexProto.AdsPlacement placement, int pageIndex,
                             AdsPageLoader.LoaderHandler loaderHandler, long jsTimeout, Ads.AdsType adsType, MtgBidOffer bidOffer) {
        super(manager.getApp(), createId, page, placement, pageIndex, loaderHandler, jsTimeout, bidOffer);

        this.adsType = adsType;

        // Interstitial express settings take priority; full-screen express settings are used only
        // when the interstitial ones are null.
        if (placement.getInterstitialExpressParams() != null) {
            params = placement.getInterstitialExpressParams().mtg;
        } else {
            params = placement.getFullScreenExpressParams().mtg;
        }

        Map<String, Object> map;
        if (bidOffer != null) {
            map = MBBidNativeHandler.getNativeProperties(placement.base.placementId, params.unitId);
        } else {
            map = MBNativeHandler.getNativeProperties(placement.base.placementId, params.unitId);
        }
        // The SDK's default property map is extended to request a single ad with 720 by 480 video
        // support.
        map.put("native_video_width", 720);
        map.put("native_video_height", 480);
        map.put("videoSupport", true);
        map.put("ad_num", 1);


        // A bid offer routes through bidLoad with its token, otherwise a plain load runs; exactly
        // one handler stays non-null, which onRecycle and showDialog check.
        if (bidOffer != null) {
            nativeHandler = null;
            bidNativeHandler = new MBBidNativeHandler(map, getContext());
            bidNativeHandler.setAdListener(nativeListener);
            bidNativeHandler.bidLoad(bidOffer.getBidToken());
        } else {
            bidNativeHandler = null;
            nativeHandler = new MBNativeHandler(map, getContext());
            nativeHandler.setAdListener(nativeListener);
            nativeHandler.load();
        }
    }

    @Override
    public Ads.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public void onRecycle() {
        // Each handler is released with its own call before the base class does its recycling.
        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
        }
        if (nativeHandler != null) {
            nativeHandler.release();
        }
        super.onRecycle();
    }

    @Override
    public void show(Activity activity) {
        if (holder == null) {
            View root = LayoutInflater.from(context).inflate(R.layout.mtg_ext_interstitial, null, false);
            holder = new InterstitialViewHolder(root);
            holder.showDialog(activity);
            holder.loadIcon();
        }
    }

    @Override
    public void onAttach(AdsParams<? extends Ads> adsParams) {

    }

    private final NativeListener.NativeAdListener nativeListener = new NativeListener.NativeAdListener() {
        @Override
        public void onAdLoaded(List<Campaign> list, int i) {
            // A null or empty list counts as a failure; when several campaigns arrive, only the
            // first is used.
            if (list != null && list.size() > 0) {
                campaign = list.get(0);
                bindCampaign(campaign);
                markLoaded(0L);
            } else {
                failWithMessage("EXCEPTION_RETURN_EMPTY");
            }
        }

        @Override
        public void onAdLoadError(String s) {
            failWithMessage(s);
        }

        @Override
        public void onAdClick(Campaign campaign) {
            // dismissConfirmDialog is called only on the plain handler before the click is
            // reported.
            if (nativeHandler != null) {
                nativeHandler.dismissConfirmDialog();
            }
            callbackHolder.onAdClicked();
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {

        }

        @Override
        public void onLoggingImpression(int i) {
            // The impression is passed on with the source type the SDK reports, under the
            // mtg_native_show_adsourcetype key.
            Map<String, Object> map = new HashMap<>();
            map.put("mtg_native_show_adsourcetype", i);
            callbackHolder.onAdImpression(map);
        }
    };

    private class InterstitialViewHolder implements View.OnClickListener {
        final View view;
        final MBMediaView mediaView;
        final ImageView iconView;
        final TextView titleView;
        final View[] rateViews = new View[5];
        final TextView descView;
        final TextView ctaView;
        final MBAdChoice adChoiceView;
        final ImageView closeView;
        Dialog dialog;

        public InterstitialViewHolder(View view) {
            this.view = view;
            this.mediaView = view.findViewById(R.id.mtg_ext_interstitial_media);
            this.iconView = view.findViewById(R.id.mtg_ext_interstitial_icon);
            this.titleView = view.findViewById(R.id.mtg_ext_interstitial_title);
            rateViews[0] = view.findViewById(R.id.mtg_ext_interstitial_rate_0);
            rateViews[1] = view.findViewById(R.id.mtg_ext_interstitial_rate_1);
            rateViews[2] = view.findViewById(R.id.mtg_ext_interstitial_rate_2);
            rateViews[3] = view.findViewById(R.id.mtg_ext_interstitial_rate_3);
            rateViews[4] = view.findViewById(R.id.mtg_ext_interstitial_rate_4);
            this.descView = view.findViewById(R.id.mtg_ext_interstitial_desc);
            this.ctaView = view.findViewById(R.id.mtg_ext_interstitial_cta);
            this.adChoiceView = view.findViewById(R.id.mtg_ext_interstitial_adchoice);
            this.closeView = view.findViewById(R.id.mtg_ext_interstitial_close);
        }

        public void showDialog(Activity context) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            // Outside touches and back presses are both disabled, so the close view is the only
            // way out of this dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("MTGExtInterstitialExpressAds");
            dialog.show();
            // Integer.MIN_VALUE read as an ARGB colour is 0x80000000, a half-transparent black
            // backdrop behind the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));

            closeView.setOnClickListener(this);

            // adChoice设置
            ViewGroup.LayoutParams layoutParams = adChoiceView.getLayoutParams();
            // The AdChoice view keeps its layout size unless the campaign gives both a non-zero
            // width and a non-zero height.
            if (campaign.getAdchoiceSizeWidth() != 0 && campaign.getAdchoiceSizeHeight() != 0) {
                layoutParams.width = campaign.getAdchoiceSizeWidth();
                layoutParams.height = campaign.getAdchoiceSizeHeight();
                adChoiceView.setLayoutParams(layoutParams);
            }
            adChoiceView.setCampaign(campaign);

            // Media设置
            mediaView.setNativeAd(campaign);
            mediaView.setIsAllowFullScreen(params.mediaView.allowFullScreen);
            mediaView.setAllowLoopPlay(params.mediaView.allowLoopPlay);
            mediaView.setAllowVideoRefresh(params.mediaView.allowVideoRefresh);
            mediaView.setAllowScreenChange(params.mediaView.allowScreenChange);
            mediaView.setProgressVisibility(params.mediaView.progressVisibility);
            mediaView.setSoundIndicatorVisibility(params.mediaView.soundIndicatorVisibility);
            mediaView.setVideoSoundOnOff(params.mediaView.videoSoundOnOff);
            // The configured colour is narrowed to an int by the cast before it reaches the media
            // view.
            mediaView.setFullScreenViewBackgroundColor((int) params.mediaView.fullScreenViewBackgroundColor);

            // 文字设置
            titleView.setText(campaign.getAppName());
            descView.setText(campaign.getAppDesc());
            ctaView.setText(campaign.getAdCall());

            // The rating is truncated to whole stars: for 3.5 the loops fill stars 0 to 2, empty
            // stars 3 and 4, and the half-star check then turns star 3 into a half star.
            int rate = (int) campaign.getRating();

            for (int i = 0; i < Math.min(rate, rateViews.length); i++) {
                rateViews[i].setBackgroundResource(R.drawable.ic_rate_full_24);
            }

            // Starting at zero means a negative rating leaves every star empty instead of indexing
            // below the array; a rating of 5 or more skips this loop.
            for (int i = Math.max(rate, 0); i < rateViews.length; i++) {
                rateViews[i].setBackgroundResource(R.drawable.ic_rate_empty_24);
            }

            // A half star needs a whole part from 1 to 4, so a rating of 5 gets none and a rating
            // under 1, such as 0.5, shows all empty stars.
            if (rate > 0 && rate < rateViews.length) {
                if (campaign.getRating() - rate > 0) { // 有半颗星的情况
                    rateViews[rate].setBackgroundResource(R.drawable.ic_rate_half_24);
                }
            }

            // Register Views
            List<View> views = new ArrayList<>();
            views.add(mediaView);
            views.add(iconView);
            views.add(titleView);
            views.add(descView);
            views.add(ctaView);
            // Registration goes to the same handler that loaded the campaign; the rate views,
            // AdChoice view and close view are not in the list.
            if (bidNativeHandler != null) {
                bidNativeHandler.registerView(view, views, campaign);
            } else if (nativeHandler != null) {
                nativeHandler.registerView(view, views, campaign);
            }
        }

        public void closeAd() {
            // The dialog is cleared after dismiss so a repeated closeAd does not dismiss it twice,
            // but dismissal is still reported and recycle still runs on each call.
            callbackHolder.onAdDismissed();
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            recycle();
        }

        public void loadIcon() {
            // Runs after the dialog is shown; Glide fills iconView asynchronously from the
            // campaign's icon URL.
            Glide.with(getContext())
                    .load(campaign.getIconUrl())
                    .into(iconView);
        }

        @Override
        public void onClick(View view) {
            closeAd();
        }
    }
}
