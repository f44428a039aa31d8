/*
 * Unlike a lazily built view, this one inflates and attaches its layout in the constructor and
 * decides the style there. bind then fills in one ad's text, icon and, in the big style, its
 * image. Showing and tapping are reported through the event handler until recycle detaches the
 * click listener and clears the media.
 */
package com.zenralix.midevex.umeng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrarel.server.ctshost.R;
import com.umeng.union.UMNativeAD;

import ads.core.Ads;
import ads.core2.AdEventHandler;
import ads.notification.NotificationStyle;

/**
 * A UMeng native ad laid out as a notification: icon, title and content, and the ad's image in the
 * big style. Being shown (attached) and a tap are the ad's show and click.
 */
public class UMengNotificationAdView extends FrameLayout implements View.OnClickListener {
    public final Ads ad;
    public final AdEventHandler events;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView contentView;
    public final FrameLayout mediaContainer;

    public UMengNotificationAdView(Context context, Ads ad, AdEventHandler events, NotificationStyle style) {
        super(context);
        this.ad = ad;
        this.events = events;
        // Inflated straight into this view, so the views exist before any bind.
        View view = LayoutInflater.from(context).inflate(R.layout.midevex_notification_ad_view, this, true);
        iconView = view.findViewById(R.id.notification_ad_icon);
        titleView = view.findViewById(R.id.notification_ad_title);
        contentView = view.findViewById(R.id.notification_ad_desc);
        mediaContainer = view.findViewById(R.id.notification_ad_media);
        // This visibility later doubles as the style check in bind.
        mediaContainer.setVisibility(style == NotificationStyle.NOTIFICATION_BIG ? VISIBLE : GONE);
        // The layout's call-to-action view is hidden, because nothing in this view fills it.
        view.findViewById(R.id.notification_ad_cta).setVisibility(GONE);
        // Taps anywhere in the view that no child handles itself reach onClick.
        setOnClickListener(this);
    }

    public void bind(UMNativeAD nativeAd) {
        titleView.setText(nativeAd.getTitle());
        contentView.setText(nativeAd.getContent());
        Glide.with(getContext()).load(nativeAd.getIconUrl()).into(iconView);
        // Each bind in the big style adds a new image view to the container, which recycle empties
        // again.
        if (mediaContainer.getVisibility() == VISIBLE) {
            ImageView imageView = new ImageView(getContext());
            // CENTER_CROP fills the whole container and crops whatever does not fit.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaContainer.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(nativeAd.getImageUrl()).into(imageView);
        }
    }

    public void recycle() {
        // After recycle, taps no longer report interactions.
        setOnClickListener(null);
        mediaContainer.removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This fires on every attach, so a view that is detached and attached again reports two
        // shows.
        events.fireShow();
    }

    @Override
    public void onClick(View v) {
        events.fireInteraction();
    }
}
