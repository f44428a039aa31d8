/*
 * Reports the SDK build version as a fixed string constant.
 */
package ads.core;

public class SdkBuildVersion {
    public static String getVersion() {
        return "4.1.0.6";
    }
}
