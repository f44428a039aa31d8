/*
 * Declares the binding for the fre_view_result_acc_speed_header layout. It exposes a single tip
 * text view and provides static inflate and bind helpers. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take an
 * explicit component. Those overloads call ViewDataBinding to inflate or bind the layout by
 * resource id. A subclass passes the located text view into the constructor.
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

import com.ralrarel.server.ctshost.R;

public abstract class FreViewResultAccSpeedHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTip;

    /**
     * tvTip is stored as given; the subclass passes the view it found for id tv_tip.
     */
    public FreViewResultAccSpeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTip = tvTip;
    }

    @NonNull
    public static FreViewResultAccSpeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreViewResultAccSpeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreViewResultAccSpeedHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreViewResultAccSpeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreViewResultAccSpeedHeaderBinding>inflateInternal(inflater, R.layout.fre_view_result_acc_speed_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreViewResultAccSpeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the layout detached, so the caller must add the
        // returned root view itself.
        return ViewDataBinding.<FreViewResultAccSpeedHeaderBinding>inflateInternal(inflater, R.layout.fre_view_result_acc_speed_header, null, false, component);
    }

    @Deprecated
    public static FreViewResultAccSpeedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from fre_view_result_acc_speed_header, since the
        // result is cast to this type.
        return (FreViewResultAccSpeedHeaderBinding)bind(component, view, R.layout.fre_view_result_acc_speed_header);
    }
}
