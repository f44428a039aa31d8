/*
 * Declares the typed binding for a layout with two item rows, three option images, a Lottie
 * loading animation and the title bar, held as final fields set once in the constructor. mState
 * holds a SignalOptViewModel through the @Bindable field, with setState left to the implementing
 * class and getState returning the field as is. The static inflate and bind methods create or
 * attach the binding for one fixed numeric layout id; the overloads without a component pass
 * DataBindingUtil's default component to those that take one.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreSignalOptingActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout item1;

    @NonNull
    public final android.widget.LinearLayout item2;

    @NonNull
    public final android.widget.ImageView optDns;

    @NonNull
    public final android.widget.ImageView optHardware;

    @NonNull
    public final android.widget.ImageView optSoft;

    @NonNull
    public final LottieAnimationView ruyiLoadingAnim;

    @NonNull
    public final com.ralrarel.server.ctshost.weiget.FreCommonTitleBar titleBar;

    @Bindable
    public com.ralrarel.server.ctshost.function.signal.viewmodel.SignalOptViewModel mState;

    public FreSignalOptingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout item1
        , LinearLayout item2
        , ImageView optDns
        , ImageView optHardware
        , ImageView optSoft
        , LottieAnimationView ruyiLoadingAnim
        , FreCommonTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1 = item1;
        this.item2 = item2;
        this.optDns = optDns;
        this.optHardware = optHardware;
        this.optSoft = optSoft;
        this.ruyiLoadingAnim = ruyiLoadingAnim;
        this.titleBar = titleBar;
    }

    public abstract void setState(@Nullable com.ralrarel.server.ctshost.function.signal.viewmodel.SignalOptViewModel State);

    @Nullable
    public com.ralrarel.server.ctshost.function.signal.viewmodel.SignalOptViewModel getState() {
        return mState;
    }

    @NonNull
    public static FreSignalOptingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FreSignalOptingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated tree is added to it, as with
        // LayoutInflater.
        return (FreSignalOptingActivityBinding) ViewDataBinding.inflateInternal(inflater, 2131493000, root, attachToRoot, component);
    }
    @NonNull
    public static FreSignalOptingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FreSignalOptingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload always inflates without a parent and without attaching.
        return (FreSignalOptingActivityBinding) ViewDataBinding.inflateInternal(inflater, 2131493000, null, false, component);
    }
    public static FreSignalOptingActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FreSignalOptingActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Uses the same numeric layout id as the inflate methods; changing one without the others
        // would make bind and inflate refer to different layouts.
        return (FreSignalOptingActivityBinding)bind(component, view, 2131493000);
    }
}
