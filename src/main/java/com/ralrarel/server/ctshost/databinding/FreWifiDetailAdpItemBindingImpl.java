/*
 * Binds a row that shows a WifiItemIcon: on rebind, its drawable goes into an ImageView and its
 * model's name and value into two TextViews. setState stores the icon and sets dirty bit 0x1,
 * while invalidateAll sets 0x2. Either bit makes executeBindings read the state and push all three
 * values. The views have no id table, so mapBindings finds them by their binding tags, which the
 * constructor then clears.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.wifi.model.WifiDetailItemModel;
import app.wifi.ui.WifiItemIcon;

public class FreWifiDetailAdpItemBindingImpl extends FreWifiDetailAdpItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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

    public FreWifiDetailAdpItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root row at 0 and the three bound children at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FreWifiDetailAdpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It differs from setState's 0x1, but executeBindings
                // tests both bits together.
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
        // 3 is the only id this binding accepts. Any other id returns false and leaves the state
        // alone, and a non-null value that is not a WifiItemIcon fails the cast.
        if (3 == variableId) {
            setState((WifiItemIcon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable WifiItemIcon State) {
        this.mState = State;
        synchronized(this) {
            // ORs the bit in, so an earlier invalidateAll that is still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 3 to registered listeners before scheduling the rebind.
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
            // Copies and clears the flags under the lock, so a setState arriving during the view
            // updates sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiItemIcon state = mState;
        android.graphics.drawable.Drawable stateDrawable = null;
        WifiDetailItemModel stateModel = null;
        java.lang.String stateModelName = null;
        java.lang.String stateModelValue = null;

        // Example: after setState alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the values
        // are read. A null state or a null model leaves the matching values null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.drawable
                    stateDrawable = state.getDrawable();
                    // read state.model
                    stateModel = state.getModel();
                }
                if (stateModel != null) {
                    // read state.model.name
                    stateModelName = stateModel.getName();
                    // read state.model.value
                    stateModelValue = stateModel.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With null values, the image is cleared and both texts end up empty.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, stateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
