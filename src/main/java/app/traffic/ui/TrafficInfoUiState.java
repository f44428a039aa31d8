/*
 * Derives the text, visibility, icon and colour values for a traffic usage card. It uses the used
 * byte count, a duration type, a network type, and the warning limit and unit read from
 * TrafficWarnSettings. Each value is a Kotlin lazy that is computed on first access and then
 * cached, so a settings change after that is not reflected until a new instance is built. A value
 * of 2 for netType or durationType switches the warning off: the percentage becomes -1, the
 * warning and button are hidden, and a fixed icon and colour are used. The summary text goes
 * through getWarnVisibility, which goes through getUsagePercent, so those lazies chain.
 */
package app.traffic.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.RequiresApi;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel;

import app.core.util.StorageUtils;
import app.signal2.resources.DrawableResources;
import app.netusage.TrafficWarnSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import shared.sdk.stats.AnalyticsTracker;

@Metadata
public final class TrafficInfoUiState {
    public final Lazy buttonVisibility$delegate;
    public final int durationType;
    public final Lazy iconDrawable$delegate;
    public final int netType;
    public final Lazy tintColor$delegate;
    public final ActTrafficViewModel vm;
    public final Lazy usagePercent$delegate;
    public final Lazy warnVisibility$delegate;
    public final Lazy dayLabel$delegate;
    public final Lazy usageSummary$delegate;
    public final Lazy usageValueText$delegate;
    public final Lazy usageUnitText$delegate;
    public final long usedTrafficBytes;


