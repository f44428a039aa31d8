/*
 * Declares typed handles for the fre_signal_activity layout's five views, including a ViewPager2
 * and a custom title bar, plus a bindable SignalViewModel slot named mState. The static inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding's inflateInternal or bind with this layout id and cast the result back. Views
 * are fixed in the constructor, while mState changes only through setState in a subclass or a
 * direct write to the public field.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreSignalActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomBtn;

    @NonNull
    public final LinearLayout bottomBtnLayout;

    @NonNull
    public final FrameLayout flAdsContainer;

    @NonNull
    public final ViewPager2 freViewpager;

    @NonNull
    public final FreCommonTitleBar titleBar;

    @Bindable
    public SignalViewModel mState;

    /**
     * The view parameters are in field-name order, and a subclass must pass its mapped views in
     * this same order.
     */
    public FreSignalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomBtn, LinearLayout bottomBtnLayout, FrameLayout flAdsContainer,
            ViewPager2 freViewpager, FreCommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.bottomBtnLayout = bottomBtnLayout;
        this.flAdsContainer = flAdsContainer;
        this.freViewpager = freViewpager;
        this.titleBar = titleBar;
    }

    /**
     * Left abstract so the concrete binding decides how a new state is stored and applied to the
     * views; null is allowed.
     */
    public abstract void setState(@Nullable SignalViewModel state);

    @Nullable
    public SignalViewModel getState() {
        return mState;
    }

    @NonNull
    public static FreSignalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the parent for layout parameters; the view is added to it only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreSignalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the outer view's layout_ attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreSignalActivityBinding bind(@NonNull View view) {
        // The view must be the outer view of this layout for the cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreSignalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call with the fre_signal_activity layout id.
        return ViewDataBinding.<FreSignalActivityBinding>inflateInternal(inflater, R.layout.fre_signal_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreSignalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with no parent and no attachment.
        return ViewDataBinding.<FreSignalActivityBinding>inflateInternal(inflater, R.layout.fre_signal_activity, null, false, component);
    }

    @Deprecated
    public static FreSignalActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated tree instead of inflating a new one.
        return (FreSignalActivityBinding)bind(component, view, R.layout.fre_signal_activity);
    }
}
