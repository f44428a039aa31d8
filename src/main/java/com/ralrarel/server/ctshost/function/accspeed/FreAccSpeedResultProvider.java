/*
 * Describes the acceleration result for FreResultActivity and travels as a Parcelable holding one
 * optional message string. Its own views are the title from a string resource and a footer built
 * from the acc-speed header layout, padded below the status bar and showing message in tvTip when
 * set. Header, content, ad choice, bottom button and extras all go to
 * FreResultProvider.DefaultImpls.
 */
package com.ralrarel.server.ctshost.function.accspeed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultAccSpeedHeaderBinding;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import java.util.Map;

import lib.sdk.util.DisplayUtils;
import app.cleaning.result.FeatureType;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreAccSpeedResultProvider implements FreResultProvider {
    /**
     * Null means no custom tip. FreAccSpeedActivity passes null after a real run and a fixed text
     * when the phone was recently cleaned.
     */
    public final String message;
    public static final Parcelable.Creator<FreAccSpeedResultProvider> CREATOR = new Parcelable.Creator<FreAccSpeedResultProvider>() {
        @Override
        public FreAccSpeedResultProvider createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the single string written by writeToParcel, so the two must stay in step.
            // A null message survives the round trip as null.
            return new FreAccSpeedResultProvider(parcel.readString());
        }

        @Override
        public FreAccSpeedResultProvider[] newArray(int size) {
            return new FreAccSpeedResultProvider[size];
        }
    };

    public FreAccSpeedResultProvider(String msg) {
        this.message = msg;
    }

    // Default-argument overload: bit 1 of mask means no message was given.
    public FreAccSpeedResultProvider(String msg, int mask, DefaultConstructorMarker marker) {
        // Example: showResult passes (null, 1, null), so mask & 1 is 1 and message ends up null.
        this((mask & 1) != 0 ? null : msg);
    }

    @Override
    public View createHeaderView(FragmentActivity fragmentActivity) {
        return FreResultProvider.DefaultImpls.createHeaderView(this, fragmentActivity);
    }

    @Override
    public View createFooterView(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FreViewResultAccSpeedHeaderBinding binding = (FreViewResultAccSpeedHeaderBinding)DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.fre_view_result_acc_speed_header, null, false);
        // Adds the status bar height to the layout's top padding so the content is not drawn under
        // the bar. For example, 24 px of padding plus a 72 px status bar gives 96 px.
        int paddingTop = binding.getRoot().getPaddingTop() + DisplayUtils.getStatusBarHeight(activity);
        int paddingBottom = binding.getRoot().getPaddingBottom();
        // Left and right padding are set to 0, replacing whatever horizontal padding the layout
        // root had.
        binding.getRoot().setPadding(0, paddingTop, 0, paddingBottom);
        // Without a message, the tip keeps the text it was inflated with.
        if (this.message != null) {
            binding.tvTip.setText(this.message);
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public boolean shouldShowAd() {
        return FreResultProvider.DefaultImpls.shouldShowAd(this);
    }

    @Override
    public View createContentView(FragmentActivity fragmentActivity) {
        return FreResultProvider.DefaultImpls.createContentView(this, fragmentActivity);
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String title = activity.getString(R.string.fre_acc_speed_title);
        Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.fre_acc_speed_title)");
        return title;
    }

    @Override
    public FeatureType type() {
        return FeatureType.ACC_SPEED;
    }

    @Override
    public String getSubtitle() {
        // Fixed subtitle, the same label the activity uses for its finish runnable.
        return "accelerate";
    }

    @Override
    public FreViewResultBottomBtnBinding getDefBottomTextViewBinding(FragmentActivity fragmentActivity, Function0<Unit> onClick, Integer iconResId, CharSequence text, Integer textColorResId) {
        return FreResultProvider.DefaultImpls.getDefBottomTextViewBinding(this, fragmentActivity, onClick, iconResId, text, textColorResId);
    }

    @Override
    public Map<String, Object> getExtras() {
        return FreResultProvider.DefaultImpls.getExtras(this);
    }

    @Override
    public void fillExtras(Map<String, Object> extras) {
        FreResultProvider.DefaultImpls.fillExtras(this, extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.message);
    }
}
