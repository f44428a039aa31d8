/*
 * Binds a LinearLayout holding two TextViews, a mobile switch and a Wi-Fi switch, to an
 * ActTrafficViewModel kept in mState. Pending work is tracked as bits in mDirtyFlags: four bits
 * for the view model's LiveData fields, one for the view model itself and one for full
 * invalidation. setState, the onChange methods and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, reads only the LiveData whose
 * bits are set, and applies backgrounds, text colours and click listeners. Clicks reach
 * _internalCallbackOnClick through ClickCallback, which forwards them to the view model's
 * mobileClick or wifiClick.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.verify.click.ClickCallback;

public class FreTrafficSwitcherBindingImpl extends FreTrafficSwitcherBinding implements ClickCallback.CallbackListener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-slot table for
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor with source ids 1 and 2, which _internalCallbackOnClick maps
     * to the mobile and Wi-Fi clicks; they are attached to the views only when flag 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FreTrafficSwitcherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, read by the private constructor as 0 for the root
        // LinearLayout, 1 for the mobile TextView and 2 for the Wi-Fi TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FreTrafficSwitcherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the LiveData slots 0 to 3 used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are reset to null once mapBindings has located them.
        this.freSwitchMobile.setTag(null);
        this.freSwitchWifi.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback12 = new ClickCallback(this, 1);
        mCallback13 = new ClickCallback(this, 2);
        // Runs after both callbacks exist, because the first executeBindings attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20 rather than ORing it in, yet every read mask below (0x31,
                // 0x32, 0x34, 0x38) contains 0x20, so a full invalidation still re-reads every
                // LiveData; for example 0x20 & 0x31 = 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this layout has no included bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id for state here, the same id setState passes to notifyPropertyChanged; any
        // other id returns false and stores nothing.
        if (3 == variableId) {
            setState((com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel State) {
        // Flag 0x10 appears in all four read masks, so a new view model makes every LiveData be
        // re-read and re-registered, but it leaves out 0x20, so the listeners are not reattached.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 mobileBg, 1 wifiBg, 2
        // mobileColor, 3 wifiColor. A true result is what leads the base class to schedule a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateMobileBg((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeStateWifiBg((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeStateMobileColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStateWifiColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateMobileBg(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> stateMobileBg, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateWifiBg(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> stateWifiBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateMobileColor(androidx.lifecycle.LiveData<java.lang.Integer> stateMobileColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateWifiColor(androidx.lifecycle.LiveData<java.lang.Integer> stateWifiColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so changes that arrive during the
        // rest of the pass set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> stateMobileBg = null;
        java.lang.Integer stateMobileColorGet = null;
        android.graphics.drawable.Drawable stateWifiBgGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> stateWifiColor = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> stateWifiBg = null;
        // mState is read once into a local, so the whole pass uses a single view model even if
        // setState runs meanwhile.
        com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel state = mState;
        java.lang.Integer stateWifiColorGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> stateMobileColor = null;
        android.graphics.drawable.Drawable stateMobileBgGet = null;
        int stateMobileColorUnboxed = 0;
        int stateWifiColorUnboxed = 0;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask combines the field's own bit with 0x10 and 0x20. For example, when
            // mobileColor changes, 0x4 is set: 0x4 & 0x31 = 0, so mobileBg is skipped, while 0x4 &
            // 0x34 = 0x4, so mobileColor is re-read.
            if ((dirtyFlags & 0x31L) != 0) {
                if (state != null) {
                    // read state.mobileBg
                    stateMobileBg = state.getMobileBg();
                }
                // This runs even when stateMobileBg is null, so a null or replaced view model
                // drops the observer on the old LiveData; slot 0 is what later arrives as
                // localFieldId 0.
                updateLiveDataRegistration(0, stateMobileBg);

                // With a null view model or LiveData, stateMobileBgGet stays null and the mobile
                // background is set to null.
                if (stateMobileBg != null) {
                    // read state.mobileBg.getValue()
                    stateMobileBgGet = stateMobileBg.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (state != null) {
                    // read state.wifiBg
                    stateWifiBg = state.getWifiBg();
                }
                updateLiveDataRegistration(1, stateWifiBg);

                if (stateWifiBg != null) {
                    // read state.wifiBg.getValue()
                    stateWifiBgGet = stateWifiBg.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (state != null) {
                    // read state.mobileColor
                    stateMobileColor = state.getMobileColor();
                }
                updateLiveDataRegistration(2, stateMobileColor);

                if (stateMobileColor != null) {
                    // read state.mobileColor.getValue()
                    stateMobileColorGet = stateMobileColor.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing colour gives text colour
                // value 0.
                stateMobileColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(stateMobileColorGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (state != null) {
                    // read state.wifiColor
                    stateWifiColor = state.getWifiColor();
                }
                updateLiveDataRegistration(3, stateWifiColor);

                if (stateWifiColor != null) {
                    // read state.wifiColor.getValue()
                    stateWifiColorGet = stateWifiColor.getValue();
                }
                stateWifiColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(stateWifiColorGet);
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was just recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.freSwitchMobile, stateMobileBgGet);
        }
        // Listeners are set only on a full invalidation, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.freSwitchMobile.setOnClickListener(mCallback12);
            this.freSwitchWifi.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.freSwitchMobile.setTextColor(stateMobileColorUnboxed);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.freSwitchWifi, stateWifiBgGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.freSwitchWifi.setTextColor(stateWifiColorUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to ClickCallback in the constructor: 1 for mobile, 2 for Wi-Fi;
        // any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // state
                com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel state = mState;
                // state != null
                boolean stateJavaLangObjectNull = false;

                // A click that arrives while no view model is set is ignored.
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {

                    state.mobileClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // state
                com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel state = mState;
                // state != null
                boolean stateJavaLangObjectNull = false;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {

                    state.wifiClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.mobileBg
        flag 1 (0x2L): state.wifiBg
        flag 2 (0x4L): state.mobileColor
        flag 3 (0x8L): state.wifiColor
        flag 4 (0x10L): state
        flag 5 (0x20L): null
    flag mapping end*/
}
