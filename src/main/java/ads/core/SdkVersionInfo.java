/*
 * Reports the SDK version info as a fixed string constant.
 */
package ads.core;

public class SdkVersionInfo {

    public static String getVersion() {
        return "9.173";
    }
}
