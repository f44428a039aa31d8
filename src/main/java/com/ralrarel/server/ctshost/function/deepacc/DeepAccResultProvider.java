/*
 * Supplies the result screen with the deep-acceleration outcome. It carries one message string,
 * shows that message in a footer view, and reports a fixed feature type, title and subtitle. Most
 * interface methods pass through to FreResultProvider.DefaultImpls, so only the footer, type,
 * title, subtitle and parcel handling differ from the defaults. Being Parcelable lets it travel in
 * an Intent to FreResultActivity. writeToParcel and ParcelCreator must stay in step, writing and
 * reading the single string in the same order.
 */
package com.ralrarel.server.ctshost.function.deepacc;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.cleaning.result.FeatureType;
import lib.sdk.util.DisplayUtils;

@Metadata
public final class DeepAccResultProvider implements FreResultProvider {
    /**
     * Required by Parcelable: the system looks up this exact public static field name when it
     * rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<DeepAccResultProvider> CREATOR = new ParcelCreator();
    /**
     * Text shown in the footer. It is set once in the constructor and is the only state written to
     * the parcel.
     */
    public final String message;

    @Metadata
    static final class ParcelCreator implements Parcelable.Creator<DeepAccResultProvider> {
        @Override
        public final DeepAccResultProvider createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the one string that writeToParcel wrote; a null read is rejected by the
            // constructor's non-null check.
            return new DeepAccResultProvider(parcel.readString());
        }

        @Override
        public final DeepAccResultProvider[] newArray(int size) {
            return new DeepAccResultProvider[size];
        }
    }

    public DeepAccResultProvider(String msg) {
        // Throws if msg is null, so message is never null after construction.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.message = msg;
    }

    @Override
    public void fillExtras(Map<String, Object> map) {
        FreResultProvider.DefaultImpls.fillExtras(this, map);
    }

    @Override
    public View createHeaderView(FragmentActivity activity) {
        return FreResultProvider.DefaultImpls.createHeaderView(this, activity);
    }

    @Override
    public View createFooterView(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Inflated with a null parent, so the returned root carries no layout params until a
        // container adds it.
        View view = View.inflate(activity, R.layout.fre_result_msg_layout, null);
        View viewG = view.findViewById(R.id.fre_result_content_layout);
        // Adds the status bar height to the existing top padding so the content sits below the
        // status bar, and forces left and right padding to zero. For example, 16 px of top padding
        // plus a 72 px status bar gives 88 px.
        viewG.setPadding(0, viewG.getPaddingTop() + DisplayUtils.getStatusBarHeight(activity), 0, viewG.getPaddingBottom());
        ((TextView) view.findViewById(R.id.fre_result_msg_view)).setText(this.message);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public boolean shouldShowAd() {
        return FreResultProvider.DefaultImpls.shouldShowAd(this);
    }

    @Override
    public View createContentView(FragmentActivity activity) {
        return FreResultProvider.DefaultImpls.createContentView(this, activity);
    }

    @Override
    public FeatureType type() {
        // Marks this result as the deep-acceleration feature for anything that branches on
        // FeatureType.
        return FeatureType.DEEP_ACC;
    }

    @Override
    public FreViewResultBottomBtnBinding getDefBottomTextViewBinding(FragmentActivity fragmentActivity, Function0<Unit> onClick, Integer textRes, CharSequence text, Integer backgroundRes) {
        return FreResultProvider.DefaultImpls.getDefBottomTextViewBinding(this, fragmentActivity, onClick, textRes, text, backgroundRes);
    }

    @Override
    public Map<String, Object> getExtras() {
        return FreResultProvider.DefaultImpls.getExtras(this);
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return "深度加速";
    }

    @Override
    public String getSubtitle() {
        // Same tracking name that FreDeepAccActivity passes in its task-finish info.
        return "power_accelerate";
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.message);
    }
}
