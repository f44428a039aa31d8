/*
 * Shows a password entry page for one Wi-Fi list item passed under the "model" extra. initView
 * binds the view model's UI state object to the layout and closes the page when finishPage emits.
 * It calls the view model's init only when the extra is a WifiListItemModel. Unlike the detail
 * page, it has no adapter or ads. The launch and analytics pattern is the same, and the cancel
 * event is logged on destroy.
 */
package com.ralrarel.server.ctshost.function.wifilist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.databinding.FreWifiPwdInputBinding;
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiPwdInputViewModel;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.sdk.stats.AnalyticsTracker;
import ad.wrapper.AdScene;
import app.wifi.model.WifiListItemModel;

@Metadata
public final class FreWifiPwdInputActivity extends FreBaseTaskRunActivity<WifiPwdInputViewModel, FreWifiPwdInputBinding> {
    /**
     * Static Launcher; callers open this page with Companion.start(context, model).
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Any finishPage emission closes the page; the Long value is unused.
     */
    private static final void onFinishPage(FreWifiPwdInputActivity this$0, Long value) {
        this$0.finish();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_wifi_pwd_input;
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
    public Class<WifiPwdInputViewModel> getViewModelClass() {
        return WifiPwdInputViewModel.class;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Null when the Intent or the "model" extra is missing.
        Serializable serializable = intent == null ? null : intent.getSerializableExtra("model");
        WifiListItemModel wifiListItemModel = null;
        // A null or wrongly typed extra fails this check and leaves the model null.
        if (serializable instanceof WifiListItemModel) {
            wifiListItemModel = (WifiListItemModel) serializable;
        }
        AnalyticsTracker.onEvent("event_wifi_manage_password_page_show");
        FreWifiPwdInputBinding binding = getBinding();
        // The lifecycle owner lets LiveData in the bound UI state refresh the layout.
        binding.setLifecycleOwner(this);
        // The layout binds to getUiState() rather than to the view model itself.
        binding.setState(getViewModel().getUiState());
        getViewModel().getFinishPage().observe(this, value -> onFinishPage(this, value));
        // With no valid model, init is skipped and the page opens without it.
        if (wifiListItemModel != null) {
            getViewModel().init(wifiListItemModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancel event is logged on every destroy, including when finishPage closed the page.
        AnalyticsTracker.onEvent("event_wifi_manage_password_cancel_click");
    }

    @Metadata
    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, WifiListItemModel model) {
            Intent intent = new Intent(context, FreWifiPwdInputActivity.class);
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Put as a Serializable under "model", the key initView reads back.
            intent.putExtra("model", model);
            context.startActivity(intent);
        }
    }
}
