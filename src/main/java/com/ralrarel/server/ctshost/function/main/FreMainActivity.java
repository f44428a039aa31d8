/*
 * Hosts the main screen. It reads an optional launch mode from the starting or new intent and
 * forwards to a feature screen, then either routes a first open or offers the ad SDK's
 * open-or-install dialog. On the first resume it asks for permissions, and it wires the bottom tab
 * helper to an ad lifecycle observer and a tab-switch prompter. Permission requests come from the
 * view model's permissionRequire event and go to PermissionsActivity with request code 4097, and a
 * granted storage result reloads the file data. The dialog's result code is kept so click
 * analytics can tag which dialog was shown.
 */
package com.ralrarel.server.ctshost.function.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.qq.e.comm.managers.GDTAdSdk;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.databinding.FreActivityMainBinding;
import com.ralrarel.server.ctshost.dialog.FrePermissionDialog;
import com.ralrarel.server.ctshost.function.accspeed.FreAccSpeedActivity;
import com.ralrarel.server.ctshost.function.camera.FreScanCameraActivity;
import com.ralrarel.server.ctshost.function.channel.FreChannelActivity;
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationActivity;
import com.ralrarel.server.ctshost.function.permission.PermissionsActivity;
import com.ralrarel.server.ctshost.function.signal.FreSignalOptingActivity;

import java.io.Serializable;
import java.util.Arrays;

