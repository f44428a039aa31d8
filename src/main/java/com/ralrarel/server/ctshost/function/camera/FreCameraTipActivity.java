/*
 * Shows the camera course page using the base activity with a plain FreBaseViewModel and the tip
 * layout. It records one analytics event when the view is set up and another when the activity is
 * destroyed. Callers launch it through Companion.start.
 */
package com.ralrarel.server.ctshost.function.camera;

import android.content.Context;
import android.content.Intent;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreAppActivityCameraTipBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.sdk.stats.AnalyticsTracker;
import lib.app.core.main.ui.ActivitySetup;

public final class FreCameraTipActivity extends FreBaseActivity<FreBaseViewModel, FreAppActivityCameraTipBinding> {
    public static final Companion Companion = new Companion(null);

    @Override
    public Class<FreBaseViewModel> getViewModelClass() {
        return FreBaseViewModel.class;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_app_activity_camera_tip;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, FreCameraTipActivity.class));
        }

        /**
         * This marker-taking constructor only forwards to the no-arg one; the static Companion
         * field is created through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void initView() {
        ActivitySetup.apply(this);
        AnalyticsTracker.track("event_network_devices_course_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the close event is logged as each instance is destroyed.
        AnalyticsTracker.track("event_network_devices_course_page_close");
    }
}
