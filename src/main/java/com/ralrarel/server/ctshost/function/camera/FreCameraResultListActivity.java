/*
 * Shows the scanned network devices in two lists, with a banner ad at the top.
 * CameraResultLauncher puts a source string and a FreCameraResultBean list into the Intent.
 * initBundle reads the source, initView attaches the two adapters and the view model to the
 * binding, and loadData hands the device list to the view model's parseData. The view model's
 * waring and other LiveData then feed mWaringAdapter and mDevicesAdapter. The banner ad is cached
 * in expressAdsCache, and closeAdView clears it on replacement, dislike, dismissal and destroy.
 */
package com.ralrarel.server.ctshost.function.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.databinding.FreActivityCameraResultListBinding;

import java.util.ArrayList;
import java.util.List;

import ad.wrapper.PageAdManager;

import lib.app.core.main.ui.ActivitySetup;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.ViewAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.sdk.util.DisplayUtils;
import shared.sdk.stats.AnalyticsTracker;

public final class FreCameraResultListActivity extends FreBaseActivity<FreCameraResultViewModel, FreActivityCameraResultListBinding> {

    public static final CameraResultLauncher Companion = new CameraResultLauncher(null);
    /**
     * Key for the device list. CameraResultLauncher writes the same value as a literal, so the two
     * must match.
     */
    private static final String KEY_DATA = "data";

    private static final String KEY_SOURCE = "source";
    private final FreCameraResultListAdapter mWaringAdapter = new FreCameraResultListAdapter();
    private final FreCameraResultListAdapter mDevicesAdapter = new FreCameraResultListAdapter();

    private String mSource = "";
    /**
     * The banner currently shown. It is null when no banner is loaded and after closeAdView.
     */
    private ViewAds expressAdsCache;

    /**
     * Removes the banner view, recycles the cached ad and drops the reference. When no ad is
     * cached, it only empties the container.
     */
    final void closeAdView() {
        getBinding().bannerAdLayout.removeAllViews();
        Ads ads = this.expressAdsCache;
        if (ads != null) {
            ads.recycle();
        }
        this.expressAdsCache = null;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_camera_result_list;
    }

    @Override
    public Class<FreCameraResultViewModel> getViewModelClass() {
        return FreCameraResultViewModel.class;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void initBundle(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "bundle");
        super.initBundle(savedInstanceState);
        // A missing source falls back to an empty string, so mSource is never null.
        Object source = savedInstanceState.get(KEY_SOURCE);
        if (source == null) {
            source = "";
        }
        mSource = source.toString();
    }

    public final void initListener() {
        getBinding().titleBar.setOnBackCallBack(new BackCallback());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        getViewModel().getWaringData().observe(this, (Observer<List<FreCameraResultBean>>) it -> mWaringAdapter.setNewData(it));
        getViewModel().getOtherData().observe(this, (Observer<List<FreCameraResultBean>>) it -> mDevicesAdapter.setNewData(it));
    }

    @Override
    public void initView() {
        ActivitySetup.apply(this);
        getBinding().setVm(getViewModel());
        getBinding().recyclerViewWaring.setAdapter(mWaringAdapter);
        getBinding().recyclerViewDevices.setAdapter(mDevicesAdapter);
        initListener();
        AnalyticsTracker.trackEvent("event_devices_list_show");
    }

    @Override
    public void loadData() {
        super.loadData();
        Intent intent = getIntent();
        // An absent extra becomes an empty list, so parseData always receives a non-null list.
        ArrayList devices = intent.getParcelableArrayListExtra(KEY_DATA);
        FreCameraResultViewModel viewModel = getViewModel();
        if (devices == null) {
            devices = new ArrayList();
        }
        viewModel.parseData(this, devices);
        loadTopBanner();
    }

    private void loadTopBanner() {
        AdsLoader<ViewAds> loader;


        // A banner is requested only if all three conditions hold: the activity is alive, the
        // network_devices_banner page ad is enabled, and a loader exists.
        if (DisplayUtils.isActivityAlive(this) && PageAdManager.instance.isPageAdEnabled("network_devices_banner") && (loader = AdsSdk.getManager().getVideoLoader("network_devices_banner")) != null) {
            // Sizes the ad to the screen width.
            loader.setScreenSize(DisplayUtils.getScreenWidth(this), -1);
            loader.putExtra(AdsExtensions.DISLIKE_DIALOG, new AdsExtensions.ExtensionHost() {

                @Override
                public void dispatchEvent(String eventName) {
                    // Any dislike event removes the banner, whatever its name.
                    closeAdView();
                }

                @Override
                public FragmentActivity getActivity() {
                    return FreCameraResultListActivity.this;
                }
            });
            loader.setLoadCallback(new AdsLoadCallback<ViewAds>() {

                @Override
                public void onLoadSuccess(AdsHandle<ViewAds> adsHandle) {
                    Intrinsics.checkNotNullParameter(adsHandle, "ads");
                    // If the activity died while the ad was loading, the handle is released.
                    // Otherwise the old banner is cleared first, so only one ad is cached and
                    // displayed.
                    if (DisplayUtils.isActivityAlive(FreCameraResultListActivity.this)) {
                        closeAdView();
                        expressAdsCache = adsHandle.get();
                        Ads ads = expressAdsCache;
                        if (ads != null) {
                            // This listener closes the banner when the ad is dismissed.
                            ads.registerCallback(new AdDismissListener(FreCameraResultListActivity.this));
                        }


                        LinearLayout linearLayout = getBinding().bannerAdLayout;
                        ViewAds banner = expressAdsCache;
                        linearLayout.addView(banner == null ? null : banner.getAdsView());
                    } else {
                        adsHandle.release();
                    }
                }

                @Override
                public void onLoadFailure() {

                }


            });
            loader.load();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the base teardown runs.
        closeAdView();
        super.onDestroy();
        AnalyticsTracker.trackEvent("event_devices_list_close");
    }

    /**
     * Kotlin Function0 handed to the title bar. Invoking it runs back(), which finishes the
     * activity.
     */
    private final class BackCallback extends Lambda implements Function0 {
        BackCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            invokeBack();
            return Unit.INSTANCE;
        }

        private void invokeBack() {
            FreCameraResultListActivity.this.back();
        }
    }

    public static final class CameraResultLauncher {
        public CameraResultLauncher() {
        }

        public CameraResultLauncher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Stores from under KEY_SOURCE, which initBundle reads, and the device list under the data
         * key, which loadData reads.
         */
        public final void start(Context context, ArrayList<FreCameraResultBean> devices, String from) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(devices, "devices");
            Intrinsics.checkNotNullParameter(from, "location");
            Intent intent = new Intent(context, FreCameraResultListActivity.class);
            intent.putExtra(KEY_SOURCE, from);
            intent.putExtra("data", devices);
            context.startActivity(intent);
        }
    }
}
