/*
 * Connects the battery-info fragment's root ConstraintLayout and six id-tagged child views to
 * FreFragmentBatteryInfoBinding, with no binding variables. The children are a header View, a
 * Lottie animation, the FreMediumBoldTextView content text, a prolong-time TextView, a
 * RecyclerView and a bottom TextView. The public constructor has mapBindings fill a seven-slot
 * array keyed by sViewsWithIds, and the private constructor casts each slot to its widget type in
 * superclass order. It then invalidates the binding. The remaining methods only set, test or clear
 * mDirtyFlags under the instance lock.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public class FreFragmentBatteryInfoBindingImpl extends FreFragmentBatteryInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots follow registration order from 1: bg_header 1, lottie 2, tv_content 3,
        // tv_prolong_time 4, recycler 5, tv_bottom 6; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_header, 1);
        sViewsWithIds.put(R.id.lottie, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_prolong_time, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.tv_bottom, 6);
    }

    /**
     * All bits set at first, so work is reported as pending before the constructor narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FreFragmentBatteryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FreFragmentBatteryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: after slots 1 and 2 come
        // slot 5 (RecyclerView) and 6 (bottom text), then 3 (FreMediumBoldTextView) and 4. Giving
        // a slot the wrong type here throws a ClassCastException at construction.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (LottieAnimationView) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (FreMediumBoldTextView) bindings[3]
                , (TextView) bindings[4]
        );
        // The root ConstraintLayout is held only here; the superclass has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root after mapping, and the next line stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock, then schedules a rebind once the lock
                // is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id and keeps no value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the local field count is 0.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marks the binding clean; none of the six child views or the root is updated.
            mDirtyFlags = 0;
        }
    }
}
