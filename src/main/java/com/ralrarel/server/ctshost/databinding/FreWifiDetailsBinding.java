/*
 * Declares the binding for the fre_wifi_details layout. It exposes the fl_ads_container
 * FrameLayout and a RecyclerView as final fields and holds a bindable WifiDetailViewModel, set
 * through the abstract setState. Static inflate and bind helpers supply DataBindingUtil's default
 * component when none is given. They delegate to the deprecated overloads, which inflate or bind
 * the layout by resource id through ViewDataBinding and cast the result.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiDetailViewModel;

public abstract class FreWifiDetailsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAdsContainer;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Last value given to setState. The subclass's click handler reads it at click time, so it may
     * still be null then.
     */
    @Bindable
    public WifiDetailViewModel mState;

    /**
     * The subclass passes the views found for fl_ads_container and recycler, plus a local field
     * count of 1 for the observed wifi name.
     */
    public FreWifiDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flAdsContainer, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdsContainer = flAdsContainer;
        this.recycler = recycler;
    }

    /**
     * The implementation stores the model and requests a rebind, so both the name text and later
     * clicks use it.
     */
    public abstract void setState(@Nullable WifiDetailViewModel state);

    @Nullable
    public WifiDetailViewModel getState() {
        return mState;
    }

    @NonNull
    public static FreWifiDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreWifiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreWifiDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreWifiDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreWifiDetailsBinding>inflateInternal(inflater, R.layout.fre_wifi_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreWifiDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreWifiDetailsBinding>inflateInternal(inflater, R.layout.fre_wifi_details, null, false, component);
    }

    @Deprecated
    public static FreWifiDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreWifiDetailsBinding)bind(component, view, R.layout.fre_wifi_details);
    }
}
