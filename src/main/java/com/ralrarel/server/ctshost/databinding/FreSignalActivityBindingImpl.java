/*
 * Keeps a layout's views in step with a SignalViewModel. setState stores the model, marks it dirty
 * and asks for a rebind, while each of the model's five LiveData fields is watched through a
 * numbered slot whose change sets one bit in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock, re-reads only the values whose masks are hit, and applies them to the
 * bottom button, its container, the indicator row and two background views. A click on the bottom
 * button comes back through ClickCallback into _internalCallbackOnClick, which forwards it to the
 * model. Bits: 0x1 Sim2Bg, 0x2 LiveBtnAlpha, 0x4 LiveBtnEnable, 0x8 Sim1Bg, 0x10 IndicatorVisible,
 * 0x20 the model itself, 0x40 full invalidate.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarel.server.ctshost.R;

import app.signal2.TextViewUtils;
import app.verify.click.ClickCallback;

public class FreSignalActivityBindingImpl extends FreSignalActivityBinding implements ClickCallback.CallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by layout tag go into fixed slots: title_bar into slot 6
        // and the two numeric ids into slots 7 and 8, which the constructor casts to the
        // ViewPager2 and the FrameLayout, so a slot changed here must match the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(2131296586, 7);
        sViewsWithIds.put(2131296554, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FreSignalActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, are filled from the view tree: 0 to 5 from tagged views and 6
        // to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FreSignalActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, one for each LiveData slot 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[6]
            );
        // Each bound view's tag is cleared once the view has been mapped into its slot.
        this.bottomBtn.setTag(null);
        this.bottomBtnLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, so the first
        // executeBindings hits every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough for a full rebind because every mask tested in
                // executeBindings includes 0x40; any pending single-field bits it overwrites are
                // covered by that pass anyway.
                mDirtyFlags = 0x40L;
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
        // Only variable id 3 is accepted, the same id passed to notifyPropertyChanged in setState;
        // any other id changes nothing and returns false.
        if (3 == variableId) {
            setState((com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x20 is in every data mask (0x61, 0x62, 0x64, 0x68, 0x60, 0x70), so a new model
            // re-reads and re-registers all five LiveData fields and BtnVisible, while the block
            // guarded by 0x40 alone is not rerun.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, and each case sets
        // the matching dirty bit: slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, 4 sets
        // 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeStateSim2Bg((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeStateLiveBtnAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeStateLiveBtnEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStateSim1Bg((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeStateIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateSim2Bg(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> State, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData value; any other id returns false and
        // sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLiveBtnAlpha(androidx.lifecycle.LiveData<java.lang.Float> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLiveBtnEnable(androidx.lifecycle.LiveData<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSim1Bg(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Integer> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable stateSim2BgGetValue = null;
        float stateLiveBtnAlphaGetValueUnboxed = 0f;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> stateSim2Bg = null;
        androidx.lifecycle.LiveData<java.lang.Float> stateLiveBtnAlpha = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> stateLiveBtnEnable = null;
        boolean stateLiveBtnEnableGetValueUnboxed = false;
        int stateBtnVisible = 0;
        int stateIndicatorVisibleGetValueUnboxed = 0;
        android.graphics.drawable.Drawable stateSim1BgGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> stateIndicatorVisible = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> stateSim1Bg = null;
        java.lang.Integer stateIndicatorVisibleGetValue = null;
        java.lang.Boolean stateLiveBtnEnableGetValue = null;
        java.lang.Float stateLiveBtnAlphaGetValue = null;
        com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel state = mState;

        // 0x7f covers every bit, so nothing is read when nothing is dirty. Example: a LiveBtnAlpha
        // change alone gives dirtyFlags 0x2; of the masks below only 0x62 matches, so just the
        // alpha is re-read and only bottomBtn.setAlpha runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (state != null) {
                        // read state.Sim2Bg
                        stateSim2Bg = state.getSim2Bg();
                    }
                    // Registration runs even when stateSim2Bg is null, so slot 0 always points at
                    // the current model's LiveData after a model swap.
                    updateLiveDataRegistration(0, stateSim2Bg);


                    if (stateSim2Bg != null) {
                        // read state.Sim2Bg.getValue()
                        stateSim2BgGetValue = stateSim2Bg.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (state != null) {
                        // read state.LiveBtnAlpha
                        stateLiveBtnAlpha = state.getLiveBtnAlpha();
                    }
                    updateLiveDataRegistration(1, stateLiveBtnAlpha);


                    if (stateLiveBtnAlpha != null) {
                        // read state.LiveBtnAlpha.getValue()
                        stateLiveBtnAlphaGetValue = stateLiveBtnAlpha.getValue();
                    }


                    // safeUnbox turns a null Float into 0f, so a missing model or unset value
                    // leaves the button fully transparent.
                    stateLiveBtnAlphaGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(stateLiveBtnAlphaGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (state != null) {
                        // read state.LiveBtnEnable
                        stateLiveBtnEnable = state.getLiveBtnEnable();
                    }
                    updateLiveDataRegistration(2, stateLiveBtnEnable);


                    if (stateLiveBtnEnable != null) {
                        // read state.LiveBtnEnable.getValue()
                        stateLiveBtnEnableGetValue = stateLiveBtnEnable.getValue();
                    }


                    // A null value unboxes to false, which disables the button.
                    stateLiveBtnEnableGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(stateLiveBtnEnableGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (state != null) {
                        // read state.Sim1Bg
                        stateSim1Bg = state.getSim1Bg();
                    }
                    updateLiveDataRegistration(3, stateSim1Bg);


                    if (stateSim1Bg != null) {
                        // read state.Sim1Bg.getValue()
                        stateSim1BgGetValue = stateSim1Bg.getValue();
                    }
            }
            // BtnVisible is a plain getter, not a LiveData, so it is refreshed only when the model
            // is set or everything is invalidated (0x60), never by a LiveData change.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (state != null) {
                        // read state.BtnVisible
                        stateBtnVisible = state.getBtnVisible();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (state != null) {
                        // read state.IndicatorVisible
                        stateIndicatorVisible = state.getIndicatorVisible();
                    }
                    updateLiveDataRegistration(4, stateIndicatorVisible);


                    if (stateIndicatorVisible != null) {
                        // read state.IndicatorVisible.getValue()
                        stateIndicatorVisibleGetValue = stateIndicatorVisible.getValue();
                    }


                    // A null Integer unboxes to 0, which is View.VISIBLE, so the indicator row
                    // shows when no value is set.
                    stateIndicatorVisibleGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(stateIndicatorVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Alpha is applied only when the build SDK is 11 or higher.
            if (getBuildSdkInt() >= 11) {

                    this.bottomBtn.setAlpha(stateLiveBtnAlphaGetValueUnboxed);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.bottomBtn.setEnabled(stateLiveBtnEnableGetValueUnboxed);
        }
        // The click listener and button style are applied only on a full invalidate, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.bottomBtn.setOnClickListener(mCallback5);
            TextViewUtils.applyButtonStyle(this.bottomBtn, true);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no model stateBtnVisible stays 0, View.VISIBLE, so the button container is
            // shown.
            this.bottomBtnLayout.setVisibility(stateBtnVisible);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setVisibility(stateIndicatorVisibleGetValueUnboxed);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView2 takes the Sim1Bg drawable and mboundView3 the Sim2Bg drawable; a null
            // drawable from a missing model or value is passed on to setBackground as is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, stateSim1BgGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, stateSim2BgGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel state = mState;



        // The click is dropped when no model is set; otherwise btnClick runs on whichever model is
        // current at click time.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {




            state.btnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
