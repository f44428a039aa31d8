/*
 * Supplies the result page for the network evaluation feature. Only a few members have their own
 * logic: the fixed feature type, title and subtitle, and a footer view inflated from a layout.
 * Every other member forwards to the default implementations of FreResultProvider. The provider
 * keeps no fields, so its parcel form carries only one marker int and a fresh instance is rebuilt
 * from it.
 */
package com.ralrarel.server.ctshost.function.networkevaluation;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;
import com.ralrarel.server.ctshost.databinding.FreViewResultNetworkEvaluationHeaderBinding;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import java.util.Map;

import app.cleaning.result.FeatureType;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreNetworkEvaluationResultProvider implements FreResultProvider {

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
        // The footer is inflated with no parent and without attaching, so the result screen that
        // calls this method places the returned root itself.
        Intrinsics.checkNotNullParameter(activity, "activity");
        View root = ((FreViewResultNetworkEvaluationHeaderBinding) DataBindingUtil
                .inflate(activity.getLayoutInflater(), R.layout.fre_view_result_network_evaluation_header, null, false)).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public boolean shouldShowAd() {
        // The remaining forwarding methods pass this instance to the shared defaults, so any
        // change in FreResultProvider applies here as well.
        return FreResultProvider.DefaultImpls.shouldShowAd(this);
    }

    @Override
    public View createContentView(FragmentActivity activity) {
        return FreResultProvider.DefaultImpls.createContentView(this, activity);
    }

    @Override
    public FeatureType type() {
        // This constant is how the result framework tells this provider apart from other features.
        return FeatureType.NETWORK_SCORE_EVALUATION;
    }

    @Override
    public FreViewResultBottomBtnBinding getDefBottomTextViewBinding(FragmentActivity activity, Function0<Unit> onClick, Integer textRes, CharSequence text, Integer backgroundRes) {
        return FreResultProvider.DefaultImpls.getDefBottomTextViewBinding(this, activity, onClick, textRes, text, backgroundRes);
    }

    @Override
    public Map<String, Object> getExtras() {
        return FreResultProvider.DefaultImpls.getExtras(this);
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        // The activity is only checked for null; the title is a fixed literal and does not depend
        // on resources or locale.
        Intrinsics.checkNotNullParameter(activity, "activity");
        return "网络评测";
    }

    @Override
    public String getSubtitle() {
        // Returns a fixed key string rather than text meant for display.
        return "security_check_page";
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes one placeholder int, because the class has no state of its own to save.
        // createFromParcel must read exactly one int back to keep the parcel aligned.
        out.writeInt(1);
    }

    public static final Parcelable.Creator<FreNetworkEvaluationResultProvider> CREATOR = new Parcelable.Creator<FreNetworkEvaluationResultProvider>() {
        @Override
        public final FreNetworkEvaluationResultProvider createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The value is read only to consume the marker and is then discarded, since every
            // instance is the same.
            parcel.readInt();
            return new FreNetworkEvaluationResultProvider();
        }

        @Override
        public final FreNetworkEvaluationResultProvider[] newArray(int size) {
            return new FreNetworkEvaluationResultProvider[size];
        }
    };
}
