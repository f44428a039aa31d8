/*
 * Describes the result screen for battery optimisation. It carries no data of its own: the title
 * comes from a string resource, and the footer is a layout padded below the status bar with no
 * text set in code. Header, content, ad, extras and bottom-button behaviour are delegated to
 * FreResultProvider.DefaultImpls. Parcelling writes a single constant int 1, which the creator
 * reads and discards, so FreBatteryOptActivity can hand a provider to FreResultActivity.
 */
package com.ralrarel.server.ctshost.function.battery;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.cleaning.result.FeatureType;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultBatteryHeaderBinding;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lib.sdk.util.DisplayUtils;

public final class FreBatteryResultProvider implements FreResultProvider {

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // createFromParcel reads exactly one int and ignores it, so both sides must change
        // together.
        out.writeInt(1);
    }

    @Override
    public FeatureType type() {
        return FeatureType.BATTERY_OPTIMIZING;
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The title is resolved from resources through the given activity, so it follows that
        // activity's configuration.
        String string = activity.getString(R.string.fre_battery_opt_title);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.fre_battery_opt_title)");
        return string;
    }

    @Override
    public View createFooterView(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FreViewResultBatteryHeaderBinding binding = (FreViewResultBatteryHeaderBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.fre_view_result_battery_header, null, false);
        int statusHeight = DisplayUtils.getStatusBarHeight(activity);
        View root = binding.getRoot();
        // Uses the same status-bar padding as the dust provider: the top padding grows by the
        // status bar height, left and right become 0, and the bottom is kept. For example, 16 px
        // plus a 24 px status bar gives 40 px.
        root.setPadding(0, root.getPaddingTop() + statusHeight, 0, root.getPaddingBottom());
        View root2 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
        return root2;
    }

    @Override
    public View createHeaderView(FragmentActivity activity) {
        // The remaining overrides use the shared defaults in FreResultProvider.DefaultImpls.
        return FreResultProvider.DefaultImpls.createHeaderView(this, activity);
    }

    @Override
    public View createContentView(FragmentActivity activity) {
        return FreResultProvider.DefaultImpls.createContentView(this, activity);
    }

    @Override
    public boolean shouldShowAd() {
        return FreResultProvider.DefaultImpls.shouldShowAd(this);
    }

    @Override
    public String getSubtitle() {
        // Same tag that FreBatteryOptActivity passes in its RunnableInfo.
        return "battery_saving";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void fillExtras(Map<String, Object> extras) {
        FreResultProvider.DefaultImpls.fillExtras(this, extras);
    }

    @Override
    public Map<String, Object> getExtras() {
        return FreResultProvider.DefaultImpls.getExtras(this);
    }

    @Override
    public FreViewResultBottomBtnBinding getDefBottomTextViewBinding(FragmentActivity activity, Function0<Unit> onBtnClick, Integer btnTextColorResId, CharSequence btnTextStr, Integer btnBgResId) {
        return FreResultProvider.DefaultImpls.getDefBottomTextViewBinding(this, activity, onBtnClick, btnTextColorResId, btnTextStr, btnBgResId);
    }

    public static final Parcelable.Creator<FreBatteryResultProvider> CREATOR = new Parcelable.Creator<FreBatteryResultProvider>() {
        @Override
        public FreBatteryResultProvider createFromParcel(Parcel parcel) {
            // Consumes the int written by writeToParcel so the Parcel position stays in step. The
            // value has no effect on the new instance.
            parcel.readInt();
            return new FreBatteryResultProvider();
        }

        @Override
        public FreBatteryResultProvider[] newArray(int size) {
            return new FreBatteryResultProvider[size];
        }
    };
}
