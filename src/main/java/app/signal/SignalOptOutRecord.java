package app.signal;

import l.d.a.a.l_2;

import m.Metadata;

@Metadata
public final class SignalOptOutRecord {
    private static final String KEY_LAST_OPT_TIME = "SIGNAL_OPTING_TIME";
    public static final SignalOptOutRecord INSTANCE = new SignalOptOutRecord();

    // True when the last optimisation was at most an hour ago.
    public final boolean isOptingRecent() {
        long now = System.currentTimeMillis();
        // An unset key reads as 0, so the first check is false. 3600000 ms is one hour. A stored
        // time ahead of now also counts as recent.
        return now - l_2.a().e(KEY_LAST_OPT_TIME, 0L) <= 3600000L;
    }

    public final void markOptingTime() {
        l_2.a().k(KEY_LAST_OPT_TIME, System.currentTimeMillis());
    }
}
