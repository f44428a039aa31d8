/*
 * Goodbye page shown on app exit. During view setup it hands itself to the view model, which may
 * load and show an ad, and logs a page-show analytics event. It then waits for the view model's
 * exit signal before running back-press handling. Launcher.start is how other code opens it.
 */
package com.ralrarel.server.ctshost.function.exit;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.databinding.FreActivityAppExitBinding;

import shared.sdk.stats.AnalyticsTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FreAppExitActivity extends FreBaseActivity<FreExitViewModel, FreActivityAppExitBinding> {
    /**
     * Shared launcher instance, so callers open the page through Companion.start(context).
     */
    public static final Launcher Companion = new Launcher(null);
    private final int bindLayoutId = R.layout.fre_activity_app_exit;

    @Override
    public int getBindLayoutId() {
        return this.bindLayoutId;
    }

    @Override
    public void initView() {
        getViewModel().init(this);
        AnalyticsTracker.track("event_goodbye_page_show");
        // Any value posted to exit triggers back-press handling, whatever its number.
        getViewModel().getExit().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer value) {
                FreAppExitActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public Class<FreExitViewModel> getViewModelClass() {
        return FreExitViewModel.class;
    }

    public static final class Launcher {
        public Launcher() {
        }

        // Opens the exit page, clearing any activities above an existing instance
        public final void start(Context cxt) {
            Intent it = new Intent(cxt, FreAppExitActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(it);
        }

        /**
         * The marker overload lets the static field be built with a null argument, and it simply
         * delegates.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
