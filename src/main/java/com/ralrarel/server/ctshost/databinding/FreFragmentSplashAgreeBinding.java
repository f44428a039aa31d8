/*
 * Declares the typed view holder for the fre_fragment_splash_agree layout, keeping two TextViews
 * and one AppCompatTextView as final fields. Inflation goes through
 * ViewDataBinding.inflateInternal, and binding to an existing view through the static bind, both
 * keyed by this layout's id, so the class registered for that id does the view lookup. The shorter
 * overloads only supply DataBindingUtil's default component. The one-argument inflate also
 * supplies a null parent with attachToRoot false.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreFragmentSplashAgreeBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvDes;

    @NonNull
    public final TextView tvDisAgree;

    /**
     * Parameter order is tvConfirm, tvDes, tvDisAgree. The first and last are both TextView, so
     * swapping those two arguments still compiles and silently attaches each field to the other's
     * view.
     */
    public FreFragmentSplashAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvConfirm, AppCompatTextView tvDes, TextView tvDisAgree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.tvDes = tvDes;
        this.tvDisAgree = tvDisAgree;
    }

    @NonNull
    public static FreFragmentSplashAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
        // if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentSplashAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreFragmentSplashAgreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentSplashAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. A non-null root also provides
        // layout params for the top view.
        return ViewDataBinding.<FreFragmentSplashAgreeBinding>inflateInternal(inflater, R.layout.fre_fragment_splash_agree, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentSplashAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent means the top view gets no layout params from a container, and nothing
        // attaches it. The caller must add it to a container.
        return ViewDataBinding.<FreFragmentSplashAgreeBinding>inflateInternal(inflater, R.layout.fre_fragment_splash_agree, null, false, component);
    }

    @Deprecated
    public static FreFragmentSplashAgreeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class built over the given view. The cast narrows the
        // result to this abstract type.
        return (FreFragmentSplashAgreeBinding)bind(component, view, R.layout.fre_fragment_splash_agree);
    }
}
