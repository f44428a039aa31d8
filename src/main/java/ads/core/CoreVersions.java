/*
 * Reports the SDK, core and protocol versions as fixed string constants.
 */
package ads.core;

public class CoreVersions {
    public static String getSdkVersion() {
        return "1.4.1";
    }

    public static String getCoreVersion() {
        return "9.4.4";
    }

    public static String getProtocolVersion() {
        return "6.4.7";
    }
}
