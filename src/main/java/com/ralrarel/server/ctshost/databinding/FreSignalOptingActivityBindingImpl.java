/*
 * Binds three ImageViews of the signal option screen to three Drawable LiveData icons held by a
 * SignalOptViewModel. Changes arrive either through setState or through LiveData notifications
 * routed by onFieldChange, and each one ORs a bit into mDirtyFlags. executeBindings then takes and
 * clears those bits under the object lock and refreshes only the images whose masks match.
 * invalidateAll sets a bit that every mask contains, so the first pass reads all three icons. The
 * flag mapping at the end of the class lists what each bit stands for.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreSignalOptingActivityBindingImpl extends FreSignalOptingActivityBinding {

    /**
     * With no included layouts, mapBindings fills the bindings array only from tagged views and
     * the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go to array slots 4 to 7. Slots 0 to 3 are found through their tags, which
     * the constructor clears once the lookup is done.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(2131297956, 5);
        sViewsWithIds.put(2131296669, 6);
        sViewsWithIds.put(2131296670, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 8 passed to mapBindings is the array size, covering slots 0 to 7.
     */
    public FreSignalOptingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observed local fields, matching localFieldId 0 to 2
     * in onFieldChange. The casts must follow the base constructor's parameter order.
     */
    private FreSignalOptingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optDns.setTag(null);
        this.optHardware.setTag(null);
        this.optSoft.setTag(null);
        setRootTag(root);
        // The binding starts with every bit set, and invalidateAll then narrows the flags to 0x10
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in 0x19, 0x1a and 0x1c, so a full invalidation rewrites all
                // three images.
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 3 is accepted. Any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setState((com.ralrarel.server.ctshost.function.signal.viewmodel.SignalOptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 appears in all three masks, so a new view model refreshes every icon. The LiveData
     * observers are re-registered later, in executeBindings, rather than here.
     */
    @Override
    public void setState(@Nullable com.ralrarel.server.ctshost.function.signal.viewmodel.SignalOptViewModel State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for DNS,
     * 1 for hardware and 2 for soft. The method returns true only when it marked something dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateOptDnsIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeStateOptHardwareIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeStateOptSoftIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value changed. For example, flag 0x1 matches 0x19 but not 0x1a
     * or 0x1c, so only the DNS image is re-read.
     */
    private boolean onChangeStateOptDnsIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> StateOptDnsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateOptHardwareIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> StateOptHardwareIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateOptSoftIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> StateOptSoftIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> stateOptDnsIcon = null;
        com.ralrarel.server.ctshost.function.signal.viewmodel.SignalOptViewModel state = mState;
        android.graphics.drawable.Drawable stateOptDnsIconValue = null;
        android.graphics.drawable.Drawable stateOptHardwareIconValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> stateOptHardwareIcon = null;
        android.graphics.drawable.Drawable stateOptSoftIconValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> stateOptSoftIcon = null;

        // 0x19 combines flags 0, 3 and 4: the DNS LiveData fired, the state was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {



                if (state != null) {
                    // read state.optDnsIcon
                    stateOptDnsIcon = state.getOptDnsIcon();
                }
                // This replaces the observer in slot 0 with the current LiveData. With a null
                // state it passes null, so observation stops.
                updateLiveDataRegistration(0, stateOptDnsIcon);


                // If the state or its LiveData is null, the value stays null and the image is
                // cleared.
                if (stateOptDnsIcon != null) {
                    // read state.optDnsIcon.getValue()
                    stateOptDnsIconValue = stateOptDnsIcon.getValue();
                }
        }
        // 0x1a combines flags 1, 3 and 4 for the hardware icon.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (state != null) {
                    // read state.optHardwareIcon
                    stateOptHardwareIcon = state.getOptHardwareIcon();
                }
                updateLiveDataRegistration(1, stateOptHardwareIcon);


                if (stateOptHardwareIcon != null) {
                    // read state.optHardwareIcon.getValue()
                    stateOptHardwareIconValue = stateOptHardwareIcon.getValue();
                }
        }
        // 0x1c combines flags 2, 3 and 4 for the soft icon.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (state != null) {
                    // read state.optSoftIcon
                    stateOptSoftIcon = state.getOptSoftIcon();
                }
                updateLiveDataRegistration(2, stateOptSoftIcon);


                if (stateOptSoftIcon != null) {
                    // read state.optSoftIcon.getValue()
                    stateOptSoftIconValue = stateOptSoftIcon.getValue();
                }
        }
        // The same masks as the read phase are used, so each image is written exactly when its
        // value was recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optDns, stateOptDnsIconValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optHardware, stateOptHardwareIconValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optSoft, stateOptSoftIconValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state.optDnsIcon
        flag 1 (0x2L): state.optHardwareIcon
        flag 2 (0x4L): state.optSoftIcon
        flag 3 (0x8L): state
        flag 4 (0x10L): null
    flag mapping end*/
}
