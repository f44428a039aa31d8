/*
 * Lays out an SDK native campaign as a notification. Two public constructors take the two handler
 * kinds, and each leaves the other handler null. bindCampaign stores the campaign before anything
 * else, because the first bind builds the views and sizes the AdChoice from it. Later binds reuse
 * those views and refresh only the AdChoice. Each bind then fills the text and icon, applies the
 * media params to the media view, and registers the clickable views with whichever handler is set.
 * recycle drops the views, so the next bind builds them again.
 */
package com.zenralix.midevex.mtg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.widget.MBAdChoice;
import com.ralrarel.server.ctshost.R;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.view.BaseNativeAdView;

import java.util.ArrayList;
import java.util.List;

import ads.core2.AdEventHandler;
import ads.notification.NotificationStyle;

/**
 * An MTG native ad laid out as a notification: icon, title, description, call to action, and the
 * media view in the big style. The views are made on the first bind, when the campaign is known.
 * The handler that loaded the campaign tracks its impressions and clicks.
 */
public class MtgPushNotificationView extends BaseNativeAdView<Campaign> {
    public final AdEventHandler eventHandler;
    public final NotificationStyle style;
    public final MideVexProto.MtgMediaViewParams mediaViewParams;
    /**
     * Exactly one of this and bidNativeHandler is set, depending on the public constructor used.
     */
    public final MBNativeHandler nativeHandler;
    public final MBBidNativeHandler bidNativeHandler;
    /**
     * Set at the start of each bind and cleared by recycle; initView and bindAdChoice read it.
     */
    public Campaign campaign;
    /**
     * Null before the first bind and after recycle; bindCampaign uses that to choose between
     * building the views and rebinding the AdChoice.
     */
    public View contentView;
    public MBMediaView mediaView;
    public MBAdChoice adChoice;
    public FrameLayout mediaContainer;
    public FrameLayout adChoiceContainer;
    public ImageView iconView;
    public TextView titleView;
    public TextView descView;
    public TextView ctaView;

    /**
     * For campaigns loaded through a plain handler.
     */
    public MtgPushNotificationView(Context context, AdEventHandler eventHandler, NotificationStyle style, MideVexProto.MtgMediaViewParams mediaViewParams, MBNativeHandler handler) {
        this(context, eventHandler, style, mediaViewParams, handler, null);
    }

    /**
     * For campaigns loaded through a bidding handler.
     */
    public MtgPushNotificationView(Context context, AdEventHandler eventHandler, NotificationStyle style, MideVexProto.MtgMediaViewParams mediaViewParams, MBBidNativeHandler handler) {
        this(context, eventHandler, style, mediaViewParams, null, handler);
    }

    private MtgPushNotificationView(Context context, AdEventHandler eventHandler, NotificationStyle style, MideVexProto.MtgMediaViewParams mediaViewParams, MBNativeHandler nativeHandler, MBBidNativeHandler bidNativeHandler) {
        super(context);
        this.eventHandler = eventHandler;
        this.style = style;
        this.mediaViewParams = mediaViewParams;
        this.nativeHandler = nativeHandler;
        this.bidNativeHandler = bidNativeHandler;
    }

