/*
 * Defines the binding type for the fre_fragment_internet_speed layout, exposing the layout's
 * RecyclerView as a final field. Callers either inflate the layout through one of the inflate
 * overloads or wrap an existing view with bind; the overloads without a component argument take
 * DataBindingUtil's default component and pass it to the deprecated forms, which hand this
 * layout's resource id to ViewDataBinding.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;

public abstract class FreFragmentInternetSpeedBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FreFragmentInternetSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here; the view comes from the slot the implementation maps for recycler_view.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FreFragmentInternetSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The inflated view becomes a child of root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentInternetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreFragmentInternetSpeedBinding bind(@NonNull View view) {
        // Routes through the deprecated overload, which casts the general binding it gets for this
        // layout id to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentInternetSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentInternetSpeedBinding>inflateInternal(inflater, R.layout.fre_fragment_internet_speed, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentInternetSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentInternetSpeedBinding>inflateInternal(inflater, R.layout.fre_fragment_internet_speed, null, false, component);
    }

    @Deprecated
    public static FreFragmentInternetSpeedBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreFragmentInternetSpeedBinding)bind(component, view, R.layout.fre_fragment_internet_speed);
    }
}
