/*
 * A tab widget for the network evaluation screen. It inflates its own layout, takes its caption
 * text and color from XML attributes, and lets the owner drive an animation view. The owner calls
 * setProgress as the evaluation runs and then calls complete to replace the animation with a
 * static icon.
 */
package com.ralrarel.server.ctshost.function.networkevaluation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewNetworkEvaluationTabBinding;

import lib.core.app.base.ext.TypedArrayHelper;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NetworkEvaluationTabView extends FrameLayout {
    /**
     * The binding is public, so other classes can reach the title and animation views directly.
     */
    public FreViewNetworkEvaluationTabBinding binding;

    public NetworkEvaluationTabView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as the parent with attach set to true adds the inflated layout as the only
        // child of this FrameLayout.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fre_view_network_evaluation_tab, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…           true\n        )");
        // The binding has to be assigned before applyTo runs, because the attribute callback below
        // writes through it.
        this.binding = (FreViewNetworkEvaluationTabBinding) inflate;
        int[] iArr = R.styleable.NetworkEvaluationTabView;
        Intrinsics.checkNotNullExpressionValue(iArr, "NetworkEvaluationTabView");
        TypedArrayHelper.applyTo(context, attributeSet, iArr, new Function1<TypedArray, Unit>() {
            @Override
            public Unit invoke(TypedArray typedArray) {
                Intrinsics.checkNotNullParameter(typedArray, "it");
                // A missing title gives null and leaves the text empty.
                String string = typedArray.getString(R.styleable.NetworkEvaluationTabView_fre_caption_text);
                NetworkEvaluationTabView.this.binding.tvTitle.setText(string);
                // If no caption color is set in XML, the color from the layout stays unchanged.
                ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.NetworkEvaluationTabView_fre_caption_color);
                if (colorStateList != null) {
                    NetworkEvaluationTabView.this.binding.tvTitle.setTextColor(colorStateList);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void complete() {
        // Setting a plain image resource on the animation view shows a fixed icon in place of the
        // animated frame.
        this.binding.lottieAnim.setImageResource(R.drawable.fre_progress_icon);
    }

    /**
     * Moves the animation view to the given progress value. No range check is done here.
     */
    public final void setProgress(float progress) {
        this.binding.lottieAnim.setProgress(progress);
    }
}
