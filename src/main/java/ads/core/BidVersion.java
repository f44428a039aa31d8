/*
 * Reports the bidding component's version as a fixed string constant.
 */
package ads.core;

public class BidVersion {
    public static String getVersion() {
        return "MAL_15.8.02";
    }
}
