/*
 * Binds the suggestion-submit layout's EditText and Button once, when the binding is built; it
 * keeps no variables or observed fields. mapBindings fills a 3-slot array: the LinearLayout root,
 * then the two id-bearing views. The private constructor hands those views to the superclass in
 * field order and tags the root. It then calls invalidateAll, whose flag hasPendingBindings reads
 * and executeBindings clears under the instance lock.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreActivitySuggestCommitBindingImpl extends FreActivitySuggestCommitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // et_content gets slot 1 and btn_commit gets slot 2, with slot 0 for the root, which gives
        // the 3-slot array below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.btn_commit, 2);
    }

    private long mDirtyFlags = -1L;

    public FreActivitySuggestCommitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FreActivitySuggestCommitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order puts the Button first, so bindings[2] is passed before bindings[1]; if the
        // two were swapped, both casts would fail.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (EditText) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested; hasPendingBindings returns true until that
        // pass runs.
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
            // Returns true for any id without storing anything, because this binding has no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, since no view depends on an expression.
            mDirtyFlags = 0;
        }
    }
}
