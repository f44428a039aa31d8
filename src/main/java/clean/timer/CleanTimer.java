/*
 * Keeps the time of the last deep clean in the default SPUtils store and reports whether it
 * happened within the last hour.
 */
package clean.timer;

import com.blankj.utilcode.util.SPUtils;

import kotlin.Metadata;

@Metadata
public final class CleanTimer {
    public static final CleanTimer instance = new CleanTimer();

    public final boolean wasCleanedRecently() {
        long oneHourMs = 3600000;
        long save_time = SPUtils.getInstance().getLong("DEEP_ACC_CLEAN_TIME", 0L);
        // The check is inclusive, so exactly 3,600,000 ms ago still counts as recent; with no
        // saved time the default 0 gives false.
        return System.currentTimeMillis() - save_time <= oneHourMs;
    }

    public final void markCleaned() {
        SPUtils.getInstance().put("DEEP_ACC_CLEAN_TIME", System.currentTimeMillis());
    }
}
