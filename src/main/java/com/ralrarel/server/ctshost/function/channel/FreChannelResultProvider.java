/*
 * Supplies the result page for the network optimize feature and carries only the chosen channel
 * number. It shows that number in a styled line inside a view padded for the status bar. It also
 * offers a button view that opens FreChannelCourseActivity. The title comes from a string
 * resource, and the remaining FreResultProvider members hand off to the interface's DefaultImpls.
 * The Parcelable form is a single int.
 */
package com.ralrarel.server.ctshost.function.channel;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;
import com.ralrarel.server.ctshost.databinding.FreViewResultChannelHeaderBinding;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shared.sdk.stats.AnalyticsTracker;
import lib.sdk.util.DisplayUtils;
import app.cleaning.result.FeatureType;
import lib.module.app.main.util.text.SpanUtils;

public final class FreChannelResultProvider implements FreResultProvider {
    /**
     * Reads the one int that writeToParcel writes, so a provider for channel 6 is rebuilt with
     * channel 6.
     */
    public static final Parcelable.Creator<FreChannelResultProvider> CREATOR = new Parcelable.Creator<FreChannelResultProvider>() {
        @Override
        public FreChannelResultProvider createFromParcel(Parcel parcel) {
            return new FreChannelResultProvider(parcel.readInt());
        }

        @Override
        public FreChannelResultProvider[] newArray(int size) {
            return new FreChannelResultProvider[size];
        }
    };
    public final int channel;

    public FreChannelResultProvider(int channel) {
        this.channel = channel;
    }

    @Override
    public void fillExtras(Map<String, Object> map) {
        FreResultProvider.DefaultImpls.fillExtras(this, map);
    }

    @Override
    public View createHeaderView(FragmentActivity fragmentActivity) {
        // Function0<Unit> is a Kotlin function type, so the lambda returns Unit.INSTANCE after
        // tracking the click and launching the course page.
        Function0<Unit> onCourseClick = () -> {
            AnalyticsTracker.track("event_network_optimize_course_click");
            FreChannelCourseActivity.Companion.start(fragmentActivity);
            return Unit.INSTANCE;
        };
        // Mask 8 leaves the text argument at its default value
        return FreResultProvider.DefaultImpls.getDefBottomTextViewBinding$default(this, fragmentActivity, onCourseClick, R.string.fre_channel_result_view, null, R.drawable.fre_channel_action_banner_test_eg, 8, null).getRoot();
    }

    @Override
    public View createFooterView(FragmentActivity fragmentActivity) {
        // Inflated detached, with a null parent and attachToRoot false. The root's top padding
        // grows by the status bar height, while left and right padding become 0.
        final FreViewResultChannelHeaderBinding binding = (FreViewResultChannelHeaderBinding) DataBindingUtil.inflate(fragmentActivity.getLayoutInflater(), R.layout.fre_view_result_channel_header, null, false);
        binding.getRoot().setPadding(0, binding.getRoot().getPaddingTop() + DisplayUtils.getStatusBarHeight(fragmentActivity), 0, binding.getRoot().getPaddingBottom());
        // Builds the label followed by the channel number in bold at 26dip, so for channel 11 the
        // text ends with a bold 11. EXCLUSIVE_EXCLUSIVE keeps the spans from spreading to text
        // appended later.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已找到最佳信道:");
        SpanUtils.appendWithSpans(spannableStringBuilder, String.valueOf(this.channel), new Object[]{new StyleSpan(Typeface.BOLD), new AbsoluteSizeSpan(26, true)}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvChannelResult.setText(spannableStringBuilder);
        return binding.getRoot();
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
    public String getTitle(FragmentActivity fragmentActivity) {
        // Resolved from resources through the activity, so it follows the app's current locale.
        return fragmentActivity.getString(R.string.fre_channel_title);
    }

    @Override
    public String getSubtitle() {
        return "network_optimize";
    }

    @Override
    public FeatureType type() {
        return FeatureType.CHANNEL;
    }

    @Override
    public FreViewResultBottomBtnBinding getDefBottomTextViewBinding(FragmentActivity fragmentActivity, Function0<Unit> onClick, Integer textRes, CharSequence charSequence, Integer iconRes) {
        return FreResultProvider.DefaultImpls.getDefBottomTextViewBinding(this, fragmentActivity, onClick, textRes, charSequence, iconRes);
    }

    @Override
    public Map<String, Object> getExtras() {
        return FreResultProvider.DefaultImpls.getExtras(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole parcel form is this one int, and createFromParcel must read the same single
        // value.
        parcel.writeInt(this.channel);
    }
}
