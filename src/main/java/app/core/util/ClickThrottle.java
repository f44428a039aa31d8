/*
 * Rate-limits clicks through one static timestamp shared by all callers, so any accepted click
 * blocks every other click for 500 ms.
 */
package app.core.util;

import kotlin.Metadata;

/**
 * 防抖动
 *
 */
@Metadata
public final class ClickThrottle {

    public static final ClickThrottle INSTANCE = new ClickThrottle();
    private static final long CLICK_INTERVAL_MILLS = 500;

    public static long lastClickTime;

    public static final boolean allowClick() {
        return isIntervalPassed(CLICK_INTERVAL_MILLS);
    }

    public static final boolean  isIntervalPassed(long intervalMills) {
        long currentTime = System.currentTimeMillis();
        // A rejected call keeps the old time, so clicks at 0, 300 and 501 ms give true, false,
        // true.
        if (Math.abs(currentTime - lastClickTime) > intervalMills) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
