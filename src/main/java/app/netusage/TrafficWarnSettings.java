/*
 * Stores the traffic warning limit and its unit in the default SPUtils preferences, together with
 * four markers that record when each warning dialog was last shown. Changing the limit or the unit
 * posts the current time to warnLiveData and then resets all four markers to -1. The
 * percentage-named markers store the current month, and the 100_DAY marker stores the current day
 * of the month.
 */
package app.netusage;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;

import java.util.Date;

import kotlin.Metadata;

@Metadata
public final class TrafficWarnSettings {
    public static final TrafficWarnSettings INSTANCE = new TrafficWarnSettings();
    /**
     * Carries the time in milliseconds of the last change, not the new value, so observers must
     * read the settings back themselves. postValue lets the setters run off the main thread.
     */
    public static final MutableLiveData<Long> warnLiveData = new MutableLiveData<>();

    public final MutableLiveData<Long> getWarnLiveData() {
        return warnLiveData;
    }

    public final int getUnitSetting() {
        // Defaults to 1 when no unit has been saved.
        return SPUtils.getInstance().getInt("TRAFFIC_WARN_SETTING_UNIT", 1);
    }

    public final long getTrafficWarnSetting() {
        // Returns -1 when no limit has been saved, and callers treat any value of 0 or less as no
        // limit.
        return SPUtils.getInstance().getLong("traffic_warn_setting", -1L);
    }

    public final void clearWarnDialog100() {
        SPUtils.getInstance().put("WARN_DIALOG_TYPE_100", -1);
    }

    public final void clearWarnDialog100Day() {
        SPUtils.getInstance().put("WARN_DIALOG_TYPE_100_DAY", -1);
    }

    public final void clearWarnDialog60() {
        SPUtils.getInstance().put("WARN_DIALOG_TYPE_60", -1);
    }

    public final void clearWarnDialog90() {
        SPUtils.getInstance().put("WARN_DIALOG_TYPE_90", -1);
    }

    public final void markWarnDialog100Day() {
        // Date.getDate gives the day of the month, from 1 to 31.
        SPUtils.getInstance().put("WARN_DIALOG_TYPE_100_DAY", new Date().getDate());
    }

    public final void setUnitSetting(int unit) {
        SPUtils.getInstance().put("TRAFFIC_WARN_SETTING_UNIT", unit);
        // Posting before the markers are reset means observers may run while the old markers are
        // still stored.
        warnLiveData.postValue(System.currentTimeMillis());
        clearWarnDialog100();
        clearWarnDialog90();
        clearWarnDialog60();
        clearWarnDialog100Day();
    }

    public final void clearAllWarnDialogs() {
        clearWarnDialog100();
        clearWarnDialog90();
        clearWarnDialog60();
        clearWarnDialog100Day();
    }

    public final void markWarnDialog100Month() {
        // Date.getMonth is 0-based, so the stored value runs from 0 for January to 11 for
        // December.
        SPUtils.getInstance().put("WARN_DIALOG_TYPE_100", new Date().getMonth());
    }

    public final void markWarnDialog60Month() {
        SPUtils.getInstance().put("WARN_DIALOG_TYPE_60", new Date().getMonth());
    }

    public final void markWarnDialog90Month() {
        SPUtils.getInstance().put("WARN_DIALOG_TYPE_90", new Date().getMonth());
    }

    public final void setTrafficWarnSetting(long warnSetting) {
        SPUtils.getInstance().put("traffic_warn_setting", warnSetting);
        warnLiveData.postValue(System.currentTimeMillis());
        clearWarnDialog100();
        clearWarnDialog90();
        clearWarnDialog60();
        clearWarnDialog100Day();
    }
}
