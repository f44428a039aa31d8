/*
 * Implements the task-back dialog binding. It collects the layout's views into an array, hands
 * them to the abstract parent, and runs a one-shot binding step. A single dirty bit in
 * mDirtyFlags, guarded by synchronizing on this, links the methods. invalidateAll sets the bit and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it. When the bit was
 * set, executeBindings calls TextViewUtils.applyTextFlag on the continue and ext views. No
 * variables or observable fields feed this binding.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.signal2.TextViewUtils;

public class FreDialogTaskBackBindingImpl extends FreDialogTaskBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvTitle
        sViewsWithIds.put(2131298228, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FreDialogTaskBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and returns 4 entries, with slot 0 holding
        // the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FreDialogTaskBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: tvContinue takes slot 2 and tvExt takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        this.rootLayout.setTag(null);
        this.tvContinue.setTag(null);
        this.tvExt.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it schedules sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0, the only bit executeBindings
                // tests.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so an invalidateAll racing with this
            // pass either lands before the copy or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so the first pass styles both
        // views. A later pass with no invalidation sees 0 and skips.
        if ((dirtyFlags & 0x1L) != 0) {
                TextViewUtils.applyTextFlag(this.tvContinue, true);
                TextViewUtils.applyTextFlag(this.tvExt, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
