/*
 * Describes the result screen shown after the dust-clearing task, and wraps one message string
 * supplied by the caller. The result page calls type, getTitle and the create...View methods to
 * build its layout. The footer view inflates a layout, pushes it below the status bar and shows
 * content in tvAshResult. Header, content, ad, extras and bottom-button behaviour are delegated to
 * the shared FreResultProvider.DefaultImpls. The content string is the only state, and it is the
 * only value written to and read back from a Parcel, so the provider can travel inside an Intent.
 */
package com.ralrarel.server.ctshost.function.ash;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.cleaning.result.FeatureType;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultAshHeaderBinding;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lib.sdk.util.DisplayUtils;

public final class FreAshResultProvider implements FreResultProvider {

    /**
     * Message shown in the footer. The constructor rejects null, so a Parcel must carry a non-null
     * string here.
     */
    public final String content;

    public FreAshResultProvider(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @Override
    public FeatureType type() {
        return FeatureType.DASHING_DRAIN_AWAY_WATER;
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The title is a fixed literal, not a string resource, and activity is used only for the
        // null check.
        return "清灰排水";
    }

    @Override
    public View createFooterView(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FreViewResultAshHeaderBinding binding = (FreViewResultAshHeaderBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.fre_view_result_ash_header, null, false);
        int statusHeight = DisplayUtils.getStatusBarHeight(activity);
        View root = binding.getRoot();
        // Adds the status bar height to the existing top padding, sets left and right padding to 0
        // and keeps the bottom padding. For example, a top padding of 16 px with a 24 px status
        // bar becomes 40 px.
        root.setPadding(0, root.getPaddingTop() + statusHeight, 0, root.getPaddingBottom());
        binding.tvAshResult.setText(this.content);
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
        // Fixed identifier for this feature, distinct from the battery provider's battery_saving.
        return "clear_dust";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.content);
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

    public static final Parcelable.Creator<FreAshResultProvider> CREATOR = new Parcelable.Creator<FreAshResultProvider>() {
        @Override
        public FreAshResultProvider createFromParcel(Parcel parcel) {
            // Reads back the single string that writeToParcel wrote, so the two must stay in the
            // same order and count.
            return new FreAshResultProvider(parcel.readString());
        }

        @Override
        public FreAshResultProvider[] newArray(int size) {
            return new FreAshResultProvider[size];
        }
    };
}
