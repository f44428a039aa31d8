/*
 * Holds a device's vendor name and score, plus a limit, maxItems, shared by all instances. The
 * static block sets that limit to 6, and it can be read through the class or through its
 * Companion.
 */
package app.wifi.evaluation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDeviceInfo {
    /**
     * Static and not final, so a change is seen by every reader, including Companion.getMaxItems.
     */
    public static int maxItems;
    public static final Companion Companion = new Companion(null);
    public int score;
    public String vendor;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getMaxItems() {
            return NetworkDeviceInfo.getMaxItems();
        }
    }

    static {
        maxItems = 6;
    }

    public NetworkDeviceInfo(String shortMac, String vendor, int score) {
        Intrinsics.checkNotNullParameter(shortMac, "shortMac");
        Intrinsics.checkNotNullParameter(vendor, "vendor");
        this.vendor = vendor;
        this.score = score;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getVendor() {
        return this.vendor;
    }

    public static final int getMaxItems() {
        return maxItems;
    }
}
