/*
 * Binds the traffic settings screen to a MutableLiveData of TrafficSettingUiState. From the
 * state's current value it reads the button text, icon, alpha and enabled flag, the GB and MB
 * views' text colours and backgrounds, and the warning input's text. Each nested LiveData is
 * registered as observable slot 0 to 7, so a change in one sets its own dirty bit and the next
 * executeBindings rewrites just the views that depend on it. Bit 0x100 is set only by
 * invalidateAll and installs the click listeners and the text watcher. Typed text flows back
 * through warnInputandroidTextAttrChanged into state.inputText. Clicks on the MB view, the GB view
 * and the bottom button call selectMb, selectGb and onConfirm on the current state value.
 */
package com.ralrarel.server.ctshost.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.BR;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

import app.signal2.TextViewUtils;
import app.traffic.ui.TrafficSettingUiState;
import app.verify.click.ClickCallback;

public class FreTrafficSettingActivityBindingImpl extends FreTrafficSettingActivityBinding implements ClickCallback.CallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title bar has no binding expression, so mapBindings finds it by its view id and
        // stores it at index 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrarel.server.ctshost.R.id.att_title_layout, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Callback id 3 (mCallback11) runs onConfirm, id 2 (mCallback10) runs selectGb and id 1
     * (mCallback9) runs selectMb, as dispatched in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private InverseBindingListener warnInputandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on each edit. It copies the EditText's text into
        // state.getValue().getInputText(), and a null at any step of that chain drops the edit.
        @Override
        public void onChange() {
            // Inverse of state.getValue().inputText: writes the typed text back
            java.lang.String warnInputText = TextViewBindingAdapter.getTextString(warnInput);
            // is state.getValue().getInputText() != null
            boolean stateInputTextJavaLangObjectNull = false;
            // state.getValue().getInputText()
            MutableLiveData<java.lang.String> stateInputText = null;
            // state
            MutableLiveData<TrafficSettingUiState> state = mState;
            // state.getValue()
            TrafficSettingUiState stateGetValue = null;
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state.getValue() != null
            boolean stateGetValueJavaLangObjectNull = false;



            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateGetValue = state.getValue();

                stateGetValueJavaLangObjectNull = (stateGetValue) != (null);
                if (stateGetValueJavaLangObjectNull) {


                    stateInputText = stateGetValue.getInputText();

                    stateInputTextJavaLangObjectNull = (stateInputText) != (null);
                    if (stateInputTextJavaLangObjectNull) {




                        // setValue triggers onChangeStateInputText, which sets bit 0x4. The
                        // following executeBindings writes the same string back to warnInput, and
                        // TextViewBindingAdapter.setText skips that write when the contents are
                        // unchanged.
                        stateInputText.setValue(warnInputText);
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): state.btnEnable
        flag 1 (0x2L): state.gbColor
        flag 2 (0x4L): state.inputText
        flag 3 (0x8L): state
        flag 4 (0x10L): state.gbBg
        flag 5 (0x20L): state.mbColor
        flag 6 (0x40L): state.mbBg
        flag 7 (0x80L): state.btnAlpha
        flag 8 (0x100L): null
    flag mapping end*/

    public FreTrafficSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are collected: index 0 is the root, 1 warnInput, 2 mbView, 3 gbView, 4
        // bottomBtnLayout, 5 bottomBtn and 6 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FreTrafficSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields correspond to slots 0 to 7, which updateLiveDataRegistration fills
        // and onFieldChange dispatches on.
        super(bindingComponent, root, 8
            , (FreCommonTitleBar) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (EditText) bindings[1]
            );
        // The title bar's tag is not cleared because it was found by id, not by tag.
        this.bottomBtn.setTag(null);
        this.bottomBtnLayout.setTag(null);
        this.gbView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mbView.setTag(null);
        this.warnInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallback(this, 3);
        mCallback10 = new ClickCallback(this, 2);
        mCallback9 = new ClickCallback(this, 1);
        // Marks everything dirty so the first pass reads every state value, registers every
        // observer and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x100, so after invalidation every
                // block runs, including the one-time listener setup.
                mDirtyFlags = 0x100L;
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
        // 3 is the id of the "state" variable
        if (3 == variableId) {
            setState((MutableLiveData<TrafficSettingUiState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable MutableLiveData<TrafficSettingUiState> State) {
        // Moves slot 3's observer from the previous LiveData to the new one, or drops it when
        // State is null. LiveData slots are only observed while the binding has a LifecycleOwner
        // set.
        updateLiveDataRegistration(3, State);
        this.mState = State;
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so a new state object refreshes all
            // state-derived views and re-registers all nested LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 btnEnable, 1 gbColor, 2
        // inputText, 3 state, 4 gbBg, 5 mbColor, 6 mbBg and 7 btnAlpha.
        switch (localFieldId) {
            case 0 :
                return onChangeStateBtnEnable((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStateGbColor((LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStateInputText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeState((MutableLiveData<TrafficSettingUiState>) object, fieldId);
            case 4 :
                return onChangeStateGbBg((LiveData<Drawable>) object, fieldId);
            case 5 :
                return onChangeStateMbColor((LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeStateMbBg((LiveData<Drawable>) object, fieldId);
            case 7 :
                return onChangeStateBtnAlpha((LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method below treats only BR._all, the id reported for a whole-value change, as
     * a change. It sets that slot's dirty bit and returns true so a rebind follows; any other
     * field id returns false.
     */
    private boolean onChangeStateBtnEnable(LiveData<java.lang.Boolean> StateBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateGbColor(LiveData<java.lang.Integer> StateGbColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateInputText(MutableLiveData<java.lang.String> StateInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the outer LiveData posts a new TrafficSettingUiState, which refreshes every
     * dependent view because all masks include 0x8.
     */
    private boolean onChangeState(MutableLiveData<TrafficSettingUiState> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateGbBg(LiveData<Drawable> StateGbBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateMbColor(LiveData<java.lang.Integer> StateMbColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateMbBg(LiveData<Drawable> StateMbBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateBtnAlpha(LiveData<java.lang.Float> StateBtnAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the bits and zeroing them inside the lock keeps changes that arrive during
        // binding as dirty bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateBtnEnablegetValue = false;
        Drawable stateGbBgJavaLangObjectNull = null;
        java.lang.String stateBtnText = null;
        int javaLangIntegerToIntstateGbColor = 0;
        MutableLiveData<java.lang.String> stateInputText = null;
        MutableLiveData<TrafficSettingUiState> state = mState;
        TrafficSettingUiState stateGetValue = null;
        LiveData<java.lang.Integer> stateMbColor = null;
        LiveData<Drawable> stateMbBg = null;
        float stateBtnAlphagetValue = 0f;
        LiveData<java.lang.Boolean> stateBtnEnable = null;
        java.lang.Boolean stateBtnEnablegetValueJavaLangBooleanFalse = null;
        Drawable stateBtnIcon = null;
        java.lang.String stateInputTextJavaLangObjectNull = null;
        LiveData<java.lang.Integer> stateGbColor = null;
        java.lang.Integer stateGbColorgetValue = null;
        java.lang.String stateInputTextGetValue = null;
        LiveData<Drawable> stateGbBg = null;
        java.lang.Integer stateMbColorgetValue = null;
        int javaLangIntegerToIntstateMbColor = 0;
        LiveData<java.lang.Float> stateBtnAlpha = null;
        java.lang.Float stateBtnAlphagetValueJavaLangFloatZero = null;
        Drawable stateMbBgJavaLangObjectNull = null;

        // 0x1ff covers all nine bits, and the state's value is read once here for every block
        // below.
        if ((dirtyFlags & 0x1ffL) != 0) {


                if (state != null) {
                    // read state.getValue()
                    stateGetValue = state.getValue();
                }

            // 0x109 is btnEnable (0x1), state (0x8) and invalidation (0x100); for example a
            // btnEnable change gives dirtyFlags 0x1 and 0x1 & 0x109 = 0x1, so only this block and
            // the setEnabled write run.
            if ((dirtyFlags & 0x109L) != 0) {



                    if (stateGetValue != null) {
                        // read state.getValue().btnEnable
                        stateBtnEnable = stateGetValue.getBtnEnable();
                    }
                    // Registers the current btnEnable LiveData in slot 0, replacing the previous
                    // one. A null unregisters it, so after the state value is replaced the old
                    // nested LiveData is no longer observed.
                    updateLiveDataRegistration(0, stateBtnEnable);


                    if (stateBtnEnable != null) {
                        // read state.getValue().btnEnable.getValue()
                        stateBtnEnablegetValueJavaLangBooleanFalse = stateBtnEnable.getValue();
                    }


                    // safeUnbox turns a missing Boolean into false, so the bottom button layout is
                    // disabled while btnEnable is null or unset.
                    stateBtnEnablegetValue = ViewDataBinding.safeUnbox(stateBtnEnablegetValueJavaLangBooleanFalse);
            }
            // btnText and btnIcon are plain values, not LiveData. They are re-read only when the
            // state itself posts a new value or the binding is invalidated.
            if ((dirtyFlags & 0x108L) != 0) {



                    if (stateGetValue != null) {
                        // read state.getValue().btnText
                        stateBtnText = stateGetValue.getBtnText();
                        // read state.getValue().btnIcon
                        stateBtnIcon = stateGetValue.getBtnIcon();
                    }
            }
            // 0x10a is gbColor (0x2), state and invalidation.
            if ((dirtyFlags & 0x10aL) != 0) {



                    if (stateGetValue != null) {
                        // read state.getValue().gbColor
                        stateGbColor = stateGetValue.getGbColor();
                    }
                    updateLiveDataRegistration(1, stateGbColor);


                    if (stateGbColor != null) {
                        // read state.getValue().gbColor.getValue()
                        stateGbColorgetValue = stateGbColor.getValue();
                    }


                    // A null colour unboxes to 0, which as an ARGB value is fully transparent
                    // text.
                    javaLangIntegerToIntstateGbColor = ViewDataBinding.safeUnbox(stateGbColorgetValue);
            }
            // 0x10c is inputText (0x4), state and invalidation.
            if ((dirtyFlags & 0x10cL) != 0) {



                    if (stateGetValue != null) {
                        // read state.getValue().inputText
                        stateInputText = stateGetValue.getInputText();
                    }
                    updateLiveDataRegistration(2, stateInputText);


                    if (stateInputText != null) {
                        // read state.getValue().inputText.getValue()
                        stateInputTextGetValue = stateInputText.getValue();
                    }


                    stateInputTextJavaLangObjectNull = (stateInputTextGetValue);
            }
            // 0x118 is gbBg (0x10), state and invalidation. A null drawable here clears the GB
            // view's background.
            if ((dirtyFlags & 0x118L) != 0) {



                    if (stateGetValue != null) {
                        // read state.getValue().gbBg
                        stateGbBg = stateGetValue.getGbBg();
                    }
                    updateLiveDataRegistration(4, stateGbBg);


                    if (stateGbBg != null) {
                        // read state.getValue().gbBg.getValue()
                        stateGbBgJavaLangObjectNull = stateGbBg.getValue();
                    }


            }
            // 0x128 is mbColor (0x20), state and invalidation; a null colour again becomes 0.
            if ((dirtyFlags & 0x128L) != 0) {



                    if (stateGetValue != null) {
                        // read state.getValue().mbColor
                        stateMbColor = stateGetValue.getMbColor();
                    }
                    updateLiveDataRegistration(5, stateMbColor);


                    if (stateMbColor != null) {
                        // read state.getValue().mbColor.getValue()
                        stateMbColorgetValue = stateMbColor.getValue();
                    }


                    javaLangIntegerToIntstateMbColor = ViewDataBinding.safeUnbox(stateMbColorgetValue);
            }
            // 0x148 is mbBg (0x40), state and invalidation.
            if ((dirtyFlags & 0x148L) != 0) {



                    if (stateGetValue != null) {
                        // read state.getValue().mbBg
                        stateMbBg = stateGetValue.getMbBg();
                    }
                    updateLiveDataRegistration(6, stateMbBg);


                    if (stateMbBg != null) {
                        // read state.getValue().mbBg.getValue()
                        stateMbBgJavaLangObjectNull = stateMbBg.getValue();
                    }


            }
            // 0x188 is btnAlpha (0x80), state and invalidation.
            if ((dirtyFlags & 0x188L) != 0) {



                    if (stateGetValue != null) {
                        // read state.getValue().btnAlpha
                        stateBtnAlpha = stateGetValue.getBtnAlpha();
                    }
                    updateLiveDataRegistration(7, stateBtnAlpha);


                    if (stateBtnAlpha != null) {
                        // read state.getValue().btnAlpha.getValue()
                        stateBtnAlphagetValueJavaLangFloatZero = stateBtnAlpha.getValue();
                    }


                    // A null alpha unboxes to 0f, which makes the bottom button layout fully
                    // transparent.
                    stateBtnAlphagetValue = ViewDataBinding.safeUnbox(stateBtnAlphagetValueJavaLangFloatZero);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x108L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.bottomBtn, stateBtnIcon);
            TextViewBindingAdapter.setText(this.bottomBtn, stateBtnText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.bottomBtnLayout.setAlpha(stateBtnAlphagetValue);
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.bottomBtnLayout.setEnabled(stateBtnEnablegetValue);
        }
        // Runs only after invalidateAll, so the listeners and the watcher are installed once
        // rather than on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.bottomBtnLayout.setOnClickListener(mCallback11);
            TextViewUtils.setClickableEnabled(this.bottomBtnLayout, true);
            this.gbView.setOnClickListener(mCallback10);
            this.mbView.setOnClickListener(mCallback9);
            // Only the inverse listener is attached, so typed text reaches state.inputText while
            // the before, on and after callbacks stay unset.
            TextViewBindingAdapter.setTextWatcher(this.warnInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, warnInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            ViewBindingAdapter.setBackground(this.gbView, stateGbBgJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.gbView.setTextColor(javaLangIntegerToIntstateGbColor);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            ViewBindingAdapter.setBackground(this.mbView, stateMbBgJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.mbView.setTextColor(javaLangIntegerToIntstateMbColor);
        }
        // The text is written only when inputText, state or invalidation is dirty; unchanged text
        // is skipped by setText, which keeps the cursor in place during typing.
        if ((dirtyFlags & 0x10cL) != 0) {

            TextViewBindingAdapter.setText(this.warnInput, stateInputTextJavaLangObjectNull);
        }
    }



    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each ClickCallback was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MutableLiveData<TrafficSettingUiState> state = mState;
                TrafficSettingUiState stateGetValue = null;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state.getValue() != null
                boolean stateGetValueJavaLangObjectNull = false;



                // State and its value are read at click time, so a click while either is null does
                // nothing.
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    stateGetValue = state.getValue();

                    stateGetValueJavaLangObjectNull = (stateGetValue) != (null);
                    if (stateGetValueJavaLangObjectNull) {


                        stateGetValue.selectMb();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MutableLiveData<TrafficSettingUiState> state = mState;
                TrafficSettingUiState stateGetValue = null;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state.getValue() != null
                boolean stateGetValueJavaLangObjectNull = false;



                // Same null chain as id 1, ending in selectGb.
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    stateGetValue = state.getValue();

                    stateGetValueJavaLangObjectNull = (stateGetValue) != (null);
                    if (stateGetValueJavaLangObjectNull) {


                        stateGetValue.selectGb();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MutableLiveData<TrafficSettingUiState> state = mState;
                TrafficSettingUiState stateGetValue = null;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state.getValue() != null
                boolean stateGetValueJavaLangObjectNull = false;



                // Same null chain, ending in onConfirm for the bottom button layout.
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    stateGetValue = state.getValue();

                    stateGetValueJavaLangObjectNull = (stateGetValue) != (null);
                    if (stateGetValueJavaLangObjectNull) {


                        stateGetValue.onConfirm();
                    }
                }
                break;
            }
        }
    }
}
