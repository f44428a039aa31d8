/*
 * Declares the typed view holder for the fre_fragment_splash_ad layout: an image, a linear
 * container and a text view, handed in already resolved and kept as final fields. Every entry
 * point ends in ViewDataBinding. The inflate overloads go through inflateInternal, and the bind
 * overloads through the static bind, both with this layout's id, so the binding class registered
 * for that id does the view lookup. The shorter overloads only fill in DataBindingUtil's default
 * component.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreFragmentSplashAdBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout splashHolder;

    @NonNull
    public final TextView tvAppName;

    /**
     * Views arrive by position in field-name order: image, container, text. The three types
     * differ, so a swapped argument will not compile. _localFieldCount tells the base class how
     * many observable fields to track.
     */
    public FreFragmentSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo,
            LinearLayout splashHolder, TextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.splashHolder = splashHolder;
        this.tvAppName = tvAppName;
    }

    @NonNull
    public static FreFragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreFragmentSplashAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. A non-null root also supplies
        // layout params for the top view, so a null root drops the layout attributes of the XML's
        // top element.
        return ViewDataBinding.<FreFragmentSplashAdBinding>inflateInternal(inflater, R.layout.fre_fragment_splash_ad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FreFragmentSplashAdBinding>inflateInternal(inflater, R.layout.fre_fragment_splash_ad, null, false, component);
    }

    @Deprecated
    public static FreFragmentSplashAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built over the existing view. The result is
        // then cast down to this abstract type.
        return (FreFragmentSplashAdBinding)bind(component, view, R.layout.fre_fragment_splash_ad);
    }
}
