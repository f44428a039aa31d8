/*
 * Reports the channel version as a fixed string constant.
 */
package ads.core;

public class ChannelVersion {

    public static String getVersion() {
        return "3.3.24";
    }
}