    public TrafficInfoUiState(ActTrafficViewModel actTrafficViewModel, long usedTrafficBytes, int durationType, int netType) {
        Intrinsics.checkNotNullParameter(actTrafficViewModel, "vm");
        this.vm = actTrafficViewModel;
        this.usedTrafficBytes = usedTrafficBytes;
        this.durationType = durationType;
        this.netType = netType;

        // Returns -1 when no warning applies and 0 when nothing has been used. Otherwise it
        // returns usage as a share of the limit, capped at 100. Example: limit 2 with unit 2 is 2
        // × 1024 × 1048576 = 2147483648 bytes, and 536870912 bytes used gives 25.
        this.usagePercent$delegate = LazyKt.lazy(new Function0<Integer>() {
            public final Integer invoke() {
                if (getNetType() == 2) {
                    return -1;
                }
                if (getDurationType() == 2) {
                    return Integer.valueOf(-1);
                }
                long warnSetting = TrafficWarnSettings.INSTANCE.getTrafficWarnSetting();
                if (warnSetting <= 0) {
                    return -1;
                }
                if (getUsedTrafficBytes() <= 0) {
                    return 0;
                }
                // unit setting 2 means the limit is in GB, otherwise in MB
                int unitMultiplier = TrafficWarnSettings.INSTANCE.getUnitSetting() == 2 ? 1024 : 1;
                // The multiplier product is int math, and at most 1024 × 1048576 = 1073741824 it
                // still fits in an int. It is then widened to long when multiplied by the limit.
                long warnBytes = warnSetting * (unitMultiplier * 1048576);
                // Float division followed by an int cast truncates, so 1 byte used against a 1 MB
                // limit gives 0, which still counts as visible.
                int coerceAtMost = (int) ((((float) getUsedTrafficBytes()) / ((float) warnBytes)) * 100);
                return (coerceAtMost > 100) ? 100 : coerceAtMost;
            }
        });
        this.warnVisibility$delegate = LazyKt.lazy(new Function0<Integer>() {
            public final Integer invoke() {
                // 0 and 8 match View.VISIBLE and View.GONE. The warning shows for every percentage
                // of 0 or more, including 0.
                return getUsagePercent() >= 0 ? 0 : 8;
            }
        });
        // The alert-capable getWarnIcon is reached only when the warning is applicable and no
        // limit is set. A saved limit gets the disabled icon.
        this.iconDrawable$delegate = LazyKt.lazy(new Function0<Drawable>() {
            public final Drawable invoke() {
                if (getNetType() == 2) {
                    return DrawableResources.getDrawable(TrafficInfoUiState.this, R.drawable.ic_traffic_card_warn_disable);
                }
                if (getDurationType() == 2) {
                    return DrawableResources.getDrawable(TrafficInfoUiState.this, R.drawable.ic_traffic_card_warn_disable);
                }
                if (TrafficWarnSettings.INSTANCE.getTrafficWarnSetting() <= 0) {
                    return getWarnIcon();
                }
                return DrawableResources.getDrawable(TrafficInfoUiState.this, R.drawable.ic_traffic_card_warn_disable);
            }
        });
        this.usageValueText$delegate = LazyKt.lazy(new Function0<String>() {
            public final String invoke() {
                // The value text is the first part, and only when formatSizeBinaryParts returns at
                // least two parts. A null, empty or one-element result gives an empty string.
                String parts[] = StorageUtils.INSTANCE.formatSizeBinaryParts(getUsedTrafficBytes(), false);
                boolean fb = true;
                if (parts != null) {
                    if (parts.length != 0) {
                        fb = false;
                    }
                }
                if(!fb){
                    if(parts.length >=2){
                        return parts[0];
                    }
                }
                return "";
            }
        });
        this.usageUnitText$delegate = LazyKt.lazy(new Function0<String>() {
            public final String invoke() {
                // Same split as the value text, but it returns the second part, the unit.
                String parts[] = StorageUtils.INSTANCE.formatSizeBinaryParts(getUsedTrafficBytes(), false);

                boolean fb = true;
                if (parts != null) {
                    if (parts.length != 0) {
                        fb = false;
                    }
                }
                if(!fb){
                    if(parts.length >=2){
                        return parts[1];
                    }
                }
                return "";
            }
        });
        this.usageSummary$delegate = LazyKt.lazy(new Function0<String>() {
            public final String invoke() {
                // The bare used label is returned when the warning is hidden or no limit is set.
                // Otherwise the text gives the capped percentage and the remaining amount.
                if (getWarnVisibility() != 0) {
                    return "已使用";
                }
                long warnSetting = TrafficWarnSettings.INSTANCE.getTrafficWarnSetting();
                if (warnSetting <= 0) {
                    return "已使用";
                }
                long warnBytes = warnSetting * (TrafficWarnSettings.INSTANCE.getUnitSetting() == 2 ? 1024 : 1) * 1048576;
                int percent = (int) (((float) getUsedTrafficBytes()) / ((float) warnBytes) * 100);
                int coerceAtMost = percent <= 100 ? percent : 100;
                // Goes negative once usage passes the limit, and then the text shows "0B".
                // Example: a 1 MB limit with 1572864 bytes used gives 150, capped to 100, and a
                // remaining of -524288 bytes, so it shows "0B".
                long remaining = warnBytes - getUsedTrafficBytes();
                String remainingText = "0B";
                if (remaining > 0) {
                    String formatted = StorageUtils.INSTANCE.formatSizeBinary(remaining, false);
                    if (formatted != null) {
                        remainingText = formatted;
                    }
                }
                return "已用" + coerceAtMost + "%，剩" + remainingText;
            }
        });
        this.buttonVisibility$delegate = LazyKt.lazy(new Function0<Integer>() {
            public final Integer invoke() {
                // The button is hidden, with the value 8, when either type is 2, and shown
                // otherwise.
                return (getNetType() == 2 || getDurationType() == 2) ? 8 : 0;
            }
        });
        this.dayLabel$delegate = LazyKt.lazy(new Function0<String>() {
            public final String invoke() {
                String usedText = StorageUtils.INSTANCE.formatSizeBinary(getUsedTrafficBytes(), false);
                // A durationType of 1 gets the first prefix, and every other value gets the second
                // one.
                if (getDurationType() == 1) {
                    return Intrinsics.stringPlus("本月", usedText);
                }
                return Intrinsics.stringPlus("当日", usedText);
            }
        });
        // Follows the same branches as the icon. Only the case with no limit set defers to
        // getWarnColor.
        this.tintColor$delegate = LazyKt.lazy(new Function0<Integer>() {
            public final Integer invoke() {
                if (getNetType() == 2) {
                    return Color.parseColor("#FF007A4F");
                }
                if (getDurationType() == 2) {
                    return Color.parseColor("#FF007A4F");
                }
                if (TrafficWarnSettings.INSTANCE.getTrafficWarnSetting() <= 0) {
                    return getWarnColor();
                }
                return Color.parseColor("#FF007A4F");
            }
        });

    }

