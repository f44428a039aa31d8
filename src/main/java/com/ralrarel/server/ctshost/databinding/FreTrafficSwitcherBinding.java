/*
 * Base binding for the traffic switcher layout: it holds the mobile and Wi-Fi TextViews and a
 * bindable ActTrafficViewModel state, and leaves setState to a subclass. Every inflate overload
 * passes R.layout.fre_traffic_switcher to inflateInternal, and bind attaches to a view already
 * inflated from that layout. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel;

public abstract class FreTrafficSwitcherBinding extends ViewDataBinding {

    @NonNull
    public final TextView freSwitchMobile;

    @NonNull
    public final TextView freSwitchWifi;

    @Bindable
    public ActTrafficViewModel mState;

    /**
     * The subclass passes in both views after collecting them, along with its observable slot
     * count.
     */
    public FreTrafficSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView freSwitchMobile, TextView freSwitchWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freSwitchMobile = freSwitchMobile;
        this.freSwitchWifi = freSwitchWifi;
    }

    public abstract void setState(@Nullable ActTrafficViewModel State);

    @Nullable
    public ActTrafficViewModel getState() {
        return mState;
    }

    @NonNull
    public static FreTrafficSwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FreTrafficSwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreTrafficSwitcherBinding>inflateInternal(inflater, R.layout.fre_traffic_switcher, root, attachToRoot, component);
    }

    @NonNull
    public static FreTrafficSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FreTrafficSwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned view is unattached and gets no parent
        // layout parameters.
        return ViewDataBinding.<FreTrafficSwitcherBinding>inflateInternal(inflater, R.layout.fre_traffic_switcher, null, false, component);
    }

    public static FreTrafficSwitcherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FreTrafficSwitcherBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view by this layout id and casts the result to this type.
        return (FreTrafficSwitcherBinding)bind(component, view, R.layout.fre_traffic_switcher);
    }
}