import shared.sdk.stats.AnalyticsTracker;
import shared.sdk.stats.AnalyticsParams;
import shared.app.core.main.feature.clean.file.data.FileDataProvider;
import app.signal.ui.IntFilter;
import app.signal.ui.SignalSource;
import app.signal.ui.TabSwitchPrompter;
import app.util.network.NetworkStatus;
import app.splash.prefs.SplashPrefs;
import app.signal2.CameraSupportUtil;
import lib.host.app.shared.util.ExitGuard;
import app.signal2.LocationPermissionHelper;
import app.core.util.PermissionChecker;
import app.signal2.PermissionUtils;
import com.ralrarel.server.ctshost.utils.ReportKeyEventUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FreMainActivity extends FreBaseActivity<FreMainViewModel, FreActivityMainBinding> {
    /**
     * Request code matched in onActivityResult to pick out the result of this permission flow.
     */
    private static final int HOME_REQUEST_PERMISSION_CODE = 4097;
    /**
     * Extra key for the SignalSource launch mode; initView and onNewIntent read the same literal,
     * so the two must stay equal.
     */
    private static final String KEY_MODE = "launch_mode";
    /**
     * Used unless isStyleMode, in which case only storage is requested.
     */
    private static final String[] PERMISSION_MORE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Storage-only set, used in style mode.
     */
    private static final String[] PERMISSION_MORE_STYLE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Cleared on the first onResume, so the permission dialog check runs once per activity
     * instance, not on every return to the screen.
     */
    private boolean enableCheckShowPermissionDialogOnResume = true;
    private final FreMainBottomHelper mBottomHelper = new FreMainBottomHelper();
    private TabSwitchPrompter mTabChangeAdLoader;
    /**
     * Code returned by showOpenOrInstallAppDialog; buildPublicParameter maps 1 to "Install" and 2
     * to "Open", and any other value adds no dialogType.
     */
    private int mOpenOrInstallAppResult;
    public static final Companion Companion = new Companion();

    @Override
    public Class<FreMainViewModel> getViewModelClass() {
        return FreMainViewModel.class;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_main;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        getViewModel().getPermissionRequire().observe(this, required -> onPermissionRequireChanged(this, required));
        getViewModel().getMTabChange().observe(this, changed -> onTabChanged(this, changed));
    }

    /**
     * A null value is ignored; any non-null value, true or false, logs the confirm event and
     * starts the request.
     */
    private static final void onPermissionRequireChanged(FreMainActivity activity, Boolean required) {
        if (required == null) {
            return;
        }
        AnalyticsTracker.trackEvent("authority_dialog_confirm");
        activity.requestAllPermission();
    }

    /**
     * The value is not read; every emission starts the tab-switch prompter created in initView.
     */
    private static final void onTabChanged(FreMainActivity activity, Boolean changed) {
        activity.mTabChangeAdLoader.start();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Saved state is not restored.
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing intent or extras bundle skips the mode dispatch, but autoLaunch still runs.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            Serializable serializable = extras.getSerializable("launch_mode");
            if (serializable != null) {
                // The cast expects the extra to be a SignalSource, as put by Companion.launch.
                gotoModeActivity((SignalSource) serializable);
            }
        }
        autoLaunch();
        // The observer follows this lifecycle to start and stop its ad timer, and its bottom
        // bridge is added as a tab listener so tab selection also reschedules it.
        FreMainStayAdLifecycle freMainStayAdLifecycle = new FreMainStayAdLifecycle(this);
        getLifecycle().addObserver(freMainStayAdLifecycle);
        this.mBottomHelper.init(getBinding(), this);
        this.mBottomHelper.addListener(freMainStayAdLifecycle.getBottomBridge());
        this.mTabChangeAdLoader = new TabSwitchPrompter(this);
        // Second tab listener: every tab selection, whatever the position, starts the tab-switch
        // prompter.
        this.mBottomHelper.addListener(new Function2<Integer, IntFilter, Unit>() {
            @Override
            public Unit invoke(Integer position, IntFilter helper) {
                // Kotlin Function2 bridge that unboxes the position into the primitive overload.
                invoke(position.intValue(), helper);
                return Unit.INSTANCE;
            }

            public final void invoke(int position, IntFilter helper) {
                FreMainActivity.this.mTabChangeAdLoader.start();
            }
        });
        ReportKeyEventUtils.INSTANCE.reportKeyEvent("2", this);
    }

    /**
     * Maps each launch mode to its screen; null or any other mode does nothing. CAMERA and SPEED
     * pass "lock_screen" as their source.
     */
    private final void gotoModeActivity(SignalSource signalSource) {
        if (signalSource == null) {
            return;
        }
        switch (signalSource) {
            case CAMERA:
                FreScanCameraActivity.Companion.start(this, "lock_screen", null);
                break;
            case SPEED:
                FreAccSpeedActivity.Companion.launchWithDefaults(FreAccSpeedActivity.Companion, this, "lock_screen", null, 4, null);
                break;
            case EVALUATION:
                NetworkEvaluationActivity.Companion.start(this);
                break;
            case CHANNEL:
                FreChannelActivity.Companion.start(this, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Handles a launch mode delivered to an already running instance; unlike initView, this
        // path runs no autoLaunch or other setup.
        Serializable serializable;
        super.onNewIntent(intent);
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            serializable = null;
        } else {
            serializable = extras.getSerializable("launch_mode");
        }
        if (serializable == null) {
            return;
        }
        gotoModeActivity((SignalSource) serializable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only storage is checked here, because the file data reload is the only step that depends
        // on the result.
        if (requestCode == HOME_REQUEST_PERMISSION_CODE && PermissionUtils.hasStoragePermission(this)) {
            FileDataProvider.getInstance().reloadAll();
        }
    }

    @Override
    public void onBackPressed() {
        // ExitGuard decides whether back may leave; when it refuses, the press is swallowed.
        if (ExitGuard.instance.canExit(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.enableCheckShowPermissionDialogOnResume) {
            this.enableCheckShowPermissionDialogOnResume = false;
            showPermissionDialogIfNeed();
        }
    }

    private final void requestAllPermission() {
        ReportKeyEventUtils.INSTANCE.reportKeyEvent("3", this);
        // Style mode asks for storage only; otherwise it asks for storage, phone state and fine
        // location.
        String[] permissions = PermissionUtils.isStyleMode() ? PERMISSION_MORE_STYLE : PERMISSION_MORE;
        // The request screen opens only if the checker reports at least one permission still
        // missing.
        if (PermissionChecker.needsRequest(this, (String[]) Arrays.copyOf(permissions, permissions.length))) {
            PermissionsActivity.startActivityForResult(this, false, HOME_REQUEST_PERMISSION_CODE, (String[]) Arrays.copyOf(permissions, permissions.length));
        }
    }

    private final void showPermissionDialogIfNeed() {
        // i becomes 1 only when phone state, storage and fine location are all held.
        int i;
        SplashPrefs splashPrefs = SplashPrefs.instance;
        boolean isPermissionDesShown = splashPrefs.isPermissionDesShown(this);
        PermissionUtils phoneStateUtils = PermissionUtils.INSTANCE;
        if (!phoneStateUtils.hasPhoneStatePermission(this) || !phoneStateUtils.hasStoragePermission(this) || !LocationPermissionHelper.INSTANCE.hasFineLocationPermission(this)) {
            i = 0;
        } else {
            i = 1;
        }
        // No dialog when the description was already shown or all three permissions are granted.
        if (isPermissionDesShown || i != 0) {
            return;
        }
        // In style mode storage alone is enough: the description is marked shown without a dialog,
        // so later checks return at once.
        if (phoneStateUtils.isStyleMode() && phoneStateUtils.hasStoragePermission(this)) {
            splashPrefs.markPermissionDesShown(this);
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FrePermissionDialog.Companion.getOrCreate(supportFragmentManager).show(this, "fre_permission_dialog");
    }

    /**
     * The first open marks the app opened, reports, and routes on: it stays here if camera support
     * is reported, goes to signal optimizing on Wi-Fi, or otherwise to the speed screen. Later
     * opens try the open-or-install dialog instead.
     */
    private final void autoLaunch() {
        SplashPrefs splashPrefs = SplashPrefs.instance;
        if (!splashPrefs.hasOpenedApp(this)) {
            splashPrefs.markAppOpened(this);
            ReportKeyEventUtils.INSTANCE.reportKeyEvent("4", this);
            if (CameraSupportUtil.instance.isSupported()) {
                return;
            }
            if (NetworkStatus.instance.isWifiConnected(this)) {
                FreSignalOptingActivity.Companion.start(this);
                return;
            } else {
                FreAccSpeedActivity.Companion.launchWithDefaults(FreAccSpeedActivity.Companion, this, null, null, 6, null);
                return;
            }
        }
        showOpenOrInstallAppDialog();
    }

    @SuppressLint({"LogNotTimber"})
    private final void showOpenOrInstallAppDialog() {
        // The dialog is offered only after the permission description has been marked shown, so a
        // first run does not stack it on the permission dialog.
        if (!SplashPrefs.instance.isPermissionDesShown(this)) {
            return;
        }
        // The result is stored for the click analytics, and 0 is logged as meaning no dialog was
        // shown.
        int showOpenOrInstallAppDialog = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(which -> onOpenOrInstallAppDialogClick(this, which));
        this.mOpenOrInstallAppResult = showOpenOrInstallAppDialog;
        if (showOpenOrInstallAppDialog == 0) {
            Log.d("MainActivity", "showOpenOrInstallAppDialog() GDTAppDialogClickListener.NO_DLG");
        }
    }

    /**
     * which 1 logs "Confirm", 2 logs "Cancel", and any other value logs its number as text; every
     * branch adds dialogType and sends the same event. Example: which 3 with a stored result of 2
     * sends buttonType "3" and dialogType "Open".
     */
    private static final void onOpenOrInstallAppDialogClick(FreMainActivity activity, int which) {
        if (which != 1) {
            if (which != 2) {
                AnalyticsParams builder = new AnalyticsParams();
                builder.put("buttonType", String.valueOf(which));
                activity.buildPublicParameter(builder);
                AnalyticsTracker.trackEventWithParams("showOpenOrInstallAppDialog", builder.build());
                return;
            }
            AnalyticsParams builder = new AnalyticsParams();
            builder.put("buttonType", "Cancel");
            activity.buildPublicParameter(builder);
            AnalyticsTracker.trackEventWithParams("showOpenOrInstallAppDialog", builder.build());
            return;
        }
        AnalyticsParams builder = new AnalyticsParams();
        builder.put("buttonType", "Confirm");
        activity.buildPublicParameter(builder);
        AnalyticsTracker.trackEventWithParams("showOpenOrInstallAppDialog", builder.build());
    }

    private final void buildPublicParameter(AnalyticsParams builder) {
        int i = this.mOpenOrInstallAppResult;
        if (i != 1) {
            if (i != 2) {
                return;
            }
            builder.put("dialogType", "Open");
            return;
        }
        builder.put("dialogType", "Install");
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the main screen with the mode extra; CLEAR_TOP removes any activities above an
         * existing main instance in the task.
         */
        public final void launch(Context context, SignalSource mode) {
            Intent intent = new Intent(context, FreMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(FreMainActivity.KEY_MODE, mode);
            context.startActivity(intent);
        }
    }
}
