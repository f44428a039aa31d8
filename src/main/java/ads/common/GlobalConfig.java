package ads.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Values the app hands to the ad layer, e.g. "key_channel" (the distribution channel; "A0" sends
 * ad reports to the staging server).
 */
public class GlobalConfig {
    public static final Map<String, Object> values = new HashMap<>();
}
