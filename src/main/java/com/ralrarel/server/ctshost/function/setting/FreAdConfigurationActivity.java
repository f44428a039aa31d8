/*
 * Settings screen with a single switch that turns recommended ads on or off. The switch starts
 * from the stored preference. Each tap flips its selected state, records an analytics event,
 * writes the new value back under the same preference key and passes the matching flag to the ads
 * manager's setDebug.
 */
package com.ralrarel.server.ctshost.function.setting;

import android.content.Context;
import android.content.Intent;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreActivityAdConfigurationBinding;

import ads.core.AdsManager;
import ads.core.AdsSdk;
import app.core.util.PreferenceStore;
import shared.sdk.stats.AnalyticsTracker;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreAdConfigurationActivity extends FreBaseActivity<FreBaseViewModel, FreActivityAdConfigurationBinding> {
    public static final Companion Companion = new Companion(null);

    /**
     * Read once when the activity is constructed, defaulting to true when no value is stored; taps
     * later change the preference and the switch but not this field.
     */
    private boolean isOpenAdSetting = PreferenceStore.Companion.getBoolean("is_show_allow_recommend_switch", true);

    private final void closeAd() {
        AnalyticsTracker.trackEventWithParam("event_ad_config_switch_click", "status", "off");
        PreferenceStore.Companion.putBoolean("is_show_allow_recommend_switch", false);
        AdsManager manager = AdsSdk.getManager();
        if (manager != null) {
            // Turning the switch off sets the debug flag to true, and openAd sets it back to
            // false; a null manager skips this step while the preference is still written.
            manager.setDebug(true);
        }
    }

    private final void initListener() {
        getBinding().ivSwitch.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreAdConfigurationActivity.this, "this$0");
            // The view's selected state, not isOpenAdSetting, holds the current value: selected
            // means on, so a tap on a selected switch turns it off.
            boolean oldSelect = v.isSelected();
            if (oldSelect) {
                FreAdConfigurationActivity.this.closeAd();
            } else {
                FreAdConfigurationActivity.this.openAd();
            }
            v.setSelected(!oldSelect);
        });
    }

    private final void openAd() {
        AnalyticsTracker.trackEventWithParam("event_ad_config_switch_click", "status", "on");
        PreferenceStore.Companion.putBoolean("is_show_allow_recommend_switch", true);
        AdsManager manager = AdsSdk.getManager();
        if (manager != null) {
            manager.setDebug(false);
        }
    }

    @Override
    public void initView() {
        AnalyticsTracker.trackEvent("event_ad_config_page_show");
        // Seeds the switch from the stored value so the first tap flips it the right way.
        getBinding().ivSwitch.setSelected(this.isOpenAdSetting);
        initListener();
    }

    public final boolean isOpenAdSetting() {
        return this.isOpenAdSetting;
    }

    public final void setOpenAdSetting(boolean isOpenAdSetting) {
        this.isOpenAdSetting = isOpenAdSetting;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_ad_configuration;
    }

    @Override
    public Class<FreBaseViewModel> getViewModelClass() {
        return FreBaseViewModel.class;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public final void launch(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "context");
            ctx.startActivity(new Intent(ctx, FreAdConfigurationActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
