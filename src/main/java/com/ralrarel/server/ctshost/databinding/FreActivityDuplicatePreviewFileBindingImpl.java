/*
 * Binds the duplicate-file preview layout, whose only view update is styling tvDelete on a full
 * rebind. The constructor maps five view slots, clears the tags on the root and tvDelete, tags the
 * root and calls invalidateAll. That call sets bit 0x2, so the first executeBindings pass applies
 * the style. The selectAll value is stored, but executeBindings never reads it, so changing it
 * schedules no work.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreActivityDuplicatePreviewFileBindingImpl extends FreActivityDuplicatePreviewFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131297929, 3);
        sViewsWithIds.put(2131298282, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public FreActivityDuplicatePreviewFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root FrameLayout, 1 is the tagged tvDelete, and 2 to 4 are
        // the views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FreActivityDuplicatePreviewFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-rebind bit, the only bit executeBindings
            // checks in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setSelectAll; any other id is reported as unhandled by returning false.
        if (2 == variableId) {
            setSelectAll((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectAll(boolean SelectAll) {
        // Only stores the value and leaves mDirtyFlags alone, which fits executeBindings having no
        // dependency on selectAll.
        this.mSelectAll = SelectAll;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock; after one pass, hasPendingBindings reports
        // false until invalidateAll sets 0x2 again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Applies only when the full-rebind bit is set, meaning after construction or an
            // explicit invalidateAll.
            app.signal2.TextViewUtils.applyStyle(this.tvDelete, true);
        }
    }
}
