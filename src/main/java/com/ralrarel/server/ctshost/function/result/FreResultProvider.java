/*
 * Describes a result page as a Parcelable provider: each implementation supplies its feature type
 * and title, and may add header, content and footer views, an ad flag and extras. DefaultImpls
 * holds the default bodies that implementations delegate to. Every default view factory returns
 * null, shouldShowAd returns false, and getExtras builds its map by handing a new map to
 * fillExtras. getDefBottomTextViewBinding inflates the shared bottom button and applies whichever
 * optional click action, text and background are passed. The $default helper lets callers pass a
 * bit mask that nulls out those optional arguments.
 */
package com.ralrarel.server.ctshost.function.result;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import app.cleaning.result.FeatureType;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface FreResultProvider extends Parcelable {
    public View createContentView(FragmentActivity activity);

    public View createFooterView(FragmentActivity activity);

    public boolean shouldShowAd();

    public View createHeaderView(FragmentActivity activity);

    public void fillExtras(Map<String, Object> map);

    public FreViewResultBottomBtnBinding getDefBottomTextViewBinding(FragmentActivity activity, Function0<Unit> onClick, Integer textRes, CharSequence text, Integer backgroundRes);

    public String getSubtitle();

    public String getTitle(FragmentActivity activity);

    public FeatureType type();

    public Map<String, Object> getExtras();

    @Metadata
    public static final class DefaultImpls {
        // Bit 0 stands for the activity; bits 1-4 mark the optional arguments to reset to null.
        public static /* synthetic */ FreViewResultBottomBtnBinding getDefBottomTextViewBinding$default(FreResultProvider freResultProvider, FragmentActivity fragmentActivity, Function0 onClick, Integer textRes, CharSequence text, Integer backgroundRes, int mask, Object marker) {
            // Only a null marker is accepted; any other value throws before any argument is looked
            // at.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDefBottomTextViewBinding");
            }
            // Example: mask 10 has bits 2 and 8 set, so onClick and text are cleared while textRes
            // and backgroundRes pass through as given.
            if ((mask & 2) != 0) {
                onClick = null;
            }
            if ((mask & 4) != 0) {
                textRes = null;
            }
            if ((mask & 8) != 0) {
                text = null;
            }
            if ((mask & 16) != 0) {
                backgroundRes = null;
            }
            return freResultProvider.getDefBottomTextViewBinding(fragmentActivity, onClick, textRes, text, backgroundRes);
        }

        public static boolean shouldShowAd(FreResultProvider provider) {
            Intrinsics.checkNotNullParameter(provider, "this");
            // type() is called but its result is not used, so the default answer is false for
            // every feature type.
            provider.type();
            return false;
        }

        public static View createFooterView(FreResultProvider provider, FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(provider, "this");
            Intrinsics.checkNotNullParameter(activity, "activity");
            return null;
        }

        public static View createHeaderView(FreResultProvider provider, FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(provider, "this");
            Intrinsics.checkNotNullParameter(activity, "activity");
            return null;
        }

        /**
         * Returning null leaves the title bar without a right view by default.
         */
        public static View createContentView(FreResultProvider provider, FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(provider, "this");
            Intrinsics.checkNotNullParameter(activity, "activity");
            return null;
        }

        /**
         * The default adds nothing, so the default getExtras returns an empty map.
         */
        public static void fillExtras(FreResultProvider provider, Map<String, Object> map) {
            Intrinsics.checkNotNullParameter(provider, "this");
            Intrinsics.checkNotNullParameter(map, "map");
        }

        public static FreViewResultBottomBtnBinding getDefBottomTextViewBinding(FreResultProvider provider, FragmentActivity activity, Function0<Unit> onClick, Integer textRes, CharSequence text, Integer backgroundRes) {
            Intrinsics.checkNotNullParameter(provider, "this");
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Inflated with no parent and without attaching, so the caller must add
            // binding.getRoot() to its own layout.
            FreViewResultBottomBtnBinding binding = (FreViewResultBottomBtnBinding)
                    DataBindingUtil.inflate(
                            activity.getLayoutInflater(),
                            R.layout.fre_view_result_bottom_btn,
                            null,
                            false);
            TextView tvBottom = binding.tvBottom;

            // Set click listener if provided
            if (onClick != null) {
                // The lambda hands the click to runOnClick, which ignores the view and just
                // invokes the action.
                tvBottom.setOnClickListener(view -> runOnClick(onClick, view));
            }

            // Set text resource if provided; text, if also provided, replaces it
            if (textRes != null) {
                tvBottom.setText(textRes.intValue());
            }
            if (text != null) {
                tvBottom.setText(text);
            }

            // Set background resource if provided
            if (backgroundRes != null) {
                // backgroundRes is unboxed here; when it is null, the layout's own background
                // stays.
                tvBottom.setBackgroundResource(backgroundRes);
            }

            Intrinsics.checkNotNullExpressionValue(binding, "binding");
            return binding;
        }

        /**
         * Needs a non-null onClick; the only caller here checks for null before wiring it.
         */
        public static void runOnClick(Function0<Unit> onClick, View v) {
            onClick.invoke();
        }

        public static Map<String, Object> getExtras(FreResultProvider provider) {
            Intrinsics.checkNotNullParameter(provider, "this");
            // A new LinkedHashMap on each call keeps entries in the order fillExtras puts them,
            // and changes to a returned map do not reach later calls.
            LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
            provider.fillExtras(linkedHashMap);
            return linkedHashMap;
        }
    }
}
