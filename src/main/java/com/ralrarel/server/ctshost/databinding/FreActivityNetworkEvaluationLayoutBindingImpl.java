/*
 * Binds the views of one screen layout to typed fields and holds no variables. The public
 * constructor has mapBindings walk the view tree into a nine-slot array, placing the root in slot
 * 0 and each view listed in sViewsWithIds in its mapped slot. The private constructor then casts
 * those slots into the base class fields. mDirtyFlags, guarded by the instance lock, is the only
 * state the binding methods share.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FreActivityNetworkEvaluationLayoutBindingImpl extends FreActivityNetworkEvaluationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are the array slots that mapBindings fills. Values run from
        // 1 to 8 because slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298107, 1);
        sViewsWithIds.put(2131297635, 2);
        sViewsWithIds.put(2131297609, 3);
        sViewsWithIds.put(2131296562, 4);
        sViewsWithIds.put(2131296559, 5);
        sViewsWithIds.put(2131296563, 6);
        sViewsWithIds.put(2131296560, 7);
        sViewsWithIds.put(2131298290, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FreActivityNetworkEvaluationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FreActivityNetworkEvaluationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the view in slot 5 becomes the first tab view,
        // and slot 8 becomes the ViewPager2. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationTabView) bindings[5]
            , (com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationTabView) bindings[7]
            , (com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationTabView) bindings[4]
            , (com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationTabView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, replacing the all-ones starting flags with 1 and
        // requesting a rebind.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push to the views, so a rebind only clears the
            // pending flag.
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
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
