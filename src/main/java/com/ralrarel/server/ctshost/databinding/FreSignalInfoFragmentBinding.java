/*
 * Declares the typed binding for a layout that shows a SignalInfoState: mState holds the bound
 * state, setState is left to the implementing class, and the static inflate and bind helpers
 * create or attach the binding for one fixed numeric layout id. The overloads without a component
 * pass DataBindingUtil's default component on to the ones that take it, so every path reaches
 * inflateInternal or bind with the same layout id.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.signal.ui2.SignalInfoState;

public abstract class FreSignalInfoFragmentBinding extends ViewDataBinding {
    @Bindable
    public SignalInfoState mState;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the implementing
     * class passes 0.
     */
    public FreSignalInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(@Nullable SignalInfoState State);

    @Nullable
    public SignalInfoState getState() {
        return mState;
    }

    @NonNull
    public static FreSignalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FreSignalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated tree is added to it, as with
        // LayoutInflater.
        return (FreSignalInfoFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131492999, root, attachToRoot, component);
    }
    @NonNull
    public static FreSignalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FreSignalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FreSignalInfoFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131492999, null, false, component);
    }
    public static FreSignalInfoFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FreSignalInfoFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id here must match the one used by the inflate methods so that both paths
        // yield this binding type.
        return (FreSignalInfoFragmentBinding)bind(component, view, 2131492999);
    }
}
