/*
 * Shows cellular or Wi-Fi signal details in a ViewPager2, picked by the int extra "netType" (1
 * means cellular, any other value means Wi-Fi). The Companion entry points check permissions in a
 * fixed order before launching: phone state first, then that location services are on, then fine
 * location, and only then start the activity. In initView the activity reads netType, binds the
 * SignalViewModel and observes its LiveData. Each emission rebuilds the pager adapter, and each
 * SignalReader update time reloads SIM info, which in turn rebuilds the pages. A native ad is
 * loaded last.
 */
package com.ralrarel.server.ctshost.function.signal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.databinding.FreSignalActivityBinding;
import com.ralrarel.server.ctshost.dialog.FreBaseRequirePermissionDialog;
import com.ralrarel.server.ctshost.dialog.FreDeviceInfoPermissionDialog;
import com.ralrarel.server.ctshost.dialog.FreLocationPermissionDialog;
import com.ralrarel.server.ctshost.function.ads.AdNativeLifecycleLoader;
import com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel;

import java.util.ArrayList;

import kotlin.Unit;

import shared.sdk.stats.AnalyticsTracker;
import ad.wrapper.AdScene;
import ad.wrapper.ViewAdCallback;
import app.signal.ui2.SignalInfoState;
import app.signal2.LocationPermissionHelper;
import app.signal2.PermissionUtils;
import app.signal2.SignalReader;
import app.signal2.ViewUtils;

