/*
 * Declares the binding for the fre_view_network_evaluation_tab layout. It exposes the layout's
 * animation view and title text view as final fields and offers static inflate and bind entry
 * points. The short inflate forms and the one-argument bind fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which inflate or bind through
 * ViewDataBinding. A concrete subclass finds the two views and passes them to the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;

public abstract class FreViewNetworkEvaluationTabBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass calls this after it has located the views; _localFieldCount is the number of
     * observable slots the base class tracks for this binding.
     */
    public FreViewNetworkEvaluationTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView lottieAnim, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnim = lottieAnim;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FreViewNetworkEvaluationTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreViewNetworkEvaluationTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreViewNetworkEvaluationTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreViewNetworkEvaluationTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by resource id. With attachToRoot false, root only supplies layout
        // params and the inflated view is not added to it.
        return ViewDataBinding.<FreViewNetworkEvaluationTabBinding>inflateInternal(inflater, R.layout.fre_view_network_evaluation_tab, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreViewNetworkEvaluationTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreViewNetworkEvaluationTabBinding>inflateInternal(inflater, R.layout.fre_view_network_evaluation_tab, null, false, component);
    }

    @Deprecated
    public static FreViewNetworkEvaluationTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fre_view_network_evaluation_tab.
        return (FreViewNetworkEvaluationTabBinding)bind(component, view, R.layout.fre_view_network_evaluation_tab);
    }
}
