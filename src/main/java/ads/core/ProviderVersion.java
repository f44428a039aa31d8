/*
 * Reports the provider version as a fixed string constant.
 */
package ads.core;

public class ProviderVersion {

    public static String getVersion() {
        return "4.440.1310";
    }
}
