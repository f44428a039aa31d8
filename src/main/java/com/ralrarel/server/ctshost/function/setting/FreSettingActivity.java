/*
 * Settings screen that links out to policy pages, traffic monitoring, logout, feedback and ad
 * configuration, and shows one native express ad. initView fills the version label, reveals the
 * ad-config row only when the policy preference allows it and wires the click listeners, while
 * loadData starts the ad load. A loaded ad is kept in expressAdsCache and placed in adContainer.
 * closeAdView empties the container and recycles the ad; it runs when the ad is dismissed, when
 * any dislike event arrives and when the activity is destroyed. A tap on the logo shows a device
 * and config summary only while debug logging is on.
 */
package com.ralrarel.server.ctshost.function.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.zenralix.policy.PolicyManager;
import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreActivitySettingBinding;
import com.ralrarel.server.ctshost.function.outside.NewsWebActivity;
import com.ralrarel.server.ctshost.function.traffic.FreTrafficSettingActivity;

import ads.core.Ads;
import ads.core.AdsCallback;
import ads.core.AdsExtensions;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.ViewAds;
import ad.wrapper.PageAdManager;
import app.core.util.ViewDebouncer;
import lib.sdk.util.DisplayUtils;
import shared.sdk.stats.AnalyticsTracker;
import app.signal2.ViewUtils;
import lib.sdk.attribution.data.AttributionInfo;
import lib.sdk.attribution.AttributionUtils;
import util.log.DebugLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreSettingActivity extends FreBaseActivity<FreBaseViewModel, FreActivitySettingBinding> {
    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut that behaves exactly like Companion.launch, analytics event included.
     */
    public static final void launch(Context context) {
        Companion.launch(context);
    }

    /**
     * The ad loaded for this screen, or null when none is loaded or it has been closed;
     * closeAdView owns its release.
     */
    private ViewAds expressAdsCache;

    private final void closeAdView() {
        // Views are removed before the ad is recycled and the field is cleared afterwards, so a
        // second call finds null and only empties the already empty container.
        getBinding().adContainer.removeAllViews();
        Ads expressAdsCache = this.expressAdsCache;
        if (expressAdsCache != null) {
            expressAdsCache.recycle();
        }
        this.expressAdsCache = null;
    }

    private final void initListener() {
        getBinding().tvNetworkMonitor.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            FreTrafficSettingActivity.Companion.launch(FreSettingActivity.this);
        });
        getBinding().tvLogout.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            // checkNotNull throws if the debouncer has no instance; a tap that isClickTooFast
            // rejects returns before the event is tracked, so it neither counts nor opens the
            // logout screen.
            ViewDebouncer instance = ViewDebouncer.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            if (instance.isClickTooFast(v)) {
                return;
            }
            AnalyticsTracker.trackEvent("event_logout_click");
            FreSettingActivity.this.startActivity(new Intent(FreSettingActivity.this, FreLogoutActivity.class));
        });

        getBinding().tvService.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            AnalyticsTracker.trackEvent("event_service_policy_click");
            // Each policy row tracks its own event and opens the web page through openUrl, with a
            // fixed title and a URL taken from a string resource.
            FreSettingActivity.this.openUrl("服务条款", R.string.fre_url_service_policy);

        });

        getBinding().tvPrivacy.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            AnalyticsTracker.trackEvent("event_privacy_policy_click");
            FreSettingActivity.this.openUrl("隐私协议", R.string.fre_url_privacy_policy);

        });

        getBinding().tvAppPermission.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            AnalyticsTracker.trackEvent("event_application_authority_click");
            FreSettingActivity.this.openUrl("应用权限", R.string.fre_url_app_permission);

        });

        getBinding().tvPersonalPhoneInfo.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            AnalyticsTracker.trackEvent("event_individual_information_click");
            FreSettingActivity.this.openUrl("收集个人信息说明", R.string.fre_url_personal_info);

        });

        getBinding().tvThirdPartyService.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            AnalyticsTracker.trackEvent("event_third_party_service_click");
            FreSettingActivity.this.openUrl("第三方服务列表", R.string.fre_url_third_party_service);

        });

        getBinding().tvSuggest.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            AnalyticsTracker.trackEvent("event_setting_feedback_click");
            // Feedback and logout open their activities directly with plain intents, while traffic
            // and ad configuration go through their Companion launchers.
            FreSettingActivity.this.startActivity(new Intent(FreSettingActivity.this, FreSuggestActivity.class));
        });
        getBinding().tvAdConfig.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            AnalyticsTracker.trackEvent("event_ad_config_click");
            FreAdConfigurationActivity.Companion.launch(FreSettingActivity.this);
        });
    }

    private final boolean isShowRecommend() {
        // Reads the flag from the policy preference group page_default, falling back to true when
        // no value is set; initView uses it to decide whether the ad-config row is visible.
        return PolicyManager.get().getPreference("page_default").getBoolean("is_show_allow_recommend_switch", true);
    }

    private final void loadNativeAd() {
        // Nothing is requested unless the page-ad switch for the setting_native_express slot is
        // on; a null loader for that slot also ends the attempt silently.
        if (PageAdManager.instance.isPageAdEnabled("setting_native_express")) {
            AdsLoader<ViewAds> expressLoader = AdsSdk.getManager().getVideoLoader("setting_native_express");
            if (expressLoader != null) {
                // Width is the screen width less 20 dp, and -1 is passed for the height. Example:
                // a 1080-pixel-wide screen at density 3 gives 1080 - 60 = 1020 pixels, if dp2px
                // scales by density.
                expressLoader.setScreenSize(DisplayUtils.getScreenWidth(getApplicationContext()) - DisplayUtils.dp2px(this, 20), -1);
                // Any event from the dislike dialog closes the ad, whatever the event string is.
                expressLoader.putExtra(AdsExtensions.DISLIKE_DIALOG, new AdsExtensions.ExtensionHost() {
                    @Override
                    public void dispatchEvent(String event) {
                        closeAdView();
                    }

                    @Override
                    public FragmentActivity getActivity() {
                        return FreSettingActivity.this;
                    }
                });
                expressLoader.setLoadCallback(new AdsLoadCallback<ViewAds>() {
                    @Override
                    public void onLoadFailure() {
                    }

                    @Override
                    public void onLoadSuccess(AdsHandle<ViewAds> handle) {
                        Intrinsics.checkNotNullParameter(handle, "ads");
                        // If the activity has died while loading, the handle is released instead
                        // of cached, so no ad view is attached to a finished screen and nothing is
                        // left for closeAdView.
                        if (!DisplayUtils.isActivityAlive(FreSettingActivity.this)) {
                            handle.release();
                            return;
                        }
                        // The ad is cached before showAd, so later dismiss or destroy calls can
                        // recycle it even when showAd refuses an expired one.
                        FreSettingActivity.this.expressAdsCache = handle.get();
                        FreSettingActivity freSettingActivity = FreSettingActivity.this;
                        freSettingActivity.showAd(freSettingActivity.expressAdsCache);
                    }
                });
                expressLoader.load();
            }
        }
    }

    private final void openUrl(String title, int pageUrlAttachItemId) {
        // Resolves the resource to the URL string here, so NewsWebActivity receives the literal
        // address along with the given title.
        NewsWebActivity.launchAct(FreSettingActivity.this, title, getResources().getString(pageUrlAttachItemId));
    }

    private final boolean showAd(ViewAds ad) {
        // Null or expired ads are refused with false and leave the container as it was.
        if ((ad == null || ad.isExpired())) {
            return false;
        }
        ad.registerCallback(new AdsCallback() {
            @Override
            public void onAdDismiss(Ads ads) {
                Intrinsics.checkNotNullParameter(ads, "ads");
                // Dismissal goes through closeAdView, which clears both the container and the
                // cache.
                closeAdView();
            }

            @Override
            public void onAdInteraction(Ads ads) {
                Intrinsics.checkNotNullParameter(ads, "ads");
            }

            @Override
            public void onAdShow(Ads ads) {
                Intrinsics.checkNotNullParameter(ads, "ads");
            }
        });
        // Clearing first keeps at most one ad view in the container when a new ad arrives.
        getBinding().adContainer.removeAllViews();
        getBinding().adContainer.addView(ad.getAdsView());
        return true;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initView() {
        getBinding().tvVersionName.setText("版本号：1.0.220116.1626");
        // tvAdConfig and vAdConfig are only ever shown here, never hidden, so when the flag is off
        // they keep the visibility set in the layout.
        if (isShowRecommend()) {
            TextView textView = getBinding().tvAdConfig;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAdConfig");
            ViewUtils.show(textView);
            View view = getBinding().vAdConfig;
            Intrinsics.checkNotNullExpressionValue(view, "binding.vAdConfig");
            ViewUtils.show(view);
        }
        initListener();
        // The logo listener always calls printBasicDeviceInfo, which itself checks whether debug
        // logging is on.
        getBinding().ivLogo.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(FreSettingActivity.this, "this$0");
            FreSettingActivity.this.printBasicDeviceInfo(FreSettingActivity.this);
        });
        AnalyticsTracker.trackEvent("event_setting_page_show");
    }

    @Override
    public void loadData() {
        // Only the ad load happens here; every row and listener is set up in initView.
        loadNativeAd();
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_setting;
    }

    @Override
    public Class<FreBaseViewModel> getViewModelClass() {
        return FreBaseViewModel.class;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then closeAdView removes and recycles any cached ad so it
        // does not outlive the screen.
        super.onDestroy();
        closeAdView();
    }

    /**
     * Does nothing unless DebugLog is enabled. Otherwise it builds "name:value" lines, shows
     * them in a dialog and logs the device id.
     */
    public final void printBasicDeviceInfo(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (DebugLog.INSTANCE.getState()) {
            // Most entries are appended as name, colon, value and newline; the policy and
            // attribution values are read fresh on each tap.
            StringBuffer ss = new StringBuffer();
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(dm, "ctx.resources.displayMetrics");
            ss.append("ScreenWidth");
            ss.append(':');
            ss.append(dm.widthPixels);
            ss.append("\n");
            ss.append("ScreenHeight");
            ss.append(':');
            ss.append(dm.heightPixels);
            ss.append("\n");
            ss.append("ScreenDensity");
            ss.append(':');
            ss.append(dm.density);
            ss.append("\n");
            ss.append("DensityDPI");
            ss.append(':');
            ss.append(dm.densityDpi);
            ss.append("\n");
            ss.append("VersionName");
            ss.append(':');
            ss.append("1.0.220116.1626");
            ss.append("\n");
            ss.append("VersionCode");
            ss.append(':');
            ss.append(4);
            ss.append("\n");
            ss.append("Channel");
            ss.append(':');
            ss.append(App.Companion.getChannel());
            ss.append("\n");
            ss.append("GoogleADID");
            ss.append(':');
            ss.append(DisplayUtils.getDeviceId(ctx));
            ss.append("\n");
            ss.append("UserDimen");
            ss.append(':');
            ss.append(DisplayUtils.getUserDimen(ctx));
            ss.append("\n");
            ss.append("AndroidID");
            ss.append(':');
            ss.append(DisplayUtils.getDeviceId(ctx));
            ss.append("\n");
            ss.append("Build.MANUFACTURER");
            ss.append(':');
            ss.append(Build.MANUFACTURER);
            ss.append("\n");
            ss.append("Build.MODEL");
            ss.append(':');
            ss.append(Build.MODEL);
            ss.append("\n");
            ss.append("Build.PRODUCT");
            ss.append(':');
            ss.append(Build.PRODUCT);
            ss.append("\n");
            ss.append("Build.VERSION.RELEASE");
            ss.append(':');
            ss.append(Build.VERSION.RELEASE);
            ss.append("\n");
            ss.append("Build.VERSION.SDK_INT");
            ss.append(':');
            ss.append(Build.VERSION.SDK_INT);
            ss.append("\n");
            ss.append("policy version code");
            ss.append(':');
            ss.append(PolicyManager.get().getVersion());
            ss.append("\n");
            ss.append("AdPolicy Version Code");
            ss.append(AdsSdk.getManager().getLoadCount());
            ss.append("\n");
            ss.append("Re:");
            ss.append(PolicyManager.get().getPreference("page_default").getBoolean("key_is_verify", true));
            ss.append("\n");
            ss.append("pause_lazarus");
            ss.append(':');
            ss.append(PolicyManager.get().getPreference("page_default").getBoolean("key_pause_lazarus", true));
            ss.append("\n");
            AttributionInfo media = AttributionUtils.getAttribution(ctx);
            // With attribution data, the source, ad site and campaign id each get a line; without
            // it, only the source line is written, with the text null.
            if (media != null) {
                ss.append("Attribution media source");
                ss.append(":");
                ss.append(media.source);
                ss.append("\n");

                ss.append("Attribution media adSiteId");
                ss.append(":");
                ss.append(media.adSiteId);
                ss.append("\n");

                ss.append("Attribution media adCampaignId");
                ss.append(":");
                ss.append(media.adCampaignId);
                ss.append("\n");

            } else {
                ss.append("Attribution media source");
                ss.append(":");
                ss.append("null");
                ss.append("\n");
            }

            // The dialog is built on ctx, which the logo click passes as this activity, and the
            // device id is also written to the debug log.
            new AlertDialog.Builder(ctx).setMessage(ss).show();
            DebugLog.log(Intrinsics.stringPlus("androidId:", DisplayUtils.getDeviceId(ctx)));
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The analytics event is tracked before the activity starts, so every launch through
            // this method is counted, including calls through the static
            // FreSettingActivity.launch.
            AnalyticsTracker.trackEvent("event_setting_click");
            context.startActivity(new Intent(context, FreSettingActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
