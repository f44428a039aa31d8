/*
 * Shows the details of one Wi-Fi list item that arrives in the launching Intent under the "model"
 * extra. initView reads that extra and binds the view model to the layout. It sends the view
 * model's info list into a WifiDetailAdapter and closes the page whenever finishPage emits. The
 * view model's init runs only when the extra really is a WifiListItemModel, while both ad loads
 * run in every case. Launcher.start builds the Intent that carries the model, and analytics events
 * mark when the page is shown and destroyed.
 */
package com.ralrarel.server.ctshost.function.wifilist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.databinding.FreWifiDetailsBinding;
import com.ralrarel.server.ctshost.function.ads.AdNativeLifecycleLoader;
import com.ralrarel.server.ctshost.function.wifilist.adp.WifiDetailAdapter;
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiDetailViewModel;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.sdk.stats.AnalyticsTracker;
import ad.wrapper.AdScene;
import ad.wrapper.ViewAdCallback;
import app.wifi.model.WifiListItemModel;

@Metadata
public final class FreWifiDetailActivity extends FreBaseTaskRunActivity<WifiDetailViewModel, FreWifiDetailsBinding> {
    /**
     * Static Launcher instance; callers open this page with Companion.start(context, model).
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * One adapter per activity, created with the field so initView can attach it to the recycler
     * before showInfoList first submits to it.
     */
    private final WifiDetailAdapter mWifiDetailAdapter = new WifiDetailAdapter();

    /**
     * Called by the infoList observer; ListAdapter diffs the new list against the current one with
     * DiffCallback and updates only the rows that changed.
     */
    private static final void showInfoList(FreWifiDetailActivity this$0, List list) {
        this$0.mWifiDetailAdapter.submitList(list);
    }

    /**
     * The emitted value is ignored, so any emission of finishPage closes the page.
     */
    private static final void onFinishPage(FreWifiDetailActivity this$0, Long value) {
        this$0.finish();
    }

    private final void loadAd() {
        // Asks the view model for the standalone ad under this key, with the activity as host and
        // null for the last two arguments.
        getViewModel().loadStandaloneAd("wifi_manage_information_standalone", this, null, null);
    }

    private final void loadNativeAd() {
        FrameLayout frameLayout = getBinding().flAdsContainer;
        // The ad is placed in the layout's flAdsContainer frame through ViewAdCallback.
        AdNativeLifecycleLoader mAdLoader = new AdNativeLifecycleLoader("wifi_manage_information_native_express", this, new ViewAdCallback(frameLayout, false, 2, null), null, false, 24, null);
        // Registering as an observer before startLoad means the loader gets this activity's
        // lifecycle events from the start.
        getLifecycle().addObserver(mAdLoader);
        mAdLoader.startLoad();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_wifi_details;
    }

    @Override
    public AdScene getMAdsPage() {
        return AdScene.NULL;
    }

    @Override
    public FreBaseTaskRunActivity.RunnableInfo getTaskFinishRunnableInfo(Context context) {
        // The runnable does nothing, with a delay of 0 and an empty string.
        return new FreBaseTaskRunActivity.RunnableInfo(() -> onTaskFinished(), 0L, "");
    }

    // Nothing to run when the task finishes.
    private static final void onTaskFinished() {
    }

    @Override
    public Class<WifiDetailViewModel> getViewModelClass() {
        return WifiDetailViewModel.class;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing Intent or a missing "model" extra both give null here.
        Serializable serializable = intent == null ? null : intent.getSerializableExtra("model");
        WifiListItemModel wifiListItemModel = null;
        // instanceof is false for null, so a missing or wrongly typed extra leaves the model null.
        if (serializable instanceof WifiListItemModel) {
            wifiListItemModel = (WifiListItemModel) serializable;
        }
        AnalyticsTracker.onEvent("event_wifi_manage_information_page_show");
        FreWifiDetailsBinding binding = getBinding();
        // A lifecycle owner is needed for LiveData used in binding expressions to update the
        // layout.
        binding.setLifecycleOwner(this);
        binding.setState(getViewModel());
        binding.recycler.setAdapter(this.mWifiDetailAdapter);
        getViewModel().getInfoList().observe(this, list -> showInfoList(this, list));
        getViewModel().getFinishPage().observe(this, value -> onFinishPage(this, value));
        // Without a model, init is skipped, but the observers and ads are still set up.
        if (wifiListItemModel != null) {
            getViewModel().init(wifiListItemModel);
        }
        loadNativeAd();
        loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logged on every destroy, whichever way the page was closed.
        AnalyticsTracker.onEvent("event_wifi_manage_information_page_close");
    }

    @Metadata
    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, WifiListItemModel model) {
            Intent intent = new Intent(context, FreWifiDetailActivity.class);
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Stored as a Serializable under "model", the same key initView reads back.
            intent.putExtra("model", model);
            context.startActivity(intent);
        }
    }
}
