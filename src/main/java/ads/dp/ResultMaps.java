/*
 * Builds result maps that always carry an integer "code", with "message" added only when it is not
 * null and any extra data merged in last.
 */
package ads.dp;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ResultMaps {

    public static @NonNull Map<String, Object> error(int code, String message) {
        return buildResult(code, message, null);
    }

    /**
     * Data entries are copied after "code" and "message", so a data map holding a "code" key
     * overwrites the code argument.
     */
    public static @NonNull Map<String, Object> buildResult(int code, String message, Map<String, Object> data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        if (message != null) {
            map.put("message", message);
        }
        if (data != null) {
            map.putAll(data);
        }
        return map;
    }
}
