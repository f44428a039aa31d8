/*
 * Declares the binding for the fre_view_result_title_bar_right_tv layout. It has no view fields
 * and offers static inflate and bind helpers. The short overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which inflate or bind the layout by resource id through
 * ViewDataBinding. Callers reach the layout's view through the binding's root.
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

public abstract class FreViewResultTitleBarRightTvBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, since there are no child views to store.
     */
    public FreViewResultTitleBarRightTvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FreViewResultTitleBarRightTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreViewResultTitleBarRightTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreViewResultTitleBarRightTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreViewResultTitleBarRightTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates by resource id, passing root and attachToRoot straight through to the inflater.
        return ViewDataBinding.<FreViewResultTitleBarRightTvBinding>inflateInternal(inflater, R.layout.fre_view_result_title_bar_right_tv, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreViewResultTitleBarRightTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreViewResultTitleBarRightTvBinding>inflateInternal(inflater, R.layout.fre_view_result_title_bar_right_tv, null, false, component);
    }

    @Deprecated
    public static FreViewResultTitleBarRightTvBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fre_view_result_title_bar_right_tv.
        return (FreViewResultTitleBarRightTvBinding)bind(component, view, R.layout.fre_view_result_title_bar_right_tv);
    }
}
