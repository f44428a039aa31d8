/*
 * Declares the binding for the fre_view_result_ash_header layout. It exposes one
 * FreMediumBoldTextView for the result text, along with static inflate and bind helpers. The short
 * overloads add DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads inflate or bind the layout by resource id through ViewDataBinding and cast the
 * result to this type. A subclass supplies the located text view through the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public abstract class FreViewResultAshHeaderBinding extends ViewDataBinding {

    @NonNull
    public final FreMediumBoldTextView tvAshResult;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observable field
     * tracking from it.
     */
    public FreViewResultAshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FreMediumBoldTextView tvAshResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAshResult = tvAshResult;
    }

    @NonNull
    public static FreViewResultAshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreViewResultAshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreViewResultAshHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreViewResultAshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root as a child.
        return ViewDataBinding.<FreViewResultAshHeaderBinding>inflateInternal(inflater, R.layout.fre_view_result_ash_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreViewResultAshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreViewResultAshHeaderBinding>inflateInternal(inflater, R.layout.fre_view_result_ash_header, null, false, component);
    }

    @Deprecated
    public static FreViewResultAshHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fre_view_result_ash_header for the cast to hold.
        return (FreViewResultAshHeaderBinding)bind(component, view, R.layout.fre_view_result_ash_header);
    }
}
