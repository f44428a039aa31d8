/*
 * Turns one inflated layout into the seven view fields of its abstract base, with no variables or
 * observable fields. The public constructor builds an eight-slot array through mapBindings, keyed
 * by sViewsWithIds. The private constructor casts the slots into fields, tags the root and
 * requests an initial rebind through invalidateAll.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreActivityOptResultBindingImpl extends FreActivityOptResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298044, 1);
        sViewsWithIds.put(2131297611, 2);
        sViewsWithIds.put(2131296561, 3);
        sViewsWithIds.put(2131297931, 4);
        sViewsWithIds.put(2131296416, 5);
        // This slot is keyed through R.id.title rather than a literal id. Either way mapBindings
        // stores the matching view in slot 6, which the constructor casts to the title bar.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(2131296557, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FreActivityOptResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FreActivityOptResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument comes from slot 5 and the last from slot 6, so each cast must agree
        // with the view type mapBindings put in that slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Sets the flag to 1 under the lock, then asks the base class to schedule executeBindings,
        // which clears it again.
        requestRebind();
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
