/*
 * Fills one image and six text views from a SignalInfoState whenever setState is called or the
 * binding is invalidated. setState stores the state, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, if
 * either is set, reads all seven values with plain getters and pushes them to the views. No
 * LiveData or observable field is registered, so edits made inside an already bound
 * SignalInfoState do not reach the views until setState or invalidateAll runs again.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.signal.ui2.SignalInfoState;

public class FreSignalInfoFragmentBindingImpl extends FreSignalInfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because every bound view is found through its layout tag and none
        // is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FreSignalInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, cover the root layout and the seven child views stored below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FreSignalInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: nothing here registers a LiveData, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which falls inside the 0x3 mask, so one full pass follows; the
                // constructor's call here replaces the all-ones starting flags.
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
        // Variable id 3 is the only one accepted, the same id passed to notifyPropertyChanged in
        // setState; any other id returns false.
        if (3 == variableId) {
            setState((SignalInfoState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable SignalInfoState State) {
        this.mState = State;
        synchronized(this) {
            // Setting the state again, even to the same object, is the way to push its current
            // values to the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateNetworkTypeLabel = null;
        java.lang.String stateOperator = null;
        SignalInfoState state = mState;
        java.lang.String stateWifiName = null;
        java.lang.String stateDescription = null;
        java.lang.String stateDbm = null;
        android.graphics.drawable.Drawable stateIconDrawable = null;
        java.lang.String stateNameLabel = null;

        // Both bits lead to the same work, so a new state and a full invalidate each rewrite all
        // seven views; if state is null every local stays null and the image and all six texts are
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.IconDrawable
                    stateIconDrawable = state.getIconDrawable();
                    // read state.NameLabel
                    stateNameLabel = state.getNameLabel();
                    // read state.NetworkTypeLabel
                    stateNetworkTypeLabel = state.getNetworkTypeLabel();
                    // read state.Operator
                    stateOperator = state.getOperator();
                    // read state.WifiName
                    stateWifiName = state.getWifiName();
                    // read state.Description
                    stateDescription = state.getDescription();
                    // read state.Dbm
                    stateDbm = state.getDbm();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon goes to mboundView1, then Description, NetworkTypeLabel, WifiName, NameLabel,
            // Operator and Dbm go to mboundView2 through mboundView7 in that order.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, stateIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateNetworkTypeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stateWifiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stateNameLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stateOperator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stateDbm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
