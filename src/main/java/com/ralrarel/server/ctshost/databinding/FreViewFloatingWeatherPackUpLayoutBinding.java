/*
 * Declares typed handles for the collapsed floating weather layout, with two ImageViews, a
 * LinearLayout content group and a temperature TextView. It also offers static ways to inflate
 * fre_view_floating_weather_pack_up_layout or attach to an existing tree. The short overloads
 * supply DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with the layout id and cast back to this type. The
 * handles are final and set once, so they always refer to the views of the tree this binding was
 * made for.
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

public abstract class FreViewFloatingWeatherPackUpLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivWeatherBackground;

    @NonNull
    public final ImageView ivWeatherState;

    @NonNull
    public final LinearLayout packUpContentLayout;

    @NonNull
    public final TextView tvTemperature;

    /**
     * Parameters follow field-name order; the subclass supplies mapped views in this order, so the
     * two ImageViews must not be swapped.
     */
    public FreViewFloatingWeatherPackUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivWeatherBackground, ImageView ivWeatherState, LinearLayout packUpContentLayout,
            TextView tvTemperature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeatherBackground = ivWeatherBackground;
        this.ivWeatherState = ivWeatherState;
        this.packUpContentLayout = packUpContentLayout;
        this.tvTemperature = tvTemperature;
    }

    @NonNull
    public static FreViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent provides layout parameters even when the view is not attached to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the outer view's layout_ attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreViewFloatingWeatherPackUpLayoutBinding bind(@NonNull View view) {
        // The view must be the outer view of this layout for the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads reach this call with the pack-up layout id.
        return ViewDataBinding.<FreViewFloatingWeatherPackUpLayoutBinding>inflateInternal(inflater, R.layout.fre_view_floating_weather_pack_up_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above, with no parent and no attachment.
        return ViewDataBinding.<FreViewFloatingWeatherPackUpLayoutBinding>inflateInternal(inflater, R.layout.fre_view_floating_weather_pack_up_layout, null, false, component);
    }

    @Deprecated
    public static FreViewFloatingWeatherPackUpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated tree rather than creating one.
        return (FreViewFloatingWeatherPackUpLayoutBinding)bind(component, view, R.layout.fre_view_floating_weather_pack_up_layout);
    }
}
