/*
 * Implements the usage-permission dialog binding. It looks up the layout's views, stores them
 * through the parent constructor, and styles two of them on the first binding pass. mDirtyFlags is
 * shared by all the lifecycle methods under a lock on this. invalidateAll marks bit 0 and
 * schedules a rebind, and hasPendingBindings tests for any set bit. executeBindings consumes the
 * bits and applies TextViewUtils.applyTextFlag to tvContinue and tvExt. It binds no variables and
 * observes no fields.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.signal2.TextViewUtils;

public class FreDialogUsagePermissionBindingImpl extends FreDialogUsagePermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The single entry sends the view with this id to slot 3 (tvTitle); the tagged views fill
     * slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvTitle
        sViewsWithIds.put(2131298228, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FreDialogUsagePermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots, matching the root plus the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FreDialogUsagePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvContinue is read from slot 2 and tvExt from slot 1, so argument order does not follow
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContinue.setTag(null);
        // After mapping, the binding tags on the root and the two tagged views are no longer
        // needed and are cleared.
        this.tvExt.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, since the pass it requests uses tvContinue and tvExt.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, discarding the all-ones starting value.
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
        // Accepts every variableId without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the same lock as the read keeps a concurrent invalidateAll
            // from being lost.
            mDirtyFlags = 0;
        }
        // Example: the first pass after construction sees 0x1 and styles both views; a repeat pass
        // sees 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                TextViewUtils.applyTextFlag(this.tvContinue, true);
                TextViewUtils.applyTextFlag(this.tvExt, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
