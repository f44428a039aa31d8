/*
 * Holds the seven TextViews of fre_fragment_god_new as final fields, adding tvDate to the set used
 * by the other god layouts. Inflate overloads pass R.layout.fre_fragment_god_new to
 * ViewDataBinding.inflateInternal, and bind overloads pass it to ViewDataBinding.bind. The shorter
 * forms supply DataBindingUtil.getDefaultComponent(). The concrete subclass looks up every view
 * and passes them to the constructor by position.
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

public abstract class FreFragmentGodNewBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCamera;

    /**
     * Sits between tvCamera and tvDateUnit in the constructor order, so it takes the second view
     * argument.
     */
    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateUnit;

    @NonNull
    public final TextView tvEvaluating;

    @NonNull
    public final TextView tvLogo;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvWeakDate;

    /**
     * The order is tvCamera, tvDate, tvDateUnit, tvEvaluating, tvLogo, tvSpeed, tvWeakDate;
     * because all seven share one type, only position decides which field gets which view.
     */
    public FreFragmentGodNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCamera, TextView tvDate, TextView tvDateUnit, TextView tvEvaluating, TextView tvLogo,
            TextView tvSpeed, TextView tvWeakDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCamera = tvCamera;
        this.tvDate = tvDate;
        this.tvDateUnit = tvDateUnit;
        this.tvEvaluating = tvEvaluating;
        this.tvLogo = tvLogo;
        this.tvSpeed = tvSpeed;
        this.tvWeakDate = tvWeakDate;
    }

    @NonNull
    public static FreFragmentGodNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds the default component, then inflates through the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentGodNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreFragmentGodNewBinding bind(@NonNull View view) {
        // Binds an existing root view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentGodNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules: the view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FreFragmentGodNewBinding>inflateInternal(inflater, R.layout.fre_fragment_god_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentGodNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentGodNewBinding>inflateInternal(inflater, R.layout.fre_fragment_god_new, null, false, component);
    }

    @Deprecated
    public static FreFragmentGodNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for this layout id is cast to FreFragmentGodNewBinding.
        return (FreFragmentGodNewBinding)bind(component, view, R.layout.fre_fragment_god_new);
    }
}