    // usage above 10 GB is shown as a warning
    public final int getWarnColor() {
        // 10737418240 is 10 × 1024³ bytes, so the threshold is in binary units.
        if (this.usedTrafficBytes > 10737418240L) {
            return Color.parseColor("#FFFF2500");
        }
        return Color.parseColor("#FF007A4F");
    }

    public final Drawable getWarnIcon() {
        // Uses the same 10 × 1024³ byte threshold as getWarnColor, so the icon and colour switch
        // together.
        if (this.usedTrafficBytes > 10737418240L) {
            return DrawableResources.getDrawable(this, R.drawable.ic_traffic_card_warn_alert);
        }
        return DrawableResources.getDrawable(this, R.drawable.ic_traffic_card_warn_disable);
    }

    public final int getDurationType() {
        return this.durationType;
    }

    public final int getNetType() {
        return this.netType;
    }

    public final String getDayLabel() {
        return (String) this.dayLabel$delegate.getValue();
    }

    public final Drawable getIconDrawable() {
        return (Drawable) this.iconDrawable$delegate.getValue();
    }

    public final int getUsagePercent() {
        return ((Number) this.usagePercent$delegate.getValue()).intValue();
    }

    public final String getUsageSummary() {
        return (String) this.usageSummary$delegate.getValue();
    }

    public final String getUsageUnitText() {
        return (String) this.usageUnitText$delegate.getValue();
    }

    public final long getUsedTrafficBytes() {
        return this.usedTrafficBytes;
    }

    public final int getWarnVisibility() {
        return ((Number) this.warnVisibility$delegate.getValue()).intValue();
    }

    public final String getUsageValueText() {
        return (String) this.usageValueText$delegate.getValue();
    }

    public final int getButtonVisibility() {
        return ((Number) this.buttonVisibility$delegate.getValue()).intValue();
    }

    public final int getStatusBarColor() {
        return ((Number) this.tintColor$delegate.getValue()).intValue();
    }

    @RequiresApi(23)
    public final void openWarnSettings() {
        // The analytics event is logged before navigation, so it is recorded even if gotoWarnSet
        // does not open a screen.
        AnalyticsTracker.trackEventWithParam("event_data_alert_click", "location", "network_monitor");
        this.vm.gotoWarnSet();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrafficInfoUiState)) {
            return false;
        }
        TrafficInfoUiState trafficInfoUiState = (TrafficInfoUiState) obj;
        // Only the view model and the three inputs are compared, so two equal states can still
        // differ in lazies that already cached values from older settings.
        return Intrinsics.areEqual(this.vm, trafficInfoUiState.vm) && this.usedTrafficBytes == trafficInfoUiState.usedTrafficBytes && this.durationType == trafficInfoUiState.durationType && this.netType == trafficInfoUiState.netType;
    }

    @Override
    public int hashCode() {
        return (((((this.vm.hashCode() * 31) + Long.hashCode(this.usedTrafficBytes)) * 31) + Integer.hashCode(this.durationType)) * 31) + Integer.hashCode(this.netType);
    }

    @Override
    public String toString() {
        return "TrafficInfoUiState(vm=" + this.vm + ", usedTrafficBytes=" + this.usedTrafficBytes + ", durationType=" + this.durationType + ", netType=" + this.netType + ')';
    }
}
