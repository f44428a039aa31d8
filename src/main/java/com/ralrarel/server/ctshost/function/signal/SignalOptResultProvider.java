/*
 * Describes the result screen shown after a signal enhancement. It reports
 * FeatureType.SIGNAL_ENHANCEMENT, a fixed title and subtitle, and a footer built from its own
 * layout. Extras, header, content, the ad flag and the bottom button come from the shared
 * FreResultProvider.DefaultImpls. The provider keeps no state, so parceling writes one marker int,
 * and the creator reads that int back and discards it before building a fresh instance.
 */
package com.ralrarel.server.ctshost.function.signal;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import java.util.Map;

import app.cleaning.result.FeatureType;

import kotlin.Unit;

import lib.sdk.util.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SignalOptResultProvider implements FreResultProvider {
    /**
     * Creator used by the Android Parcelable machinery; it must stay in step with writeToParcel so
     * that each written value is read exactly once.
     */
    public static final Parcelable.Creator<SignalOptResultProvider> CREATOR = new SignalOptCreator();

    @Metadata
    public static final class SignalOptCreator implements Parcelable.Creator<SignalOptResultProvider> {
        @Override
        public SignalOptResultProvider createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the marker int written by writeToParcel; without this read, anything
            // unparceled after this object would start one int too early.
            parcel.readInt();
            return new SignalOptResultProvider();
        }

        @Override
        public SignalOptResultProvider[] newArray(int size) {
            return new SignalOptResultProvider[size];
        }
    }

    /**
     * Extras, header, content, the ad flag and the bottom button all use the shared
     * FreResultProvider.DefaultImpls implementation, with this provider passed in.
     */
    @Override
    public void fillExtras(Map<String, Object> map) {
        FreResultProvider.DefaultImpls.fillExtras(this, map);
    }

    @Override
    public View createHeaderView(FragmentActivity fragmentActivity) {
        return FreResultProvider.DefaultImpls.createHeaderView(this, fragmentActivity);
    }

    @Override
    public boolean shouldShowAd() {
        return FreResultProvider.DefaultImpls.shouldShowAd(this);
    }

    @Override
    public View createFooterView(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        // Inflates a detached view (null parent) from the signal result layout, then adjusts its
        // clHeader child and returns the root view.
        View view = View.inflate(fragmentActivity, R.layout.fre_signal_result_header, null);
        View header = view.findViewById(R.id.clHeader);
        header.setBackgroundResource(R.drawable.fre_signal_result_header_bg);
        // Moves the header content below the status bar by adding the bar's height to the existing
        // top padding, e.g. 20 px of padding plus a 72 px status bar gives 92 px; left and right
        // padding are reset to 0, and bottom padding is kept.
        header.setPadding(0, header.getPaddingTop() + DisplayUtils.getStatusBarHeight(fragmentActivity), 0,
                header.getPaddingBottom());
        ((TextView) view.findViewById(R.id.tvTitle)).setText("信号已完成增强");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public View createContentView(FragmentActivity fragmentActivity) {
        return FreResultProvider.DefaultImpls.createContentView(this, fragmentActivity);
    }

    @Override
    public FeatureType type() {
        return FeatureType.SIGNAL_ENHANCEMENT;
    }

    @Override
    public FreViewResultBottomBtnBinding getDefBottomTextViewBinding(FragmentActivity fragmentActivity, Function0<Unit> onClick, Integer textResId, CharSequence text, Integer textColor) {
        return FreResultProvider.DefaultImpls.getDefBottomTextViewBinding(this, fragmentActivity, onClick, textResId, text, textColor);
    }

    @Override
    public Map<String, Object> getExtras() {
        return FreResultProvider.DefaultImpls.getExtras(this);
    }

    @Override
    public String getSubtitle() {
        // Constant subtitle for this result page, returned whatever the state.
        return "signal_boost_page";
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        return "信号增强";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Single marker value, paired with the readInt in SignalOptCreator.createFromParcel;
        // nothing else is written because the provider has no fields.
        parcel.writeInt(1);
    }
}
