/*
 * Base binding for the traffic settings screen: it holds the six views of that layout and the
 * bindable state, a MutableLiveData of TrafficSettingUiState, whose setter a subclass implements.
 * Every inflate overload passes R.layout.fre_traffic_setting_activity to inflateInternal, and bind
 * attaches to a view already inflated from that layout. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

import app.traffic.ui.TrafficSettingUiState;

public abstract class FreTrafficSettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final FreCommonTitleBar attTitleLayout;

    @NonNull
    public final TextView bottomBtn;

    @NonNull
    public final LinearLayout bottomBtnLayout;

    @NonNull
    public final TextView gbView;

    @NonNull
    public final TextView mbView;

    @NonNull
    public final EditText warnInput;

    @Bindable
    public MutableLiveData<TrafficSettingUiState> mState;

    /**
     * The subclass hands in the views it collected with mapBindings, together with the number of
     * observable slots it uses (8 in FreTrafficSettingActivityBindingImpl).
     */
    public FreTrafficSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FreCommonTitleBar attTitleLayout, TextView bottomBtn, LinearLayout bottomBtnLayout, TextView gbView,
        TextView mbView, EditText warnInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attTitleLayout = attTitleLayout;
        this.bottomBtn = bottomBtn;
        this.bottomBtnLayout = bottomBtnLayout;
        this.gbView = gbView;
        this.mbView = mbView;
        this.warnInput = warnInput;
    }

    public abstract void setState(@Nullable MutableLiveData<TrafficSettingUiState> State);

    @Nullable
    public MutableLiveData<TrafficSettingUiState> getState() {
        return mState;
    }

    @NonNull
    public static FreTrafficSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FreTrafficSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreTrafficSettingActivityBinding>inflateInternal(inflater, R.layout.fre_traffic_setting_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FreTrafficSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FreTrafficSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned view is unattached and gets no parent
        // layout parameters.
        return ViewDataBinding.<FreTrafficSettingActivityBinding>inflateInternal(inflater, R.layout.fre_traffic_setting_activity, null, false, component);
    }

    public static FreTrafficSettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FreTrafficSettingActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for view by this layout id and casts the returned ViewDataBinding
        // to this type.
        return (FreTrafficSettingActivityBinding)bind(component, view, R.layout.fre_traffic_setting_activity);
    }
}
