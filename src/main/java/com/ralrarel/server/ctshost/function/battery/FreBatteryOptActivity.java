/*
 * Hosts the battery-saving flow. It starts on FreBatteryInfoFragment, swaps to
 * FreBatteryOptFragment when the view model raises mToOptPageFlag, and opens FreResultActivity
 * once the view model raises mFinishFlag. The LiveData flags of FreBatteryViewModel drive every
 * transition here, and mSaveOptTimeFlag records the check time in BatteryPrefs. What back does
 * depends on which fragment is showing. BatteryOptLauncher is the entry point: it logs the click
 * location and starts the activity.
 */
package com.ralrarel.server.ctshost.function.battery;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.databinding.FreActivityBatteryOptBinding;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import ad.wrapper.AdScene;

import battery.prefs.BatteryPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import shared.sdk.stats.AnalyticsTracker;

public final class FreBatteryOptActivity extends FreBaseTaskRunActivity<FreBatteryViewModel, FreActivityBatteryOptBinding> {

    public static final BatteryOptLauncher Companion = new BatteryOptLauncher(null);


    /**
     * Set once the optimisation fragment is shown and never cleared, so back() uses the base-class
     * behaviour from then on.
     */
    private boolean isShowOptFragment;//是否显示优化页面

    /**
     * Runs through the RunnableInfo below when the finish flag fires, and hands a new
     * FreBatteryResultProvider to the result screen.
     */
    private final Runnable mFinishRunnable = () -> {
        FreBatteryResultProvider provider = new FreBatteryResultProvider();
        FreResultActivity.Companion.start(this, provider, AdScene.BATTERY_SAVING);
    };

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_battery_opt;
    }

    @Override
    public Class<FreBatteryViewModel> getViewModelClass() {
        return FreBatteryViewModel.class;
    }

    private void showInfoFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.container, new FreBatteryInfoFragment());
        transaction.commit();
    }

    private void showOptFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.container, new FreBatteryOptFragment());
        transaction.commit();
        isShowOptFragment = true;
    }

    @Override
    public void back() {
        // Before the optimisation page is shown, back closes the activity directly and logs a
        // scan-close event. After that, it defers to FreBaseTaskRunActivity.back().
        if (isShowOptFragment) {
            super.back();
        } else {
            finish();
            AnalyticsTracker.trackEvent("event_battery_saving_scan_close");
        }
    }

    @Override
    public AdScene getMAdsPage() {
        return AdScene.BATTERY_SAVING;
    }

    @Override
    public RunnableInfo getTaskFinishRunnableInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Packages mFinishRunnable with the battery_saving tag, the same string that
        // FreBatteryResultProvider.getSubtitle returns.
        return new RunnableInfo(mFinishRunnable, 0, "battery_saving");
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each emission of the finish flag triggers the task-finish runnable. The observed value
        // is ignored here, and also for the other two flags.
        getViewModel().getMFinishFlag().observe(this, (Observer<Boolean>) integer -> executeTaskFinishRunnable());
        getViewModel().getMSaveOptTimeFlag().observe(this, (Observer<Boolean>) aBoolean -> BatteryPrefs.instance.recordCheckTime(this));
        getViewModel().getMToOptPageFlag().observe(this, (Observer<Boolean>) aBoolean -> showOptFragment());
    }

    @Override
    public void initView() {
        showInfoFragment();
    }


    public static final class BatteryOptLauncher {
        public BatteryOptLauncher() {
        }

        public BatteryOptLauncher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context, String enterId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(enterId, "location");
            AnalyticsTracker.trackEvent("event_battery_saving_click", "location", enterId);
            context.startActivity(new Intent(context, FreBatteryOptActivity.class));
        }
    }


}
