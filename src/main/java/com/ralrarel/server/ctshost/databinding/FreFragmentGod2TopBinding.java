/*
 * Exposes the three TextViews of fre_fragment_god_2_top (tvLogo, tvDateUnit, tvWeakDate) as final
 * fields. The inflate and bind factories forward to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with R.layout.fre_fragment_god_2_top. When no component is given, they
 * supply DataBindingUtil.getDefaultComponent(). The subclass passes the views in constructor
 * order, which is tvDateUnit, tvLogo, tvWeakDate and not their slot order.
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

public abstract class FreFragmentGod2TopBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDateUnit;

    @NonNull
    public final TextView tvLogo;

    @NonNull
    public final TextView tvWeakDate;

    /**
     * Arguments are matched by position, and all three share one type, so a subclass must pass
     * tvDateUnit, tvLogo and tvWeakDate in exactly this order.
     */
    public FreFragmentGod2TopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDateUnit, TextView tvLogo, TextView tvWeakDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDateUnit = tvDateUnit;
        this.tvLogo = tvLogo;
        this.tvWeakDate = tvWeakDate;
    }

    @NonNull
    public static FreFragmentGod2TopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Default-component shortcut for inflating with an optional parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentGod2TopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view; it delegates to the deprecated overload below with the
     * default component.
     */
    public static FreFragmentGod2TopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentGod2TopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentGod2TopBinding>inflateInternal(inflater, R.layout.fre_fragment_god_2_top, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentGod2TopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout parameters are not applied from any parent, and
        // the root is returned unattached.
        return ViewDataBinding.<FreFragmentGod2TopBinding>inflateInternal(inflater, R.layout.fre_fragment_god_2_top, null, false, component);
    }

    @Deprecated
    public static FreFragmentGod2TopBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for R.layout.fre_fragment_god_2_top is cast to this type.
        return (FreFragmentGod2TopBinding)bind(component, view, R.layout.fre_fragment_god_2_top);
    }
}
