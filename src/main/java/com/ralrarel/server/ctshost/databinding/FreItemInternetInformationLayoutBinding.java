/*
 * Provides static entry points that inflate the fre_item_internet_information_layout layout or
 * attach to an existing tree, but keeps no typed view handles. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those call ViewDataBinding's
 * inflateInternal or bind with the layout id and cast the result to this type.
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

public abstract class FreItemInternetInformationLayoutBinding extends ViewDataBinding {

    /**
     * With no view fields, only the component, root and field count are passed to the base class.
     */
    public FreItemInternetInformationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FreItemInternetInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the parent for layout parameters; the view is added to it only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemInternetInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the outer view's layout_ attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemInternetInformationLayoutBinding bind(@NonNull View view) {
        // The view must be the outer view of this layout for the cast below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemInternetInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate overload produces this same layout.
        return ViewDataBinding.<FreItemInternetInformationLayoutBinding>inflateInternal(inflater, R.layout.fre_item_internet_information_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemInternetInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreItemInternetInformationLayoutBinding>inflateInternal(inflater, R.layout.fre_item_internet_information_layout, null, false, component);
    }

    @Deprecated
    public static FreItemInternetInformationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view rather than creating a new one.
        return (FreItemInternetInformationLayoutBinding)bind(component, view, R.layout.fre_item_internet_information_layout);
    }
}
