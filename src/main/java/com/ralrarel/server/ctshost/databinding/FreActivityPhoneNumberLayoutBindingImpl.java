/*
 * Fills the eight view fields of its abstract base from one inflated layout whose root is a
 * LinearLayout, and binds no variables. mapBindings places the root in slot 0 and the views listed
 * in sViewsWithIds in slots 1 to 8. The private constructor casts the slots in base-class
 * parameter order and ends with invalidateAll, after which executeBindings only resets
 * mDirtyFlags.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FreActivityPhoneNumberLayoutBindingImpl extends FreActivityPhoneNumberLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // There are eight entries, so the array passed to mapBindings needs nine slots.
        sViewsWithIds.put(2131298107, 1);
        sViewsWithIds.put(2131296681, 2);
        sViewsWithIds.put(2131298160, 3);
        sViewsWithIds.put(2131298203, 4);
        sViewsWithIds.put(2131296533, 5);
        sViewsWithIds.put(2131298207, 6);
        sViewsWithIds.put(2131298138, 7);
        sViewsWithIds.put(2131296342, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FreActivityPhoneNumberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FreActivityPhoneNumberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, adLayout is the first parameter but comes from slot 8, the last entry
        // above; etPhoneText comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the other
        // layouts, so this cast fails if the layout's root type changes.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so no change is ever handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
