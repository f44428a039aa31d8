/*
 * Implements the two-button dialog binding by fetching the layout's views, passing them to the
 * parent constructor, and styling the buttons once. The flag mDirtyFlags is read and written under
 * the object's own lock. invalidateAll sets bit 0 and requests a rebind, and hasPendingBindings
 * reports whether any bit is set. executeBindings takes and clears the flags, then calls
 * TextViewUtils.applyTextFlag on tvLeft and tvRight when bit 0 was set. Setting variables and
 * field changes have no effect here.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.signal2.TextViewUtils;

public class FreDialogTowBtnHBindingImpl extends FreDialogTowBtnHBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one view id to slot 3, which becomes tvTitle; tvLeft and tvRight reach slots 1 and 2
     * through their binding tags.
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

    public FreDialogTowBtnHBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root at 0, the two buttons at 1 and 2, and the title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FreDialogTowBtnHBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the task-back dialog, slot order follows argument order here: tvLeft is slot 1
        // and tvRight is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags that identified these views during mapping are dropped once the fields hold
        // them.
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // Placed after every field assignment, because the rebind it requests reads tvLeft and
        // tvRight.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it overwrites the all-ones initial value.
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
        // Every variableId is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so no invalidation is lost
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 give 0x1 & 0x1 = 1, so both buttons are styled; flags 0 give 0, and
        // the pass is a no-op.
        if ((dirtyFlags & 0x1L) != 0) {
                TextViewUtils.applyTextFlag(this.tvLeft, true);
                TextViewUtils.applyTextFlag(this.tvRight, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
