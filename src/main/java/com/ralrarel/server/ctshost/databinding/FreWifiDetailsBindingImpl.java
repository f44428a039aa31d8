/*
 * Binds a view model to a screen. It shows the model's wifiName LiveData in one TextView and
 * routes clicks on three other TextViews to forgetWifi, optNetClick and optChannelClick. setState
 * sets dirty bit 0x2, a wifiName change sets 0x1 through onFieldChange, and invalidateAll sets
 * 0x4; executeBindings reads these bits to decide what to refresh. Each click listener is a
 * ClickCallback tagged 1 to 3, and _internalCallbackOnClick maps those tags to the model methods.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiDetailViewModel;

import app.verify.click.ClickCallback;

public class FreWifiDetailsBindingImpl extends FreWifiDetailsBinding implements ClickCallback.CallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler and fl_ads_container are found by id, in slots 5 and 6. Slots 1 to 4
        // hold the tagged text views and slot 0 holds the root.
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.fl_ads_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FreWifiDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FreWifiDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which is used for wifiName.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Source ids 1 to 3 are the values _internalCallbackOnClick switches on.
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        // Runs after the callbacks exist, because the 0x4 bit it sets is what makes
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setState((WifiDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable WifiDetailViewModel State) {
        this.mState = State;
        synchronized(this) {
            // Example: with nothing pending, setState leaves the flags at 0x2. That passes the 0x7
            // test but not the 0x4 test, so the name is refreshed and the listeners are not
            // reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the wifiName LiveData registered in executeBindings; the cast assumes
                // that slot only ever holds it.
                return onChangeStateWifiName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateWifiName(androidx.lifecycle.MutableLiveData<java.lang.String> StateWifiName, int fieldId) {
        // Only fieldId 0 marks the name dirty; other ids return false and trigger no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means a change that lands while views are
            // being updated schedules a fresh pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> stateWifiName = null;
        java.lang.String stateWifiNameGetValue = null;
        WifiDetailViewModel state = mState;

        if ((dirtyFlags & 0x7L) != 0) {



                if (state != null) {
                    // read state.wifiName
                    stateWifiName = state.getWifiName();
                }
                // Runs even when stateWifiName is null, which drops the observer on any LiveData
                // from a previous state. Changes are only observed once a lifecycle owner is set
                // on the binding.
                updateLiveDataRegistration(0, stateWifiName);


                // The value is read on each pass, so a null state, a null LiveData or an unset
                // value all show as empty text.
                if (stateWifiName != null) {
                    // read state.wifiName.getValue()
                    stateWifiNameGetValue = stateWifiName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateWifiNameGetValue);
        }
        // Listeners are set only on a full refresh. setState needs no reattachment because the
        // callback reads mState when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        WifiDetailViewModel state = mState;
        // Clicks made before setState, or after setState(null), do nothing.
        if (state == null) {
            return;
        }
        // Any sourceId other than 1 to 3 falls through without a call.
        switch(sourceId) {
            case 1: {
                state.forgetWifi();
                break;
            }
            case 2: {
                state.optNetClick();
                break;
            }
            case 3: {
                state.optChannelClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.wifiName
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
