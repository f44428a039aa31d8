/*
 * Renders a TrafficInfoUiState held in LiveData onto the fragment: the background drawable, three
 * texts coloured with statusBarColor, the visibility of a button and of the wave view, and the
 * wave progress. setState registers the LiveData as local field 0, so both a new LiveData and a
 * new value inside it set flag 0x1. executeBindings snapshots and clears the flags, then writes
 * all bound views together. A click on the view in slot 6 goes through ClickCallback into
 * _internalCallbackOnClick, which reads the current value at that moment and calls
 * openWarnSettings.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.verify.click.ClickCallback;

public class FreTrafficFragmentBindingImpl extends FreTrafficFragmentBinding implements ClickCallback.CallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all seven views are found through their tags, which the constructor then
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    // dirty flag
    private long mDirtyFlags = -1L;
    // callback functions
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FreTrafficFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FreTrafficFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the state LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (com.ralrarel.server.ctshost.weiget.WaveLoadingView) bindings[2]
            );
        this.freTrafficInfoBg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.waveLoadingView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        // This runs after mCallback2 is created, so the first pass, flagged 0x2, can attach the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the mask 0x3 as well, so a full invalidation rewrites every view
                // and also attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false.
        if (3 == variableId) {
            setState((androidx.lifecycle.MutableLiveData<app.traffic.ui.TrafficInfoUiState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.MutableLiveData<app.traffic.ui.TrafficInfoUiState> State) {
        // Registration happens before the store, so the old LiveData stops being observed. With
        // null, observation stops entirely.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((androidx.lifecycle.MutableLiveData<app.traffic.ui.TrafficInfoUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(androidx.lifecycle.MutableLiveData<app.traffic.ui.TrafficInfoUiState> State, int fieldId) {
        // fieldId 0 means the LiveData value changed. It uses the same flag as setState, since
        // either case needs a full re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateWarnVisibility = 0;
        java.lang.String stateUsageSummary = null;
        java.lang.String stateUsageValueText = null;
        androidx.lifecycle.MutableLiveData<app.traffic.ui.TrafficInfoUiState> state = mState;
        int statusBarColorColor = 0;

        boolean stateTrafficPermissionAllowJavaLangObjectNull = false;
        app.traffic.ui.TrafficInfoUiState stateValue = null;
        int stateUsagePercent = 0;
        android.graphics.drawable.Drawable stateIconDrawable = null;
        int stateButtonVisibility = 0;
        java.lang.String stateUsageUnitText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.getValue()
                    stateValue = state.getValue();
                }
                // If the state or its value is null, every output keeps its default: null texts,
                // colour 0 (transparent), visibility 0 (View.VISIBLE) and percent 0. So a missing
                // value clears the texts and shows both views.
                if (state != null) {
                    // read !(state.getValue() == null)
                    stateTrafficPermissionAllowJavaLangObjectNull = !(stateValue == null);
                }


                if (stateTrafficPermissionAllowJavaLangObjectNull) {
                    // read state.getValue().usageSummary
                    stateUsageSummary = stateValue.getUsageSummary();
                    // read state.getValue().statusBarColor
                    statusBarColorColor = stateValue.getStatusBarColor();
                    // read state.getValue().usagePercent
                    stateUsagePercent = stateValue.getUsagePercent();
                    // read state.getValue().warnVisibility
                    stateWarnVisibility = stateValue.getWarnVisibility();
                    // read state.getValue().buttonVisibility
                    stateButtonVisibility = stateValue.getButtonVisibility();
                    // read state.getValue().usageValueText
                    stateUsageValueText = stateValue.getUsageValueText();
                    // read state.getValue().iconDrawable
                    stateIconDrawable = stateValue.getIconDrawable();
                    // read state.getValue().usageUnitText
                    stateUsageUnitText = stateValue.getUsageUnitText();
                }
        }
        // Any change to the state rewrites all views at once; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.freTrafficInfoBg, stateIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateUsageValueText);
            // The same statusBarColor value colours all three texts.
            this.mboundView3.setTextColor(statusBarColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stateUsageUnitText);
            this.mboundView4.setTextColor(statusBarColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stateUsageSummary);
            this.mboundView5.setTextColor(statusBarColorColor);
            this.mboundView6.setVisibility(stateButtonVisibility);
            this.waveLoadingView.setVisibility(stateWarnVisibility);
            app.verify.binding.WaveLoadingBindingAdapter.setWaveProcess(this.waveLoadingView, stateUsagePercent);
        }
        // Only a full invalidation sets 0x2, so the listener is attached once rather than on every
        // state change, because mCallback2 never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView6.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        androidx.lifecycle.MutableLiveData<app.traffic.ui.TrafficInfoUiState> state = mState;
        // state.getValue()
        app.traffic.ui.TrafficInfoUiState stateValue = null;
        // state.getValue() != null
        boolean stateGetValueJavaLangObjectNull = false;



        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {




                stateValue = state.getValue();

            stateGetValueJavaLangObjectNull = (stateValue) != (null);
            if (stateGetValueJavaLangObjectNull) {



                stateValue.openWarnSettings();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
