/*
 * Translates a numeric code, given as a string, into one of three drawable families: small, large
 * and badge. Each method first sends null or empty input to the same drawable as code 0. It then
 * parses the string and picks a resource id with a switch, and any number not listed falls to that
 * same code-0 default. The small and badge tables group codes identically, while the large table
 * splits many of those groups into separate drawables.
 */
package app.wifi.icon;

import android.text.TextUtils;
import com.ralrarel.server.ctshost.R;

/**
 * Maps a numeric status code to a drawable resource id. Empty and unknown codes
 * get the default drawable of each mapping.
 */
public final class StatusIconMapper {
    /**
     * Shared instance; the class has no other fields, so one object serves every caller.
     */
    public static final StatusIconMapper instance = new StatusIconMapper();

    /**
     * Returns a small drawable, and several codes share one: "1" and "2" both give
     * ic_weather_small_1, and "301" gives the same drawable as "3".
     */
    public final int iconForStatusSmall(String weatherCode) {
        // TextUtils.isEmpty is true for null as well as "", so neither value reaches parseInt.
        if (TextUtils.isEmpty(weatherCode)) {
            return R.drawable.ic_weather_small_0;
        }
        // Integer.parseInt throws NumberFormatException for text that is not a plain decimal
        // integer, such as " 3" or "3.0", so callers must pass bare digits or catch it; negative
        // numbers parse and take the default branch.
        switch (Integer.parseInt(weatherCode)) {
            case 0:
                return R.drawable.ic_weather_small_0;
            case 1:
            case 2:
                return R.drawable.ic_weather_small_1;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return R.drawable.ic_weather_small_3;
            case 4:
            case 5:
                return R.drawable.ic_weather_small_4;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                return R.drawable.ic_weather_small_6;
            case 18:
            case 32:
            case 34:
            case 35:
                return R.drawable.ic_weather_small_18;
            case 20:
            case 29:
            case 30:
            case 31:
                return R.drawable.ic_weather_small_20;
            case 33:
                return R.drawable.ic_weather_small_33;
            case 49:
                return R.drawable.ic_weather_small_18;
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
                return R.drawable.ic_weather_small_18;
            case 301:
                return R.drawable.ic_weather_small_3;
            case 302:
                return R.drawable.ic_weather_small_6;
            default:
                return R.drawable.ic_weather_small_0;
        }
    }

    /**
     * Returns a large drawable with finer grouping than the small table: "1" and "2" get separate
     * drawables here, and "7" with "21" map to ic_weather_large_7, while the small table puts both
     * with "3".
     */
    public final int iconForStatusLarge(String weatherCode) {
        if (TextUtils.isEmpty(weatherCode)) {
            return R.drawable.ic_weather_large_0;
        }
        // Same parsing rule as iconForStatusSmall: non-numeric text throws, and unknown numbers
        // get ic_weather_large_0. For example "302" returns ic_weather_large_15, the drawable also
        // used for "15" and "27".
        switch (Integer.parseInt(weatherCode)) {
            case 0:
                return R.drawable.ic_weather_large_0;
            case 1:
                return R.drawable.ic_weather_large_1;
            case 2:
                return R.drawable.ic_weather_large_2;
            case 3:
                return R.drawable.ic_weather_large_3;
            case 4:
                return R.drawable.ic_weather_large_4;
            case 5:
                return R.drawable.ic_weather_large_5;
            case 6:
            case 19:
                return R.drawable.ic_weather_large_6;
            case 7:
            case 21:
                return R.drawable.ic_weather_large_7;
            case 8:
            case 22:
                return R.drawable.ic_weather_large_8;
            case 9:
            case 10:
            case 11:
            case 12:
            case 23:
            case 24:
            case 25:
                return R.drawable.ic_weather_large_9;
            case 13:
            case 14:
            case 26:
                return R.drawable.ic_weather_large_13;
            case 15:
            case 27:
                return R.drawable.ic_weather_large_15;
            case 16:
            case 17:
            case 28:
                return R.drawable.ic_weather_large_16;
            case 18:
            case 35:
                return R.drawable.ic_weather_large_18;
            case 20:
            case 30:
                return R.drawable.ic_weather_large_20;
            case 29:
            case 31:
                return R.drawable.ic_weather_large_29;
            case 32:
            case 34:
                return R.drawable.ic_weather_large_32;
            case 33:
                return R.drawable.ic_weather_large_33;
            case 49:
                return R.drawable.ic_weather_large_18;
            case 53:
            case 54:
            case 55:
            case 56:
                return R.drawable.ic_weather_large_53;
            case 57:
            case 58:
                return R.drawable.ic_weather_large_18;
            case 301:
                return R.drawable.ic_weather_large_8;
            case 302:
                return R.drawable.ic_weather_large_15;
            default:
                return R.drawable.ic_weather_large_0;
        }
    }

    /**
     * Returns a badge drawable using exactly the grouping of iconForStatusSmall; a code added to
     * one of these two tables needs the same entry in the other to keep small and badge icons
     * matching.
     */
    public final int iconForStatusBadge(String weatherCode) {
        if (TextUtils.isEmpty(weatherCode)) {
            return R.drawable.ic_weather_badge_0;
        }
        // Example: "57" falls in the 53 to 58 group and returns ic_weather_badge_18, the same
        // drawable as "49" and "18".
        switch (Integer.parseInt(weatherCode)) {
            case 0:
                return R.drawable.ic_weather_badge_0;
            case 1:
            case 2:
                return R.drawable.ic_weather_badge_1;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return R.drawable.ic_weather_badge_3;
            case 4:
            case 5:
                return R.drawable.ic_weather_badge_4;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                return R.drawable.ic_weather_badge_6;
            case 18:
            case 32:
            case 34:
            case 35:
                return R.drawable.ic_weather_badge_18;
            case 20:
            case 29:
            case 30:
            case 31:
                return R.drawable.ic_weather_badge_20;
            case 33:
                return R.drawable.ic_weather_badge_33;
            case 49:
                return R.drawable.ic_weather_badge_18;
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
                return R.drawable.ic_weather_badge_18;
            case 301:
                return R.drawable.ic_weather_badge_3;
            case 302:
                return R.drawable.ic_weather_badge_6;
            default:
                return R.drawable.ic_weather_badge_0;
        }
    }
}
