/*
 * Shows the network optimize course page with a plain FreBaseViewModel and the course layout. It
 * records a show event in initView and a close event when back is handled.
 * FreChannelResultProvider opens it through Companion.start.
 */
package com.ralrarel.server.ctshost.function.channel;

import android.content.Context;
import android.content.Intent;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreActivityChannelCourseBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.sdk.stats.AnalyticsTracker;

public final class FreChannelCourseActivity extends FreBaseActivity<FreBaseViewModel, FreActivityChannelCourseBinding> {
    public static final Companion Companion = new Companion(null);

    @Override
    public Class<FreBaseViewModel> getViewModelClass() {
        return FreBaseViewModel.class;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_channel_course;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, FreChannelCourseActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void back() {
        AnalyticsTracker.track("event_network_optimize_course_close");
        super.back();
    }

    @Override
    public void initView() {
        AnalyticsTracker.track("event_network_optimize_course_show");
    }
}
