/*
 * Backs a traffic-alert setting form with three parts: an editable amount in inputText, a unit
 * choice in selectedUnit (1 for MB, 2 for GB) and a confirm action that logs an analytics event
 * and passes both values to the view model. inputText and selectedUnit are lazily created
 * MutableLiveData seeded from the saved warnSet and warnUnit. The constructor derives the button's
 * enabled state and alpha from the text, and the MB/GB backgrounds and text colors from the unit,
 * through Transformations.map, so observers of those LiveData update when the two sources change.
 * Button text and status icon are fixed on first read. equals, hashCode and toString cover only
 * the view model, warnSet and warnUnit.
 */
package app.traffic.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.traffic.viewmodel.TrafficSettingViewModel;

import app.signal2.VipState;
import app.signal2.resources.DrawableResources;

import shared.sdk.stats.AnalyticsTracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrafficSettingUiState {
    public final TrafficSettingViewModel viewModel;
    public final long warnSet;
    public final int warnUnit;
    public final Lazy inputText$delegate;
    public final LiveData<Boolean> confirmEnabled;
    public final LiveData<Float> confirmAlpha;
    public final Lazy buttonText$delegate;
    public final Lazy statusIcon$delegate;
    public final Lazy selectedUnit$delegate;
    public final LiveData<Drawable> mbBackground;
    public final LiveData<Drawable> gbBackground;
    public final LiveData<Integer> mbTextColor;
    public final LiveData<Integer> gbTextColor;

    final class InputTextInit extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
        InputTextInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final MutableLiveData<String> invoke() {
            String text;
            // A saved amount of zero or less means no alert is set, so the field starts empty. A
            // warnSet of 500 starts it as "500".
            if (TrafficSettingUiState.getWarnSet(TrafficSettingUiState.this) <= 0) {
                text = "";
            } else {
                text = String.valueOf(TrafficSettingUiState.getWarnSet(TrafficSettingUiState.this));
            }
            return new MutableLiveData(text);
        }
    }

    final class ButtonTextInit extends Lambda<String> implements Function0<String> {
        ButtonTextInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final String invoke() {
            // Same rule as the input field: a positive warnSet shows the update-settings label,
            // and anything else shows the set-alert label.
            if (TrafficSettingUiState.getWarnSet(TrafficSettingUiState.this) > 0) {
                return "更新设置";
            }
            return "设置警报";
        }
    }

    final class StatusIconInit extends Lambda<Drawable> implements Function0<Drawable> {
        StatusIconInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Drawable invoke() {
            // VIP users get null, so the button shows no icon; everyone else gets the VIP badge.
            // The check runs once, on the first read of getBtnIcon, and the result is then cached.
            return VipState.INSTANCE.isVip() ? null : DrawableResources.getDrawable(TrafficSettingUiState.this, R.drawable.vip_icon);
        }
    }

    final class UnitInit extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
        UnitInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final MutableLiveData<Integer> invoke() {
            Integer unit;
            // Any saved unit other than 2, including 0 or unknown values, falls back to 1, so the
            // form starts with one unit selected.
            if (TrafficSettingUiState.getWarnUnit(TrafficSettingUiState.this) == 2) {
                unit = 2;
            } else {
                unit = 1;
            }
            return new MutableLiveData(unit);
        }
    }

    public TrafficSettingUiState(TrafficSettingViewModel vm, long warnSet, int warnUnit) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        this.viewModel = vm;
        this.warnSet = warnSet;
        this.warnUnit = warnUnit;
        // inputText must be assigned before the maps below, because each map call reads
        // getInputText(). If the order were reversed, that read would hit the still-null lazy
        // field.
        this.inputText$delegate = LazyKt.lazy(new InputTextInit());
        // Transformations.map re-runs its function for each new text value while the mapped
        // LiveData has an active observer.
        this.confirmEnabled = Transformations.map(getInputText(), new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object text) {
                return TrafficSettingUiState.hasInput((String) text);
            }
        });
        this.confirmAlpha = Transformations.map(getInputText(), new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object text) {
                return TrafficSettingUiState.alphaForInput((String) text);
            }
        });
        this.buttonText$delegate = LazyKt.lazy(new ButtonTextInit());
        this.statusIcon$delegate = LazyKt.lazy(new StatusIconInit());
        // selectedUnit is likewise created before the four unit maps that read it.
        this.selectedUnit$delegate = LazyKt.lazy(new UnitInit());
        this.mbBackground = Transformations.map(getSelectedUnit(), new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object unit) {
                return TrafficSettingUiState.mbBackgroundFor(TrafficSettingUiState.this, (Integer) unit);
            }
        });
        this.gbBackground = Transformations.map(getSelectedUnit(), new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object unit) {
                return TrafficSettingUiState.gbBackgroundFor(TrafficSettingUiState.this, (Integer) unit);
            }
        });
        this.mbTextColor = Transformations.map(getSelectedUnit(), new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object unit) {
                return TrafficSettingUiState.mbTextColorFor((Integer) unit);
            }
        });
        this.gbTextColor = Transformations.map(getSelectedUnit(), new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object unit) {
                return TrafficSettingUiState.gbTextColorFor((Integer) unit);
            }
        });
    }

    /**
     * Null or empty text dims the confirm button to 0.4 alpha. Any text, even a single space,
     * gives full 1.0.
     */
    public static final Float alphaForInput(String input) {
        boolean isEmpty;
        Float alpha;
        if (input != null && input.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            alpha = Float.valueOf(0.4f);
        } else {
            alpha = Float.valueOf(1.0f);
        }
        return alpha;
    }

    /**
     * This mirrors alphaForInput: the button is enabled exactly when the text is non-null and
     * non-empty. Only the length is checked here.
     */
    public static final Boolean hasInput(String input) {
        boolean isEmpty;
        Boolean result;
        if (input != null && input.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            result = Boolean.FALSE;
        } else {
            result = Boolean.TRUE;
        }
        return result;
    }

    /**
     * GB shows as selected only for unit 2. Null and every other value, including 1, get the
     * unselected background.
     */
    public static final Drawable gbBackgroundFor(TrafficSettingUiState this$0, Integer unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (unit == null || unit.intValue() != 2) {
            return DrawableResources.getDrawable(this$0, R.drawable.traffic_setting_gb_unselected);
        }
        return DrawableResources.getDrawable(this$0, R.drawable.traffic_setting_gb_selected);
    }

    /**
     * Selected GB text is -1, opaque white as an ARGB int; otherwise it uses a fixed parsed color.
     */
    public static final Integer gbTextColorFor(Integer unit) {
        Integer color;
        if (unit != null && unit.intValue() == 2) {
            color = -1;
        } else {
            color = Integer.valueOf(Color.parseColor("#99000000"));
        }
        return color;
    }

    /**
     * Static accessor that the Init lambdas use to read warnSet from the outer instance.
     */
    public static final /* synthetic */ long getWarnSet(TrafficSettingUiState trafficSettingUiState) {
        return trafficSettingUiState.warnSet;
    }

    public static final /* synthetic */ int getWarnUnit(TrafficSettingUiState trafficSettingUiState) {
        return trafficSettingUiState.warnUnit;
    }

    /**
     * MB shows as selected only for unit 1. For 1 or 2, exactly one of the MB and GB backgrounds
     * is selected; for null, neither is.
     */
    public static final Drawable mbBackgroundFor(TrafficSettingUiState this$0, Integer unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (unit == null || unit.intValue() != 1) {
            return DrawableResources.getDrawable(this$0, R.drawable.traffic_setting_mb_unselected);
        }
        return DrawableResources.getDrawable(this$0, R.drawable.traffic_setting_mb_selected);
    }

    public static final Integer mbTextColorFor(Integer unit) {
        Integer color;
        // Same pattern as gbTextColorFor, keyed on unit 1 instead of 2.
        if (unit != null && unit.intValue() == 1) {
            color = -1;
        } else {
            color = Integer.valueOf(Color.parseColor("#99000000"));
        }
        return color;
    }

    public final void onConfirm() {
        String type;
        // A null or non-1 unit is logged as gb, which matches how the unit maps treat anything
        // other than 1 as not MB.
        Integer value = getSelectedUnit().getValue();
        if (value == null || value.intValue() != 1) {
            type = "gb";
        } else {
            type = "mb";
        }
        // The event is logged first, before the view model receives the values.
        AnalyticsTracker.trackEvent("event_data_alert_config_click", "type", type);
        // Passes the current values of the two LiveData as they are; the text is not parsed here.
        this.viewModel.confirmSetting(getInputText().getValue(), getSelectedUnit().getValue());
    }

    public final void selectGb() {
        // LiveData.setValue must be called on the main thread. Observers of the four unit maps
        // then receive the GB styling.
        getSelectedUnit().setValue(2);
    }

    public final LiveData<Float> getBtnAlpha() {
        return this.confirmAlpha;
    }

    public final LiveData<Boolean> getBtnEnable() {
        return this.confirmEnabled;
    }

    public final Drawable getBtnIcon() {
        return (Drawable) this.statusIcon$delegate.getValue();
    }

    public final LiveData<Drawable> getGbBg() {
        return this.gbBackground;
    }

    public final LiveData<Integer> getGbColor() {
        return this.gbTextColor;
    }

    /**
     * The first call creates the LiveData through InputTextInit; later calls return that same
     * instance, so views and the maps share one source.
     */
    public final MutableLiveData<String> getInputText() {
        return (MutableLiveData) this.inputText$delegate.getValue();
    }

    public final LiveData<Drawable> getMbBg() {
        return this.mbBackground;
    }

    public final LiveData<Integer> getMbColor() {
        return this.mbTextColor;
    }

    public final MutableLiveData<Integer> getSelectedUnit() {
        return (MutableLiveData) this.selectedUnit$delegate.getValue();
    }

    public final String getBtnText() {
        return (String) this.buttonText$delegate.getValue();
    }

    public final void selectMb() {
        getSelectedUnit().setValue(1);
    }

    /**
     * Equality ignores the derived LiveData, the lazy values and the user's current input. Two
     * states built from the same vm, warnSet and warnUnit stay equal even after one is edited.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrafficSettingUiState)) {
            return false;
        }
        TrafficSettingUiState trafficSettingUiState = (TrafficSettingUiState) obj;
        if (!Intrinsics.areEqual(this.viewModel, trafficSettingUiState.viewModel)) {
            return false;
        }
        if (this.warnSet != trafficSettingUiState.warnSet) {
            return false;
        }
        if (this.warnUnit != trafficSettingUiState.warnUnit) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three fields with the usual 31 multiplier over the same fields equals
        // compares.
        return (((this.viewModel.hashCode() * 31) + Long.hashCode(this.warnSet)) * 31) + Integer.hashCode(this.warnUnit);
    }

    public String toString() {
        return "TrafficSettingUiState(vm=" + this.viewModel + ", warnSet=" + this.warnSet + ", warnUnit=" + this.warnUnit + ")";
    }
}
