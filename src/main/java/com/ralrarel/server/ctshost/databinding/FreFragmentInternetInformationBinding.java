/*
 * Declares the binding type for the fre_fragment_internet_information layout, holding its
 * RecyclerView, with static factories that inflate the layout or bind to a view already inflated
 * from it. Each short overload supplies DataBindingUtil's default component and forwards to a
 * deprecated overload taking the component as a plain Object, which in turn calls ViewDataBinding
 * with this layout's resource id.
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

public abstract class FreFragmentInternetInformationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FreFragmentInternetInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        // The local field count tells ViewDataBinding how many observable fields to track; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FreFragmentInternetInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentInternetInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied to the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreFragmentInternetInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentInternetInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentInternetInformationBinding>inflateInternal(inflater, R.layout.fre_fragment_internet_information, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentInternetInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentInternetInformationBinding>inflateInternal(inflater, R.layout.fre_fragment_internet_information, null, false, component);
    }

    @Deprecated
    public static FreFragmentInternetInformationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreFragmentInternetInformationBinding)bind(component, view, R.layout.fre_fragment_internet_information);
    }
}
