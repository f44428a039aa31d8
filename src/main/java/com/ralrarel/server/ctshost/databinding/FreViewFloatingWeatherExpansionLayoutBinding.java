/*
 * Declares typed handles for the nine views of the expanded floating weather layout, with two
 * ImageViews and seven TextViews. It also offers static ways to inflate
 * fre_view_floating_weather_expansion_layout or attach to an existing tree. The short overloads
 * supply DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with the layout id and cast the result to this type.
 * Each handle is final and set once by the constructor, so callers read views through these fields
 * rather than by id lookup.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreViewFloatingWeatherExpansionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivWeatherBackground;

    @NonNull
    public final ImageView ivWeatherState;

    @NonNull
    public final TextView tvAppMark;

    @NonNull
    public final TextView tvHealth;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvSmile;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvUmbrella;

    @NonNull
    public final TextView tvWeatherStateDes;

    /**
     * Parameters are in field-name order, ivWeatherBackground through tvWeatherStateDes; a
     * subclass must pass its views in exactly this order, since neighbouring TextViews could be
     * swapped with no type error.
     */
    public FreViewFloatingWeatherExpansionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivWeatherBackground, ImageView ivWeatherState, TextView tvAppMark, TextView tvHealth,
            TextView tvLocation, TextView tvSmile, TextView tvTemperature, TextView tvUmbrella,
            TextView tvWeatherStateDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeatherBackground = ivWeatherBackground;
        this.ivWeatherState = ivWeatherState;
        this.tvAppMark = tvAppMark;
        this.tvHealth = tvHealth;
        this.tvLocation = tvLocation;
        this.tvSmile = tvSmile;
        this.tvTemperature = tvTemperature;
        this.tvUmbrella = tvUmbrella;
        this.tvWeatherStateDes = tvWeatherStateDes;
    }

    @NonNull
    public static FreViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent gives layout parameters even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the outer view's layout_ attributes are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreViewFloatingWeatherExpansionLayoutBinding bind(@NonNull View view) {
        // Needs the outer view of this layout, because the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the expansion layout id.
        return ViewDataBinding.<FreViewFloatingWeatherExpansionLayoutBinding>inflateInternal(inflater, R.layout.fre_view_floating_weather_expansion_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, as in the one-argument inflate.
        return ViewDataBinding.<FreViewFloatingWeatherExpansionLayoutBinding>inflateInternal(inflater, R.layout.fre_view_floating_weather_expansion_layout, null, false, component);
    }

    @Deprecated
    public static FreViewFloatingWeatherExpansionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing tree rather than inflating.
        return (FreViewFloatingWeatherExpansionLayoutBinding)bind(component, view, R.layout.fre_view_floating_weather_expansion_layout);
    }
}
