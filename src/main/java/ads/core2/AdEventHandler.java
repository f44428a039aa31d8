/*
 * Delivers the show, interaction and dismiss notifications of one ad to an optional listener and
 * reports a log event for each, always on the main thread. Each fire method wraps its params in a
 * task and runs it at once when called on the main thread, or posts it to this handler, which is
 * bound to the main looper. The shown, interacted and dismissed flags make each notification take
 * effect once per handler; the tasks read and write them only on the main thread. Nothing enforces
 * an order between the three events.
 */
package ads.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;

import ads.core.Ads;
import ads.core.AdsCallback;

public class AdEventHandler extends Handler {

    /**
     * Base task that holds the optional extra params, which are copied into the reported log
     * event.
     */
    public abstract static class EventTask implements Runnable {

        public final Map<String, Object> params;

        public EventTask(Map<String, Object> params) {
            this.params = params;
        }

        /**
         * Builds a log builder for the given event name and copies every param entry into it in
         * map iteration order; with null params the builder holds only what createLogBuilder puts
         * there.
         */
        public AdsUtils.AdsLogBuilder createEvent(String event) {
            final AdsUtils.AdsLogBuilder eventBuilder = AdsUtils.createLogBuilder(event);
            final Map<String, Object> params = this.params;
            if (params != null) {
                final Set<Map.Entry<String, Object>> entries = params.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    eventBuilder.put(entry.getKey(), entry.getValue());
                }
            }
            return eventBuilder;
        }
    }

    public class InteractionEvent extends EventTask {

        public InteractionEvent(Map<String, Object> params) {
            super(params);
        }

        @Override
        public void run() {

            // After the first run, later interaction tasks do nothing, even when several were
            // posted before the first one ran; the flag is set only after the listener returns.
            if (!interacted) {
                // The listener is read when the task runs, not when it was fired, so a posted task
                // uses whatever setListener last stored and skips the callback if that is null.
                final AdsCallback listener = AdEventHandler.this.listener;
                if (listener != null) {
                    listener.onAdInteraction(request);
                }

                interacted = true;
                final AdsUtils.AdsLogBuilder eventBuilder = createEvent("event_ad_interaction");
                AdsUtils.logAdsInfo(request, eventBuilder);
                eventBuilder.report();
            }
        }
    }

    public class DismissEvent extends EventTask {

        public DismissEvent(Map<String, Object> params) {
            super(params);
        }

        @Override
        public void run() {

            // Same once-only guard as the interaction task, using the dismissed flag.
            if (!dismissed) {
                final AdsCallback listener = AdEventHandler.this.listener;
                if (listener != null) {
                    listener.onAdDismiss(request);
                }

                dismissed = true;
                final AdsUtils.AdsLogBuilder eventBuilder = createEvent("event_ad_dismiss");
                AdsUtils.logAdsInfo(request, eventBuilder);
                eventBuilder.report();
            }
        }
    }

    public class ShowEvent extends EventTask {

        public ShowEvent(Map<String, Object> params) {
            super(params);
        }

        @Override
        public void run() {

            // Same once-only guard, using the shown flag.
            if (!shown) {
                final AdsCallback listener = AdEventHandler.this.listener;
                if (listener != null) {
                    listener.onAdShow(request);
                }

                shown = true;
                final AdsUtils.AdsLogBuilder eventBuilder = createEvent("event_ad_show");
                AdsUtils.logAdsInfo(request, eventBuilder);
                eventBuilder.report();
            }
        }
    }

    public final Ads request;

    /**
     * Cached so the fire methods can compare thread identity without asking the looper on each
     * call.
     */
    public final Thread mainThread;

    /**
     * Written only by ShowEvent on the main thread; it stays true for the life of this handler
     * unless reset from outside.
     */
    public boolean shown = false;

    public boolean interacted = false;

    public boolean dismissed = false;

    public AdsCallback listener;

    public AdEventHandler(Ads request) {
        // Binding to the main looper means every posted task runs on the main thread.
        super(Looper.getMainLooper());

        this.request = request;
        this.mainThread = Looper.getMainLooper().getThread();
    }

    public void fireInteraction() {
        fireInteraction(null);
    }

    /**
     * From the main thread the task runs before this returns, so the flag is already set
     * afterwards; from a worker thread it runs later on the main thread, and the flag changes only
     * then.
     */
    public void fireInteraction(Map<String, Object> params) {
        final InteractionEvent event = new InteractionEvent(params);
        if (Thread.currentThread() == mainThread) {
            event.run();
        } else {
            post(event);
        }
    }

    public void fireDismiss() {
        fireDismiss(null);
    }

    public void fireDismiss(Map<String, Object> params) {
        final DismissEvent event = new DismissEvent(params);
        if (Thread.currentThread() == mainThread) {
            event.run();
        } else {
            post(event);
        }
    }

    public void fireShow() {
        fireShow(null);
    }

    public void fireShow(Map<String, Object> params) {
        final ShowEvent event = new ShowEvent(params);
        if (Thread.currentThread() == mainThread) {
            event.run();
        } else {
            post(event);
        }
    }

    /**
     * May be null; events that already ran are not replayed to a new listener.
     */
    public void setListener(AdsCallback listener) {
        this.listener = listener;
    }
}
