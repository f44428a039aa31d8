/*
 * Records the time of the last signal optimisation in the default SPUtils preferences and reports
 * whether it falls within the past hour.
 */
package app.signal;

import com.blankj.utilcode.util.SPUtils;

import kotlin.Metadata;

@Metadata
public final class SignalOptOutRecord {
    private static final String KEY_LAST_OPT_TIME = "SIGNAL_OPTING_TIME";
    public static final SignalOptOutRecord INSTANCE = new SignalOptOutRecord();

    // True when the last optimisation was at most an hour ago.
    public final boolean isOptingRecent() {
        long now = System.currentTimeMillis();
        // 3600000 ms is one hour. With no stored time the default of 0 makes the gap huge, so the
        // result is false.
        return now - SPUtils.getInstance().getLong(KEY_LAST_OPT_TIME, 0L) <= 3600000L;
    }

    public final void markOptingTime() {
        SPUtils.getInstance().put(KEY_LAST_OPT_TIME, System.currentTimeMillis());
    }
}
