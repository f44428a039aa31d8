/*
 * Builds the ash-removal binding from an inflated view tree. A static table maps thirteen view ids
 * to slots 1 to 13, mapBindings fills a 14-slot array, and the constructor hands those slots to
 * the abstract class's fields. It observes no variables or fields, so its only state is a dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;

public class FreActivityAshRemovalBindingImpl extends FreActivityAshRemovalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Each number is the index at which mapBindings stores that view; the superclass call
        // below reads the same indices, so the table and that call must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flLoudspeaker, 1);
        sViewsWithIds.put(R.id.tvLoudspeaker, 2);
        sViewsWithIds.put(R.id.viewLoudspeaker, 3);
        sViewsWithIds.put(R.id.flPaishui, 4);
        sViewsWithIds.put(R.id.tvTelephoneReceiver, 5);
        sViewsWithIds.put(R.id.viewTelephoneReceiver, 6);
        sViewsWithIds.put(R.id.ivShowYsq, 7);
        sViewsWithIds.put(R.id.ivShowTt, 8);
        sViewsWithIds.put(R.id.ivShowPs, 9);
        sViewsWithIds.put(R.id.tvCleaning, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.tvClick1, 12);
        sViewsWithIds.put(R.id.tvClick2, 13);
    }

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FreActivityAshRemovalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: index 0 for the root LinearLayout, and 1 through 13 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FreActivityAshRemovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: ivShowPs is slot 9
        // and ivShowYsq is slot 7, yet slot 9 is passed first.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[4]
                , (LottieAnimationView) bindings[9]
                , (LottieAnimationView) bindings[8]
                , (LottieAnimationView) bindings[7]
                , (ProgressBar) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[3]
                , (View) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first binding pass once all the views are stored.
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
        // Stores nothing and reports true for every id.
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
            // No views are bound here, so clearing the flag under the lock is all that ends a
            // pending pass.
            mDirtyFlags = 0;
        }
    }
}