public final class FreSignalActivity extends FreBaseTaskRunActivity<SignalViewModel, FreSignalActivityBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Stays 1 (cellular) when the launching intent carries no "netType" extra.
     */
    private int netType = 1;

    public static final void start(Context context, int netType) {
        Companion.start(context, netType);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context, int netType) {
            Intent intent = new Intent(context, FreSignalActivity.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // because such a context has no task of its own to join.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("netType", netType);
            context.startActivity(intent);
        }

        public final void startAfterLocationCheck(FragmentActivity context, int netType) {
            LocationPermissionHelper locationPermissionHelper = LocationPermissionHelper.INSTANCE;
            // With location services off, this only opens the settings screen and returns without
            // starting the page, so the caller must call again after the user turns them on.
            if (!locationPermissionHelper.isLocationServiceEnabled(context)) {
                locationPermissionHelper.openLocationSettings(context);
                return;
            }
            boolean hasFineLocationPermission = locationPermissionHelper.hasFineLocationPermission(context);
            // Without fine location, the page starts only from the dialog's success callback. Both
            // branches test the same cached boolean, so at most one start happens per call.
            if (!hasFineLocationPermission) {
                final FreBaseRequirePermissionDialog dialog = FreLocationPermissionDialog.Companion.findOrCreateByActivity(context);
                dialog.bindSuccessCallback(it -> {
                    start(context, netType);
                    return Unit.INSTANCE;
                });
                dialog.autoShow(context, "signal");
            }
            if (hasFineLocationPermission) {
                start(context, netType);
            }
        }

        public final void checkDevicePermission(Context context, int netType) {
            // A plain Context cannot host the permission dialogs, so it skips every check, the
            // location ones included, and starts the page directly.
            if (!(context instanceof FragmentActivity)) {
                start(context, netType);
            } else if (!PermissionUtils.INSTANCE.hasPhoneStatePermission(context)) {
                final FreDeviceInfoPermissionDialog.DeviceInfoDialogFactory deviceInfoDialogFactory = FreDeviceInfoPermissionDialog.Companion;
                final FragmentActivity fragmentActivity = (FragmentActivity) context;
                FreBaseRequirePermissionDialog dialog = FreDeviceInfoPermissionDialog.DeviceInfoDialogFactory.findOrCreateByActivity$default(deviceInfoDialogFactory, fragmentActivity, null, 2, null);
                // Once phone state is granted, the flow continues to the location checks rather
                // than starting the page straight away.
                dialog.bindSuccessCallback(it -> {
                    startAfterLocationCheck((FragmentActivity) context, netType);
                    return Unit.INSTANCE;
                });
                dialog.autoShow(fragmentActivity, "signal");
            } else {
                startAfterLocationCheck((FragmentActivity) context, netType);
            }
        }
    }

    private final void loadNativeAd() {
        ViewAdCallback viewAdCallback = new ViewAdCallback(getBinding().flAdsContainer, false, 2, null);
        // The width supplier reads the screen width only when the loader calls it. The loader is
        // added as a lifecycle observer before startLoad, so it follows this activity's lifecycle
        // from the first load.
        AdNativeLifecycleLoader adNativeLifecycleLoader = new AdNativeLifecycleLoader("single_info_native_express", this, viewAdCallback, () -> ViewUtils.helper.getScreenWidth(this), false, 16, null);
        getLifecycle().addObserver(adNativeLifecycleLoader);
        adNativeLifecycleLoader.startLoad();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public AdScene getMAdsPage() {
        return AdScene.NULL;
    }

    @Override
    public FreBaseTaskRunActivity.RunnableInfo getTaskFinishRunnableInfo(Context context) {
        // Nothing has to run when the task finishes.
        return new FreBaseTaskRunActivity.RunnableInfo(() -> {
        }, 0L, "");
    }

    @Override
    public void initView() {
        SignalReader signalReader = SignalReader.INSTANCE;
        // Refreshed with the application instance before the view model reads any SIM data.
        signalReader.refresh(App.Companion.getInstance());
        Intent intent = getIntent();
        if (intent != null) {
            this.netType = intent.getIntExtra("netType", 1);
        }
        getViewModel().setNetType(this.netType);
        if (this.netType == 1) {
            // Both page types log the same event and differ only in the "type" parameter.
            AnalyticsTracker.trackWithParam("event_signal_info_page_show", "type", "cellular");
        } else {
            AnalyticsTracker.trackWithParam("event_signal_info_page_show", "type", "wifi");
        }
        getBinding().setLifecycleOwner(this);
        getBinding().setState(getViewModel());
        getBinding().freViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Forwards every page selection to the view model.
                getViewModel().pageChanged(position);
            }
        });
        // Any value posted to liveFinishPage closes the page; the value itself is ignored.
        getViewModel().getLiveFinishPage().observe(this, it -> onFinishPage(this, it));
        if (this.netType == 1) {
            getViewModel().getLiveSignalInfo().observe(this, it -> onSimInfoChanged(this, it));
            // Chain of updates: a new update time leads to loadSimInfo, which posts to
            // liveSignalInfo, which calls onSimInfoChanged and rebuilds both SIM pages.
            signalReader.getLiveUpdateTime().observe(this, it -> onUpdateTimeChanged(this, it));
            getViewModel().loadSimInfo();
        } else {
            // Set before the Wi-Fi observer is attached so the bound layout switches to its Wi-Fi
            // form.
            getViewModel().isWifiPage().setValue(Boolean.TRUE);
            getViewModel().getLiveSignalInfoStateWifi().observe(this, it -> onWifiInfoChanged(this, it));
            getViewModel().loadWifi();
        }
        loadNativeAd();
    }

    private static void onFinishPage(FreSignalActivity activity, Long it) {
        activity.finish();
    }

    // The active SIM card gets the first page.
    private static void onSimInfoChanged(FreSignalActivity activity, SignalViewModel.SimInfo it) {
        ArrayList<FreSignalInfoFragment> fragments = new ArrayList<>();
        // SIM 2 goes first only when SIM 2 is connected and SIM 1 is not. For example, SIM 1 info
        // null with SIM 2 connected gives the order 2, 1, while both connected, or neither, gives
        // 1, 2.
        if ((it.getSim1State().getInfo() != null && it.getSim1State().getInfo().isConnected()) || it.getSim2State().getInfo() == null || !it.getSim2State().getInfo().isConnected()) {
            fragments.add(FreSignalInfoFragment.Companion.newInstance(1, it.getSim1State()));
            fragments.add(FreSignalInfoFragment.Companion.newInstance(2, it.getSim2State()));
        } else {
            fragments.add(FreSignalInfoFragment.Companion.newInstance(2, it.getSim2State()));
            fragments.add(FreSignalInfoFragment.Companion.newInstance(1, it.getSim1State()));
        }
        // A fresh adapter is set on every emission, so the new pages replace the old ones
        // entirely.
        activity.getBinding().freViewpager.setAdapter(new SignalPagerAdapter(activity, fragments));
    }

    private static void onUpdateTimeChanged(FreSignalActivity activity, Long it) {
        activity.getViewModel().loadSimInfo();
    }

    private static void onWifiInfoChanged(FreSignalActivity activity, SignalInfoState it) {
        ArrayList<FreSignalInfoFragment> fragments = new ArrayList<>();
        // Card type 3 marks the single Wi-Fi page; the fragment uses this value to choose its view
        // model source.
        fragments.add(FreSignalInfoFragment.Companion.newInstance(3, it));
        activity.getBinding().freViewpager.setAdapter(new SignalPagerAdapter(activity, fragments));
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_signal_activity;
    }

    @Override
    public Class<SignalViewModel> getViewModelClass() {
        return SignalViewModel.class;
    }
}
