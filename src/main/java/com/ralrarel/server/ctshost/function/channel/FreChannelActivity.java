/*
 * Runs the network optimize task screen, and initView starts the view model. When the view model's
 * end LiveData emits, the base class's task-finish runnable is executed. That runnable reads the
 * best channel and opens FreResultActivity with a FreChannelResultProvider for it. Callers launch
 * the screen through start or Companion.start, optionally passing a location for the click event.
 */
package com.ralrarel.server.ctshost.function.channel;

import android.content.Context;
import android.content.Intent;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity;
import com.ralrarel.server.ctshost.databinding.FreActivityChannelBinding;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.sdk.stats.AnalyticsTracker;
import ad.wrapper.AdScene;

public final class FreChannelActivity extends FreBaseTaskRunActivity<FreChannelViewModel, FreActivityChannelBinding> {
    public static final Companion Companion = new Companion(null);

    public static final void start(Context context, String location) {
        Companion.start(context, location);
    }

    private final Runnable mFinishRunnable;

    @Override
    public AdScene getMAdsPage() {
        return AdScene.CHANNEL;
    }

    public FreChannelActivity() {
        // Opens the result page once a best channel has been found
        this.mFinishRunnable = () -> {
            // The value is read when the runnable runs, not when it is built. A null value means
            // no result page is opened.
            Integer bestChannel = getViewModel().getMBestChannel().getValue();
            if (bestChannel == null) {
                return;
            }
            FreChannelResultProvider provider = new FreChannelResultProvider(bestChannel);
            FreResultActivity.Companion.start(this, provider, AdScene.CHANNEL);
        };
    }

    @Override
    public Class<FreChannelViewModel> getViewModelClass() {
        return FreChannelViewModel.class;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_channel;
    }

    private final void onFinishTask() {
        executeTaskFinishRunnable();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Every emission of the end value, whatever it holds, triggers onFinishTask.
        getViewModel().getMEnd().observe(this, end -> onFinishTask());
    }

    @Override
    public void initView() {
        AnalyticsTracker.track("event_network_optimize_page_show");
        getViewModel().start();
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context, String location) {
            // A null location skips the click event but still opens the screen.
            if (location != null) {
                AnalyticsTracker.trackWithParam("event_network_optimize_click", "location", location);
            }
            context.startActivity(new Intent(context, FreChannelActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public FreBaseTaskRunActivity.RunnableInfo getTaskFinishRunnableInfo(Context context) {
        // Hands the base class the finish runnable with 0L and "network_optimize", the same string
        // FreChannelResultProvider returns as its subtitle.
        return new FreBaseTaskRunActivity.RunnableInfo(this.mFinishRunnable, 0L, "network_optimize");
    }
}
