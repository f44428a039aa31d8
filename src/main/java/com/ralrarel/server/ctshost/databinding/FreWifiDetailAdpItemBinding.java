/*
 * Declares the binding for the fre_wifi_detail_adp_item layout. It carries one bindable
 * WifiItemIcon, read back with getState and written through the abstract setState that a subclass
 * implements. Static inflate and bind helpers add DataBindingUtil's default component when none is
 * given. They delegate to the deprecated overloads, which inflate or bind the layout by resource
 * id through ViewDataBinding.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.wifi.ui.WifiItemIcon;
import com.ralrarel.server.ctshost.R;

public abstract class FreWifiDetailAdpItemBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setState. Assigning the field directly sets no dirty bit, so
     * the views keep their old values until setState or invalidateAll runs.
     */
    @Bindable
    public WifiItemIcon mState;

    public FreWifiDetailAdpItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the value in mState, marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setState(@Nullable WifiItemIcon state);

    @Nullable
    public WifiItemIcon getState() {
        // Returns null until setState has been called.
        return mState;
    }

    @NonNull
    public static FreWifiDetailAdpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreWifiDetailAdpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreWifiDetailAdpItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreWifiDetailAdpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreWifiDetailAdpItemBinding>inflateInternal(inflater, R.layout.fre_wifi_detail_adp_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreWifiDetailAdpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreWifiDetailAdpItemBinding>inflateInternal(inflater, R.layout.fre_wifi_detail_adp_item, null, false, component);
    }

    @Deprecated
    public static FreWifiDetailAdpItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreWifiDetailAdpItemBinding)bind(component, view, R.layout.fre_wifi_detail_adp_item);
    }
}
