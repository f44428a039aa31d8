/*
 * Holds one traffic-usage snapshot (used bytes, total bytes and percent) and derives display
 * values from it lazily: bar and warning visibility, percent color and text, a usage caption and a
 * warning icon. Each derived value comes from its own Function0 through kotlin.Lazy, so it is
 * computed on first read and then cached. Because of that caching, a new state object is needed
 * whenever usage changes. Every derivation except the caption reads getPercent; the caption
 * formats the two byte counts. The view model passed in is null-checked but not stored.
 */
package app.traffic.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.traffic.viewmodel.TrafficOutsideWarnViewModel;

import app.core.util.StorageUtils;
import app.signal2.resources.DrawableResources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrafficOutsideWarnUiState {
    public final long usedValue;
    public final long totalValue;
    public final int percent;
    /**
     * LazyKt.lazy uses Kotlin's default synchronized mode, so each initializer runs at most once
     * even when the value is first read from several threads.
     */
    public final Lazy barVisibility$delegate = LazyKt.lazy(new BarVisibilityInit());
    public final Lazy warningVisibility$delegate = LazyKt.lazy(new WarningVisibilityInit());
    public final Lazy percentColor$delegate = LazyKt.lazy(new PercentColorInit());
    public final Lazy usageText$delegate = LazyKt.lazy(new UsageTextInit());
    public final Lazy percentText$delegate = LazyKt.lazy(new PercentTextInit());
    public final Lazy warningIcon$delegate = LazyKt.lazy(new WarningIconInit());

    final class BarVisibilityInit extends Lambda<Integer> implements Function0<Integer> {
        BarVisibilityInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Integer invoke() {
            int visibility;
            boolean inRange;
            // The bar shows for 0 to 99 and the warning shows at 100 or more. A negative percent
            // hides both.
            if (TrafficOutsideWarnUiState.this.getPercent() >= 0 && TrafficOutsideWarnUiState.this.getPercent() <= 99) {
                inRange = true;
            } else {
                inRange = false;
            }
            if (inRange) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            return Integer.valueOf(visibility);
        }
    }

    final class PercentColorInit extends Lambda<Integer> implements Function0<Integer> {
        PercentColorInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Integer invoke() {
            // At 100 or more the percent text uses -1, which as an ARGB int is opaque white. Below
            // 100, including negative values, it uses the fixed parsed color.
            if (TrafficOutsideWarnUiState.this.getPercent() >= 100) {
                return -1;
            }
            return Integer.valueOf(Color.parseColor("#007A4F"));
        }
    }

    final class PercentTextInit extends Lambda<String> implements Function0<String> {
        PercentTextInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final String invoke() {
            return String.valueOf(TrafficOutsideWarnUiState.this.getPercent());
        }
    }

    final class UsageTextInit extends Lambda<String> implements Function0<String> {
        UsageTextInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final String invoke() {
            boolean usedEmpty;
            StorageUtils storageUtils = StorageUtils.INSTANCE;
            // Both counts use formatSizeBinary with the same false flag, so used and total share
            // one formatting style.
            CharSequence formattedUsed = storageUtils.formatSizeBinary(TrafficOutsideWarnUiState.this.usedValue, false);
            CharSequence formattedTotal = storageUtils.formatSizeBinary(TrafficOutsideWarnUiState.this.totalValue, false);
            boolean totalEmpty = true;
            if (formattedUsed == null || formattedUsed.length() == 0) {
                usedEmpty = true;
            } else {
                usedEmpty = false;
            }
            // A caption is built only when both formatted strings are non-null and non-empty; if
            // either one is missing, the result is the empty string.
            if (!usedEmpty) {
                if (formattedTotal != null && formattedTotal.length() != 0) {
                    totalEmpty = false;
                }
                if (!totalEmpty) {
                    // Given formatted strings A and B, the result is 已使用A/总B, with no spaces
                    // added.
                    return "已使用" + formattedUsed + "/总" + formattedTotal;
                }
            }
            return "";
        }
    }

    final class WarningIconInit extends Lambda<Drawable> implements Function0<Drawable> {
        WarningIconInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Drawable invoke() {
            // A percent of 100 or more picks the used-up icon. Anything lower, including values
            // where the warning itself is hidden, picks the reached icon.
            if (TrafficOutsideWarnUiState.this.getPercent() >= 100) {
                return DrawableResources.getDrawable(TrafficOutsideWarnUiState.this, R.drawable.traffic_warn_used_up);
            }
            return DrawableResources.getDrawable(TrafficOutsideWarnUiState.this, R.drawable.traffic_warn_reached);
        }
    }

    final class WarningVisibilityInit extends Lambda<Integer> implements Function0<Integer> {
        WarningVisibilityInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Integer invoke() {
            int visibility;
            // This uses the same 100 threshold as PercentColorInit and WarningIconInit. At 100 the
            // bar is gone and the warning shows; at 99 it is the other way round.
            if (TrafficOutsideWarnUiState.this.getPercent() >= 100) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            return Integer.valueOf(visibility);
        }
    }

    public TrafficOutsideWarnUiState(TrafficOutsideWarnViewModel vm, long usedValue, long totalValue, int percent) {
        // vm is only null-checked; no field keeps it.
        Intrinsics.checkNotNullParameter(vm, "vm");
        this.usedValue = usedValue;
        this.totalValue = totalValue;
        this.percent = percent;
    }

    public final int getPercent() {
        return this.percent;
    }
}
