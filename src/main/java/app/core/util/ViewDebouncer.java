/*
 * Per-view click debouncing: a singleton keeps the last accepted click time for each view in a map
 * keyed by the view's hash code, and reports whether a new click comes too soon. isClickTooFast
 * uses a 400 ms window, and markTime records a time directly. The map lives as long as the
 * instance, which getInstance creates on first use.
 */
package app.core.util;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ViewDebouncer {

    public static final Companion Companion = new Companion(null);
    public static ViewDebouncer instance;

    public final Map<String, Long> lastRunTimes = new HashMap<>();

    public ViewDebouncer() {

    }

    public final boolean isClickTooFast(View view) {
        return isClickTooFastWithin(view, 400);
    }

    /**
     * 判断view在{@code duration}毫秒内是否已被点击过
     * @param duration 100 mills = 0.1 seconds
     */
    public final boolean isClickTooFastWithin(View view, long duration) {
        // All calls with a null view share the Common key, so they debounce one another.
        String tag = null == view ? "Common" : String.valueOf(view.hashCode());
        if (!lastRunTimes.containsKey(tag)) {
            // A view's first click is always allowed and starts its window.
            markTime(tag);
            return false;
        } else {
            long now = System.currentTimeMillis();
            // A rejected click leaves the stored time alone, so with 400 ms, clicks at 0, 300 and
            // 401 give false, true, false.
            if (Math.abs(now - lastRunTimes.get(tag)) > duration) {
                markTime(tag);
                return false;
            }
            return true;
        }
    }

    public final void markTime(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        lastRunTimes.put(key, System.currentTimeMillis());
    }

    public /* synthetic */ ViewDebouncer(DefaultConstructorMarker marker) {
        this();
    }

    @Metadata
    public static final class Companion {
        public Companion() {

        }

        public final ViewDebouncer getInstance() {
            if (ViewDebouncer.getInstance() == null) {
                ViewDebouncer.setInstance(new ViewDebouncer(null));
            }
            return ViewDebouncer.getInstance();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ViewDebouncer getInstance() {
        // Kotlin callers reach this static form, so it creates the instance as Companion does.
        if (instance == null) {
            instance = new ViewDebouncer();
        }
        return instance;
    }

    public static final void setInstance(ViewDebouncer viewDebouncer) {
        instance = viewDebouncer;
    }
}
