/*
 * Implements the scan camera result header binding. mapBindings walks the root and fills an
 * eight-slot array with the root layout and seven views found by id. The constructor hands those
 * seven views to the parent constructor. No variables or observed fields exist, so the dirty flag
 * only marks an initial or forced rebind, and executeBindings clears it without touching any view.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreViewResultScanCameraHeaderBindingImpl extends FreViewResultScanCameraHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 7; slot 0 is the root, so the array passed to the
        // constructor needs eight entries.
        sViewsWithIds.put(R.id.fre_header, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.tv_camera_result_des, 4);
        sViewsWithIds.put(R.id.cl_goto_camera_tips, 5);
        sViewsWithIds.put(R.id.tv_result_camera_top, 6);
        sViewsWithIds.put(R.id.tv_camera_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FreViewResultScanCameraHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FreViewResultScanCameraHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: slot 5
        // (cl_goto_camera_tips) comes first and slot 1 (fre_header) second. Changing the id table
        // means updating both the slot numbers and these casts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[3]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 0x1 and requests a rebind, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
