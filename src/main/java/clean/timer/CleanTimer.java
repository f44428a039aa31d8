package clean.timer;

import l.d.a.a.l_2;

import kotlin.Metadata;

@Metadata
public final class CleanTimer {
    public static final CleanTimer instance = new CleanTimer();

    public final boolean wasCleanedRecently() {
        long oneHourMs = 3600000;
        long save_time = l_2.a().e("DEEP_ACC_CLEAN_TIME", 0L);
        // Inclusive: exactly one hour (3,600,000 ms) after the stored time still counts as recent.
        return System.currentTimeMillis() - save_time <= oneHourMs;
    }

    public final void markCleaned() {
        l_2.a().k("DEEP_ACC_CLEAN_TIME", System.currentTimeMillis());
    }
}
