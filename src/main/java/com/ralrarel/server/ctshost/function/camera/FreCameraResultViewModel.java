/*
 * Splits a scan's FreCameraResultBean list into suspected cameras and other devices. Each group is
 * published with a styled count line through LiveData fields that views observe. parseData is the
 * only writer here, and the getters expose the mutable holders themselves.
 */
package com.ralrarel.server.ctshost.function.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.base.FreBaseViewModel;

import java.util.ArrayList;

import app.signal2.ViewUtils;
import lib.module.app.main.util.text.SpanUtils;

public final class FreCameraResultViewModel extends FreBaseViewModel {
    private final MutableLiveData<CharSequence> deviceDes = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<FreCameraResultBean>> otherData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<FreCameraResultBean>> waringData = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> waringDes = new MutableLiveData<>();

    public final MutableLiveData<CharSequence> getDeviceDes() {
        return this.deviceDes;
    }

    public final MutableLiveData<ArrayList<FreCameraResultBean>> getWaringData() {
        return this.waringData;
    }

    public final MutableLiveData<CharSequence> getWaringDes() {
        return this.waringDes;
    }

    public final MutableLiveData<ArrayList<FreCameraResultBean>> getOtherData() {
        return this.otherData;
    }

    /**
     * Partitions by isCamera and keeps input order. A list of 4 beans with 1 camera gives
     * waringData 1 entry and otherData 3, and the count lines show 1 and 3. An empty list
     * publishes two empty lists and two zeros. LiveData.setValue requires the main thread, so
     * callers must invoke this method there.
     */
    public final void parseData(final Context context, ArrayList<FreCameraResultBean> results) {
        ArrayList<FreCameraResultBean> cameraList = new ArrayList<>();
        ArrayList<FreCameraResultBean> otherList = new ArrayList<>();
        for (FreCameraResultBean bean : results) {
            if (bean.isCamera()) {
                cameraList.add(bean);
            } else {
                otherList.add(bean);
            }
        }
        SpannableStringBuilder deviceText = new SpannableStringBuilder("其他设备");
        // The one-argument AbsoluteSizeSpan reads its size as pixels, so 18 goes through
        // ViewUtils.helper.dpToPx first. The color is a fixed literal rather than a resource.
        SpanUtils.appendWithSpans(deviceText, String.valueOf(otherList.size()), new Object[]{new AbsoluteSizeSpan(ViewUtils.helper.dpToPx(context, 18)), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(Color.parseColor("#FF7904"))}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        deviceText.append((CharSequence) "个");
        // setValue notifies active observers at once, so both description fields update before the
        // list fields set below.
        this.deviceDes.setValue(deviceText);
        SpannableStringBuilder cameraText = new SpannableStringBuilder("疑似摄像头");
        SpanUtils.appendWithSpans(cameraText, String.valueOf(cameraList.size()), new Object[]{new AbsoluteSizeSpan(ViewUtils.helper.dpToPx(context, 18)), new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(Color.parseColor("#FF7904"))}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cameraText.append((CharSequence) "个");
        this.waringDes.setValue(cameraText);
        this.waringData.setValue(cameraList);
        this.otherData.setValue(otherList);
    }
}
