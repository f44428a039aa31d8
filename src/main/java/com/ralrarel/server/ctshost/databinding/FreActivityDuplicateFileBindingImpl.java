/*
 * Connects the inflated duplicate-file screen to its one bound value, selectAll, and pushes that
 * value into the views. The constructor finds twelve view slots, clears their tags, tags the root
 * and calls invalidateAll, so the first executeBindings pass always does a full rebind.
 * setSelectAll and invalidateAll only set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views they mark.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreActivityDuplicateFileBindingImpl extends FreActivityDuplicateFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout view ids to slots 3 through 11 of the bindings array; slots 1 and 2 are not
        // in this map, so mapBindings fills them from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131297614, 4);
        sViewsWithIds.put(2131298280, 5);
        sViewsWithIds.put(2131298175, 6);
        sViewsWithIds.put(2131297612, 7);
        sViewsWithIds.put(2131297929, 8);
        sViewsWithIds.put(2131298282, 9);
        sViewsWithIds.put(2131298271, 10);
        sViewsWithIds.put(2131298165, 11);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit 0x1: selectAll changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public FreActivityDuplicateFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the slot count: index 0 is the root FrameLayout, 1 and 2 are the tagged views,
        // and 3 to 11 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FreActivityDuplicateFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[9]
        );
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // here; setRootTag then stores this binding on the root.
        this.btnAllow.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass both styles btnAllow and sets the ivSelect
        // drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR: a pending 0x1 bit can be dropped because
            // executeBindings' 0x3 mask also fires on 0x2.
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
        // Only variable id 2, selectAll, is accepted, and every other id returns false. The value
        // is unboxed to boolean, so it must be a non-null Boolean.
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
        this.mSelectAll = SelectAll;
        synchronized (this) {
            // Example: with no pending work, setSelectAll(true) leaves mDirtyFlags at 0x1. The
            // next pass then swaps the ivSelect drawable but skips the btnAllow styling, which is
            // guarded by 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a local field count of 0),
        // so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setSelectAll that arrives during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectAll = mSelectAll;
        android.graphics.drawable.Drawable ivSelectDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (selectAll) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // Chooses one of two drawables by selectAll and resolves it with the ivSelect view's
            // own context.
            ivSelectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelect.getContext(), selectAll ? 2131230923 : 2131230924);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, so the button is styled after construction or
            // invalidateAll, not on every selectAll change.
            app.signal2.TextViewUtils.applyStyle(this.btnAllow, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelect, ivSelectDrawable);
        }
    }
}
