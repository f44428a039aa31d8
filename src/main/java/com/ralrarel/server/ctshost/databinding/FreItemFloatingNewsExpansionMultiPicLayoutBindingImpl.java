/*
 * Binds the seven views of the multi-picture news layout to fields and uses one dirty flag to
 * record a pending rebind. mapBindings places the root ConstraintLayout in slot 0 and each mapped
 * view in the slot named by sViewsWithIds; the private constructor reorders those slots to match
 * the superclass constructor. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it, as no variables or observed fields exist.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreItemFloatingNewsExpansionMultiPicLayoutBindingImpl extends FreItemFloatingNewsExpansionMultiPicLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 hold the mapped views; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_pic_one, 2);
        sViewsWithIds.put(R.id.iv_pic_two, 3);
        sViewsWithIds.put(R.id.iv_pic_three, 4);
        sViewsWithIds.put(R.id.group_pic, 5);
        sViewsWithIds.put(R.id.tv_news_date, 6);
        sViewsWithIds.put(R.id.tv_read_count, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreItemFloatingNewsExpansionMultiPicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FreItemFloatingNewsExpansionMultiPicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the superclass order groupPic, ivPicOne, ivPicThree, ivPicTwo, tvNewsDate,
        // tvReadCount, tvTitle, so the sequence is 5, 2, 4, 3, 6, 7, 1; note ivPicThree takes slot
        // 4 and ivPicTwo slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag read during mapping, then setRootTag ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any call here marks the binding dirty again, so a later executeBindings pass
                // runs even if one has already finished.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because the flag is also written in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments for every id and answers true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, matching the 0 passed as local
        // field count.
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
