/*
 * Native express ad view: it inflates its own layout, places an MBMediaView sized to the express
 * size when that size is positive, and adds the ad-choice badge. After each campaign binding it
 * wires a close button that dispatches a dislike event to an optional host callback. The two
 * constructors differ only in taking a plain handler or a bid handler.
 */
package com.zenralix.midevex.mtg;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralrarel.server.ctshost.R;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.widget.MBAdChoice;

import ads.core.AdsExtensions;
import ads.core2.AdEventHandler;
import ads.notification.NotificationStyle;

public class MtgNativeExpressAdView extends MtgPushNotificationView {
    public final Size expressSize;
    public ImageView closeButton;
    public AdsExtensions.ExtensionHost dislikeCallback;

    public MtgNativeExpressAdView(Context context, AdEventHandler parent, NotificationStyle style, MideVexProto.MtgMediaViewParams mediaViewParams, MBNativeHandler handler, Size expressSize) {
        super(context, parent, style, mediaViewParams, handler);
        this.expressSize = expressSize;
    }

    public MtgNativeExpressAdView(Context context, AdEventHandler parent, NotificationStyle style, MideVexProto.MtgMediaViewParams mediaViewParams, MBBidNativeHandler handler, Size expressSize) {
        super(context, parent, style, mediaViewParams, handler);
        this.expressSize = expressSize;
    }

    @Override
    public void initView(Context context) {
        // The layout is inflated without attaching it to this view and is then added with
        // wrap-content params.
        addView(contentView = LayoutInflater.from(context).inflate(R.layout.midevex_native_express_ad_view_mtg, this, false),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initLayout();
        this.mediaView = new MBMediaView(context);
        // The express size is used only when both dimensions are positive; for example, 640 by 360
        // gives a fixed 640 by 360 media view, while a null or zero size falls back to the default
        // placement.
        if (this.expressSize != null && this.expressSize.getWidth() > 0 && this.expressSize.getHeight() > 0) {
            // The initial width and height are overwritten by the express size below.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = this.expressSize.getWidth();
            layoutParams.height = this.expressSize.getHeight();
            addMediaView(this.mediaView, layoutParams);
        } else {
            addMediaViewDefault(this.mediaView);
        }
        this.adChoice = new MBAdChoice(context);
        addAdChoice(this.adChoice);
        bindAdChoice();
    }

    @Override
    public void bindCampaign(Context context, Campaign campaign) {
        super.bindCampaign(context, campaign);
        // The close button is wired after the parent binding, so every bind reattaches its click
        // listener.
        bindCloseButton();
    }

    public final void bindCloseButton() {
        // The button is found by id inside the inflated express layout.
        closeButton = findViewById(R.id.midevex_native_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a click on the close button does nothing.
                if (dislikeCallback != null) {
                    dislikeCallback.dispatchEvent("mtg native express");
                }
            }
        });
    }

    public void setDislikeCallBack(AdsExtensions.ExtensionHost callback) {
        this.dislikeCallback = callback;
    }
}