    public void initView(Context context) {
        // The layout is inflated against this view for its params but not attached, then added
        // with explicit match-parent width and wrap-content height.
        addView(contentView = LayoutInflater.from(context).inflate(R.layout.midevex_notification_ad_view, this, false),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // initLayout must run first: the media and AdChoice containers it finds receive the views
        // added next.
        initLayout();
        this.mediaView = new MBMediaView(context);
        addMediaViewDefault(this.mediaView);
        this.adChoice = new MBAdChoice(context);
        addAdChoice(this.adChoice);
        // bindAdChoice comes last because it reads the AdChoice's layout params, which exist only
        // once the view has been added to its container.
        bindAdChoice();
    }

    public void initLayout() {
        iconView = contentView.findViewById(R.id.notification_ad_icon);
        titleView = contentView.findViewById(R.id.notification_ad_title);
        descView = contentView.findViewById(R.id.notification_ad_desc);
        ctaView = contentView.findViewById(R.id.notification_ad_cta);
        mediaContainer = contentView.findViewById(R.id.notification_ad_media);
        adChoiceContainer = contentView.findViewById(R.id.notification_ad_adchoice);
        // The media view is still created and added in the small style, but its container is
        // hidden.
        mediaContainer.setVisibility(style == NotificationStyle.NOTIFICATION_BIG ? VISIBLE : GONE);
    }

    public void addMediaView(View view, FrameLayout.LayoutParams layoutParams) {
        mediaContainer.addView(view, layoutParams);
    }

    public void addMediaViewDefault(View view) {
        addMediaView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void addAdChoice(View view) {
        adChoiceContainer.addView(view);
    }

    /** The campaign's AdChoice size replaces the layout's only when both are given. */
    public void bindAdChoice() {
        // For a width of 30 and a height of 0, the AdChoice keeps the params it got when it was
        // added to its container.
        if (campaign.getAdchoiceSizeWidth() != 0 && campaign.getAdchoiceSizeHeight() != 0) {
            ViewGroup.LayoutParams layoutParams = adChoice.getLayoutParams();
            layoutParams.width = campaign.getAdchoiceSizeWidth();
            layoutParams.height = campaign.getAdchoiceSizeHeight();
            adChoice.setLayoutParams(layoutParams);
        }
        // The campaign is handed over after sizing, on both the first bind and later ones.
        adChoice.setCampaign(campaign);
    }

    @Override
    public void bindCampaign(Context context, Campaign campaign) {
        this.campaign = campaign;
        if (contentView == null) {
            // initView reads this.campaign, which is why it is assigned above.
            initView(context);
        } else {
            // The views from an earlier bind are kept; only the AdChoice needs the new campaign's
            // size and data.
            bindAdChoice();
        }
        titleView.setText(campaign.getAppName());
        descView.setText(campaign.getAppDesc());
        ctaView.setText(campaign.getAdCall());
        Glide.with(context).load(campaign.getIconUrl()).into(iconView);
        mediaView.setNativeAd(campaign);
        // The media settings are reapplied from the params on every bind, after the campaign is
        // set on the view.
        mediaView.setIsAllowFullScreen(mediaViewParams.allowFullScreen);
        mediaView.setAllowLoopPlay(mediaViewParams.allowLoopPlay);
        mediaView.setAllowVideoRefresh(mediaViewParams.allowVideoRefresh);
        mediaView.setAllowScreenChange(mediaViewParams.allowScreenChange);
        mediaView.setProgressVisibility(mediaViewParams.progressVisibility);
        mediaView.setSoundIndicatorVisibility(mediaViewParams.soundIndicatorVisibility);
        mediaView.setVideoSoundOnOff(mediaViewParams.videoSoundOnOff);
        mediaView.setFullScreenViewBackgroundColor((int) mediaViewParams.fullScreenViewBackgroundColor);
        // The media, icon, title, description and call-to-action views respond to clicks; the
        // AdChoice and the surrounding layout are not in the list.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mediaView);
        clickViews.add(iconView);
        clickViews.add(titleView);
        clickViews.add(descView);
        clickViews.add(ctaView);
        // The bidding handler is tried first; if both handlers are null, no views are registered.
        if (bidNativeHandler != null) {
            bidNativeHandler.registerView(this, clickViews, campaign);
        } else if (nativeHandler != null) {
            nativeHandler.registerView(this, clickViews, campaign);
        }
    }

    @Override
    public void recycle() {
        // Removing every child and clearing contentView makes the next bindCampaign inflate a
        // fresh layout and new media and AdChoice views.
        removeAllViews();
        contentView = null;
        campaign = null;
    }
}
