/*
 * Supplies the camera-detection result page. It holds the scanned FreCameraResultBean list and
 * builds a view whose description counts all devices and the suspected cameras. Clicks on that
 * view open either the device list or the camera tip page. Most other FreResultProvider members
 * hand off to the interface's DefaultImpls. The list moves between components as a Parcelable: a
 * count followed by each bean, read back in the same order.
 */
package com.ralrarel.server.ctshost.function.camera;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;
import com.ralrarel.server.ctshost.databinding.FreViewResultScanCameraHeaderBinding;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shared.sdk.stats.AnalyticsTracker;
import lib.sdk.util.DisplayUtils;
import app.cleaning.result.FeatureType;
import lib.module.app.main.util.text.SpanUtils;

public final class FreCameraResultProvider implements FreResultProvider {
    /**
     * Rebuilds the provider from the layout that writeToParcel produces: an int count, then that
     * many beans read with FreCameraResultBean.CREATOR. A parcel whose count is 3 yields a list of
     * 3 beans. A negative count makes the ArrayList constructor throw.
     */
    public static final Parcelable.Creator<FreCameraResultProvider> CREATOR = new Parcelable.Creator<FreCameraResultProvider>() {
        @Override
        public FreCameraResultProvider createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            ArrayList<FreCameraResultBean> list = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                list.add(FreCameraResultBean.CREATOR.createFromParcel(parcel));
            }
            return new FreCameraResultProvider(list);
        }

        @Override
        public FreCameraResultProvider[] newArray(int size) {
            return new FreCameraResultProvider[size];
        }
    };

    /**
     * Holds every scanned device, cameras and others alike. The constructor keeps the caller's
     * list rather than a copy, and getResults hands out that same list.
     */
    public final ArrayList<FreCameraResultBean> results;

    public final ArrayList<FreCameraResultBean> getResults() {
        return this.results;
    }

    public FreCameraResultProvider(ArrayList<FreCameraResultBean> list) {
        this.results = list;
    }

    @Override
    public void fillExtras(Map<String, Object> map) {
        FreResultProvider.DefaultImpls.fillExtras(this, map);
    }

    @Override
    public View createHeaderView(FragmentActivity fragmentActivity) {
        return FreResultProvider.DefaultImpls.createHeaderView(this, fragmentActivity);
    }

    @Override
    public View createFooterView(FragmentActivity fragmentActivity) {
        // Inflated with a null parent and attachToRoot false, so the returned root comes back
        // unattached to any parent.
        final FreViewResultScanCameraHeaderBinding binding = (FreViewResultScanCameraHeaderBinding) DataBindingUtil.inflate(fragmentActivity.getLayoutInflater(), R.layout.fre_view_result_scan_camera_header, null, false);
        // Push the header content below the status bar
        int top = binding.freHeader.getPaddingTop() + DisplayUtils.getStatusBarHeight(fragmentActivity);
        // Left and right padding are set to 0, which drops any horizontal padding the layout
        // declared. The bottom value is read from the binding root.
        binding.freHeader.setPadding(0, top, 0, binding.getRoot().getPaddingBottom());
        binding.tvCameraResultDes.setText(buildDescription(fragmentActivity));
        // Both listeners capture fragmentActivity, so each click starts its next activity from the
        // page that built this view.
        binding.tvCameraResultDes.setOnClickListener(view -> onDevicesListClick(fragmentActivity, this, view));
        binding.clGotoCameraTips.setOnClickListener(view -> onCourseClick(fragmentActivity, view));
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

    /**
     * Counts the beans whose isCamera is true in one pass, then builds the sentence in order:
     * prefix text, total device count, middle text, camera count, trailing text. With 5 results of
     * which 2 are cameras, the two highlighted numbers are 5 and 2. An empty list shows 0 and 0.
     */
    public final CharSequence buildDescription(FragmentActivity fragmentActivity) {
        int cameraCount = 0;
        for (FreCameraResultBean bean : this.results) {
            if (bean.isCamera()) {
                cameraCount++;
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("共检测到");
        // Each count gets a 16dip size (the true flag), bold style and the highlight color
        // resource. EXCLUSIVE_EXCLUSIVE keeps text appended afterwards from inheriting these
        // spans.
        SpanUtils.appendWithSpans(spannableStringBuilder, String.valueOf(this.results.size()), new Object[]{new AbsoluteSizeSpan(16, true), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(ContextCompat.getColor(fragmentActivity, R.color.retention_text_highlight_color))}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append((CharSequence) "个设备，摄像头");
        SpanUtils.appendWithSpans(spannableStringBuilder, String.valueOf(cameraCount), new Object[]{new AbsoluteSizeSpan(16, true), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(ContextCompat.getColor(fragmentActivity, R.color.retention_text_highlight_color))}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append((CharSequence) "个");
        return spannableStringBuilder;
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        return "摄像头检测";
    }

    @Override
    public String getSubtitle() {
        return "network_devices_page";
    }

    @Override
    public FeatureType type() {
        return FeatureType.CAMERA_DETECTION;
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
        // Writes the count first and each bean after it. createFromParcel reads in exactly this
        // order, so the two must change together.
        parcel.writeInt(this.results.size());
        for (FreCameraResultBean freCameraResultBean : this.results) {
            freCameraResultBean.writeToParcel(parcel, flags);
        }
    }

    /**
     * Records the course click event before opening FreCameraTipActivity.
     */
    public static final void onCourseClick(FragmentActivity fragmentActivity, View view) {
        AnalyticsTracker.track("event_network_devices_course_click");
        FreCameraTipActivity.Companion.start(fragmentActivity);
    }

    /**
     * Records the list click event, then opens the device list with this provider's own results
     * list and the literal "finish_page".
     */
    public static final void onDevicesListClick(FragmentActivity fragmentActivity, FreCameraResultProvider provider, View view) {
        AnalyticsTracker.track("event_devices_list_click");
        FreCameraResultListActivity.Companion.start(fragmentActivity, provider.getResults(), "finish_page");
    }
}
