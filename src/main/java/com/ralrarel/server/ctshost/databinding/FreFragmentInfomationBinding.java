/*
 * Gives typed access to the fre_fragment_infomation layout through one FrameLayout field,
 * flContainer. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.fre_fragment_infomation, and the bind overloads route to ViewDataBinding.bind with the
 * same id. The shorter forms fill in DataBindingUtil.getDefaultComponent(). A subclass resolves
 * the FrameLayout and supplies it through the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreFragmentInfomationBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;

    public FreFragmentInfomationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }

    @NonNull
    public static FreFragmentInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view
        // joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentInfomationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreFragmentInfomationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentInfomationBinding>inflateInternal(inflater, R.layout.fre_fragment_infomation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, with no layout
        // parameters taken from a parent.
        return ViewDataBinding.<FreFragmentInfomationBinding>inflateInternal(inflater, R.layout.fre_fragment_infomation, null, false, component);
    }

    @Deprecated
    public static FreFragmentInfomationBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for R.layout.fre_fragment_infomation to this type, so the view
        // is expected to be that layout's root.
        return (FreFragmentInfomationBinding)bind(component, view, R.layout.fre_fragment_infomation);
    }
}
