/*
 * A popup that inflates an expanded and a collapsed layout, which toggle into each other on click,
 * and supplies a different transition for each direction. It also places the collapsed-state ad by
 * adjusting the top margin from the ad type and the screen's height-to-width ratio.
 */
package com.ralrarel.server.ctshost.function.outside;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.transition.ChangeBounds;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import com.ralrarel.server.ctshost.App;

import com.ralrarel.server.ctshost.R;
import lib.hybrid.popup.HybridPopup;
import ads.core.Ads.AdsProvider;
import ads.core.Ads.AdsType;
import lib.sdk.util.DisplayUtils;

/**
 * 新闻插屏
 */
public class FreNewsPopup extends HybridPopup {

    /**
     * Kept so the click listeners can be attached after both layouts are inflated.
     */
    private View expandView;
    private View collapseView;

    public FreNewsPopup(Context context) {
        super(context);
    }

    @Override
    public Transition getCollapseTransition() {
        // Collapsing fades views as well as moving bounds, while expanding only animates bounds.
        return new AutoTransition();
    }

    @Override
    public Transition getExpandTransition() {
        return new ChangeBounds();
    }

    @Override
    public ExpandCollapseViews onCreateView(ViewGroup root) {
        ExpandCollapseViews views = new ExpandCollapseViews();
        // Inflated with attachToRoot false: the root only supplies layout params, and both views
        // are handed back unattached inside ExpandCollapseViews.
        views.expandedView = expandView = LayoutInflater.from(getContext())
                .inflate(R.layout.fre_news_popup_expansion, root, false);
        views.collapsedView = collapseView = LayoutInflater.from(getContext())
                .inflate(R.layout.fre_news_popup_collapse, root, false);

        expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });

        collapseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand();
            }
        });

        return views;
    }

    @Override
    public FrameLayout.LayoutParams onGetCollapsedAdsPosition(@NonNull AdsType adsType,
            @NonNull AdsProvider provider, @NonNull String placement) {
        Context context = App.Companion.getInstance();
        FrameLayout.LayoutParams params = super.onGetCollapsedAdsPosition(adsType, provider, placement);
        // The default margin is 2.5 units, used for any ad type the branches below don't override.
        params.topMargin = (int) (DisplayUtils.getUnitSize(context) * 2.5f);

        //屏幕比例，模板广告据此调整位置
        float ratio = (float) DisplayUtils.getScreenHeight(context) / DisplayUtils.getScreenWidth(context);

        // Video ad types get 3.5 units. The exact-ratio express case is tested before the ≥ 1.8
        // case, which would otherwise also catch it. For example, a 2400x1080 screen gives a ratio
        // of about 2.22, so an express ad gets one unit. A ratio below 1.8 keeps 2.5.
        if (adsType != null) {
            if (adsType == AdsType.REWARD_VIDEO || adsType == AdsType.FULLSCREEN_VIDEO) {
                params.topMargin = (int) (DisplayUtils.getUnitSize(context) * 3.5f);
            } else if (adsType == AdsType.EXT_INTERSTITIAL_EXPRESS && ratio == 1.9222223f) {
                params.topMargin = (int) (DisplayUtils.getUnitSize(context) * 1.5f);
            } else if (adsType == AdsType.EXT_INTERSTITIAL_EXPRESS && ratio >= 1.8f) {
                params.topMargin = DisplayUtils.getUnitSize(context);
            }
        }
        return params;
    }
}
