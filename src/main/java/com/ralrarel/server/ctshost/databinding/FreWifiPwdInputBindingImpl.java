/*
 * Binds a Wi-Fi password entry screen to a WifiPasswordPresenter held in a MutableLiveData. It
 * pushes the presenter's network name, signal text, password icon, input type, password text, and
 * button enabled state and alpha into the views, and writes edits from the password field back
 * into the presenter's password LiveData. setState, the LiveData observers reached through
 * onFieldChange, and invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, re-registers observers on the current nested LiveData, and updates the matching
 * views. Clicks on the bottom button and on the icon container pass through ClickCallback to
 * _internalCallbackOnClick, which calls connectWifi or togglePasswordVisibility on the current
 * presenter.
 */
package com.ralrarel.server.ctshost.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.R;

import app.verify.binding.EditTextBindingAdapter;
import app.verify.click.ClickCallback;
import app.wifi.ui.WifiPasswordPresenter;
import app.signal2.TextViewUtils;

public class FreWifiPwdInputBindingImpl extends FreWifiPwdInputBinding implements ClickCallback.CallbackListener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 7 and 8 hold
        // views that have ids but no bound expressions; they are handed to the superclass
        // constructor as the title bar and as its LinearLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(2131296415, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener pwdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the text watcher installed in executeBindings reports an edit. It copies
        // the EditText's current text into state.passwordInput. A null state, a null presenter
        // value or a null passwordInput LiveData makes it drop the edit without error.
        @Override
        public void onChange() {
            // Inverse of state.passwordInput.getValue()
            //         is state.passwordInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdInput);
            // localize variables for thread safety
            // state
            MutableLiveData<WifiPasswordPresenter> state = mState;
            if (state != null) {
                WifiPasswordPresenter stateGetValue = state.getValue();
                if (stateGetValue != null) {
                    // state.passwordInput
                    androidx.lifecycle.MutableLiveData<java.lang.String> statePasswordInput = stateGetValue.getPasswordInput();
                    if (statePasswordInput != null) {
                        // Setting the LiveData notifies the observer registered in slot 3, which
                        // sets dirty bit 0x8, so the next executeBindings pass writes this text
                        // back into pwdInput.
                        statePasswordInput.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * Bits 0 to 5 follow the flag mapping at the end of the class, and bit 6 (0x40) marks the
     * one-time setup of listeners and style. The starting value of -1 keeps hasPendingBindings
     * true until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public FreWifiPwdInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each indexed view from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FreWifiPwdInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots; ids 0 to 5 are the ones used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[7]
            );
        // Clearing the tags that mapBindings used to locate the views leaves them free for other
        // uses.
        this.bottomBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.pwdInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 1);
        // Sets only 0x40, but every mask tested in executeBindings (0x50, 0x51, 0x52, 0x54, 0x58,
        // 0x70) includes 0x40. The first pass therefore reads and applies every value as well as
        // the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x40 already selects
                // every block that any other bit would.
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
        // 3 is the only variable id this binding accepts; for any other id it returns false and
        // leaves everything unchanged.
        if (3 == variableId) {
            setState((androidx.lifecycle.MutableLiveData<WifiPasswordPresenter>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.MutableLiveData<WifiPasswordPresenter> State) {
        // Moves the slot-4 observer from the old LiveData to the new one, so later replacements of
        // the presenter arrive as onFieldChange case 4.
        updateLiveDataRegistration(4, State);
        this.mState = State;
        synchronized(this) {
            // Every presenter-derived mask includes 0x10, so this one bit makes the next pass
            // re-read all presenter values. It does not rerun the listener setup guarded by 0x40
            // alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. Returning true
        // tells the base class that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatePwdIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeStateBtnEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStateInputType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStateInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeState((androidx.lifecycle.MutableLiveData<WifiPasswordPresenter>) object, fieldId);
            case 5 :
                return onChangeStateBtnAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, meaning the LiveData value itself changed, and ORs in
     * its own bit. For example, a new icon sets 0x1, which selects the 0x51 blocks but leaves the
     * 0x52 button-enabled blocks untouched.
     */
    private boolean onChangeStatePwdIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> StatePwdIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateBtnEnable(androidx.lifecycle.LiveData<java.lang.Boolean> StateBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateInputType(androidx.lifecycle.LiveData<java.lang.Integer> StateInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateInputText(androidx.lifecycle.MutableLiveData<java.lang.String> StateInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.lifecycle.MutableLiveData<WifiPasswordPresenter> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateBtnAlpha(androidx.lifecycle.LiveData<java.lang.Float> StateBtnAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags inside the lock means any change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        MutableLiveData<WifiPasswordPresenter> state = mState;
        // state.passwordIcon.getValue()
        Drawable statePasswordIconGetValue = null;
        // android.databinding.ViewDataBinding.safeUnbox(state.buttonEnabled.getValue())
        boolean stateButtonEnabledGetValueJavaLangBooleanSafeUnbox = false;
        // state.wifiNameText
        java.lang.String stateWifiNameText = null;
        // state.signalText
        java.lang.String stateSignalText = null;
        // state.passwordInputType.getValue()
        java.lang.Integer statePasswordInputTypeGetValue = null;
        // state.passwordInput.getValue()
        java.lang.String statePasswordInputGetValue = null;
        // android.databinding.ViewDataBinding.safeUnbox(state.buttonAlpha.getValue())
        float stateButtonAlphaGetValueJavaLangFloatSafeUnbox = 0.0f;

        // 0x7f covers all seven bits, so this skips every read when nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {

            // read state.getValue()
            WifiPasswordPresenter stateGetValue = null;
            if (state != null) {
                stateGetValue = state.getValue();
            }

            if ((dirtyFlags & 0x51L) != 0) {

                    // read state.passwordIcon
                    LiveData<Drawable> statePasswordIcon = null;
                    if (stateGetValue != null) {
                        statePasswordIcon = stateGetValue.getPasswordIcon();
                    }
                    // The registration also runs with null. That drops the observer on the
                    // previous icon LiveData once the presenter or its LiveData is gone.
                    updateLiveDataRegistration(0, statePasswordIcon);
                    if (statePasswordIcon != null) {
                        statePasswordIconGetValue = statePasswordIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    // read state.buttonEnabled
                    LiveData<java.lang.Boolean> stateButtonEnabled = null;
                    if (stateGetValue != null) {
                        stateButtonEnabled = stateGetValue.getButtonEnabled();
                    }
                    updateLiveDataRegistration(1, stateButtonEnabled);
                    // safeUnbox turns a missing value into false. A null presenter or LiveData
                    // therefore disables the button, and the alpha below likewise falls back to
                    // 0.0f.
                    stateButtonEnabledGetValueJavaLangBooleanSafeUnbox = ViewDataBinding.safeUnbox(stateButtonEnabled != null ? stateButtonEnabled.getValue() : null);
            }
            // The network name and signal text come from plain getters, not LiveData. They refresh
            // only on bit 0x10 or 0x40, so changes inside the same presenter do not reach the
            // views.
            if ((dirtyFlags & 0x50L) != 0 && stateGetValue != null) {

                    // read state.signalText
                    stateSignalText = stateGetValue.getSignalText();
                    // read state.wifiNameText
                    stateWifiNameText = stateGetValue.getWifiNameText();
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    // read state.passwordInputType
                    LiveData<java.lang.Integer> statePasswordInputType = null;
                    if (stateGetValue != null) {
                        statePasswordInputType = stateGetValue.getPasswordInputType();
                    }
                    updateLiveDataRegistration(2, statePasswordInputType);
                    if (statePasswordInputType != null) {
                        statePasswordInputTypeGetValue = statePasswordInputType.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    // read state.passwordInput
                    MutableLiveData<java.lang.String> statePasswordInput = null;
                    if (stateGetValue != null) {
                        statePasswordInput = stateGetValue.getPasswordInput();
                    }
                    // Re-registering slot 3 keeps the observer on the same LiveData that the
                    // inverse listener writes into.
                    updateLiveDataRegistration(3, statePasswordInput);
                    if (statePasswordInput != null) {
                        statePasswordInputGetValue = statePasswordInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read state.buttonAlpha
                    LiveData<java.lang.Float> stateButtonAlpha = null;
                    if (stateGetValue != null) {
                        stateButtonAlpha = stateGetValue.getButtonAlpha();
                    }
                    updateLiveDataRegistration(5, stateButtonAlpha);
                    stateButtonAlphaGetValueJavaLangFloatSafeUnbox = ViewDataBinding.safeUnbox(stateButtonAlpha != null ? stateButtonAlpha.getValue() : null);
            }
    }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0 && getBuildSdkInt() >= 11) {

            // Skipped when getBuildSdkInt reports a level below 11, leaving the button's alpha as
            // it was.
            this.bottomBtn.setAlpha(stateButtonAlphaGetValueJavaLangFloatSafeUnbox);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.bottomBtn.setEnabled(stateButtonEnabledGetValueJavaLangBooleanSafeUnbox);
        }
        // Runs only when 0x40 is set, which here happens only through invalidateAll. It attaches
        // the click callbacks, the button style and the text watcher that feeds
        // pwdInputandroidTextAttrChanged.
        if ((dirtyFlags & 0x40L) != 0) {

            this.bottomBtn.setOnClickListener(mCallback4);
            TextViewUtils.applyStyle(this.bottomBtn, true);
            this.mboundView4.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateWifiNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateSignalText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, statePasswordIconGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The Integer may be null when the presenter or its LiveData is missing, and it is
            // passed to the adapter as is.
            EditTextBindingAdapter.applyCorrectCursorInputType(this.pwdInput, statePasswordInputTypeGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Null text is passed through when the presenter or passwordInput is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdInput, statePasswordInputGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, so a later setState is honoured. A null state or
        // presenter value makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // state
                MutableLiveData<WifiPasswordPresenter> state = mState;
                if (state != null) {
                    WifiPasswordPresenter stateGetValue = state.getValue();
                    if (stateGetValue != null) {
                        stateGetValue.connectWifi();
                    }
                }
                break;
            }
            case 1: {
                // state
                MutableLiveData<WifiPasswordPresenter> state = mState;
                if (state != null) {
                    WifiPasswordPresenter stateGetValue = state.getValue();
                    if (stateGetValue != null) {
                        stateGetValue.togglePasswordVisibility();
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): state.passwordIcon
        flag 1 (0x2L): state.buttonEnabled
        flag 2 (0x4L): state.passwordInputType
        flag 3 (0x8L): state.passwordInput
        flag 4 (0x10L): state
        flag 5 (0x20L): state.buttonAlpha
        flag 6 (0x40L): null
    flag mapping end*/
}
