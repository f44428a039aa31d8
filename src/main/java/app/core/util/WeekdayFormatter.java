/*
 * Gives the Chinese weekday name for the current moment, computed in the fixed GMT+8 zone rather
 * than the device zone.
 */
package app.core.util;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Metadata;

@Metadata
public final class WeekdayFormatter {

    public static final WeekdayFormatter INSTANCE = new WeekdayFormatter();

    public final String getChineseWeekday() {
        String weekday;
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Field 7 is Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. Near midnight the
        // result can name a different day than the device clock shows, and any other value gives
        // an empty string.
        switch (instance.get(7)) {
            case 1:
                weekday = "星期日";
                break;
            case 2:
                weekday = "星期一";
                break;
            case 3:
                weekday = "星期二";
                break;
            case 4:
                weekday = "星期三";
                break;
            case 5:
                weekday = "星期四";
                break;
            case 6:
                weekday = "星期五";
                break;
            case 7:
                weekday = "星期六";
                break;
            default:
                weekday = "";
                break;
        }
        return weekday;
    }
}
