package app.netusage;

import androidx.lifecycle.MutableLiveData;

import java.util.Date;

import kotlin.Metadata;

@Metadata
public final class TrafficWarnSettings {
    public static final TrafficWarnSettings INSTANCE = new TrafficWarnSettings();
    /**
     * The posted value is just the current time, so each change posts a distinct value.
     */
    public static final MutableLiveData<Long> warnLiveData = new MutableLiveData<>();

    public final MutableLiveData<Long> getWarnLiveData() {
        return warnLiveData;
    }

    public final int getUnitSetting() {
        return l.d.a.a.l_2.a().d("TRAFFIC_WARN_SETTING_UNIT", 1);
    }

    public final long getTrafficWarnSetting() {
        return l.d.a.a.l_2.a().e("traffic_warn_setting", -1L);
    }

    public final void clearWarnDialog100() {
        // -1 lies outside both Date.getDate() (1–31) and Date.getMonth() (0–11), so a cleared key
        // never matches a stored day or month.
        l.d.a.a.l_2.a().i("WARN_DIALOG_TYPE_100", -1);
    }

    public final void clearWarnDialog100Day() {
        l.d.a.a.l_2.a().i("WARN_DIALOG_TYPE_100_DAY", -1);
    }

    public final void clearWarnDialog60() {
        l.d.a.a.l_2.a().i("WARN_DIALOG_TYPE_60", -1);
    }

    public final void clearWarnDialog90() {
        l.d.a.a.l_2.a().i("WARN_DIALOG_TYPE_90", -1);
    }

    public final void markWarnDialog100Day() {
        // Stores the day of month, 1–31, with no month attached.
        l.d.a.a.l_2.a().i("WARN_DIALOG_TYPE_100_DAY", new Date().getDate());
    }

    public final void setUnitSetting(int unit) {
        l.d.a.a.l_2.a().i("TRAFFIC_WARN_SETTING_UNIT", unit);
        warnLiveData.postValue(System.currentTimeMillis());
        // Same four resets as clearAllWarnDialogs; keep the lists in step.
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
        // getMonth() is 0–11 and carries no year.
        l.d.a.a.l_2.a().i("WARN_DIALOG_TYPE_100", new Date().getMonth());
    }

    public final void markWarnDialog60Month() {
        l.d.a.a.l_2.a().i("WARN_DIALOG_TYPE_60", new Date().getMonth());
    }

    public final void markWarnDialog90Month() {
        l.d.a.a.l_2.a().i("WARN_DIALOG_TYPE_90", new Date().getMonth());
    }

    public final void setTrafficWarnSetting(long warnSetting) {
        l.d.a.a.l_2.a().k("traffic_warn_setting", warnSetting);
        warnLiveData.postValue(System.currentTimeMillis());
        clearWarnDialog100();
        clearWarnDialog90();
        clearWarnDialog60();
        clearWarnDialog100Day();
    }
}
