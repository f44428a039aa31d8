/*
 * Binds the image and video list layout to selectAll, switching the ivSelect drawable and styling
 * tvDelete. The constructor resolves twelve slots, clears tags, tags the root and calls
 * invalidateAll, so the first pass updates both views. setSelectAll ORs in bit 0x1, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the flags and updates
 * only the parts they mark.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreActivityFmImageVideoBindingImpl extends FreActivityFmImageVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 3 through 11; slots 1 and 2 are not in this map and are instead
        // found by their binding tags.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131298052, 4);
        sViewsWithIds.put(2131298286, 5);
        sViewsWithIds.put(2131298280, 6);
        sViewsWithIds.put(2131298175, 7);
        sViewsWithIds.put(2131297612, 8);
        sViewsWithIds.put(2131297929, 9);
        sViewsWithIds.put(2131298282, 10);
        sViewsWithIds.put(2131298271, 11);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit 0x1: selectAll changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public FreActivityFmImageVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root FrameLayout, 1 is ivSelect, 2 is tvDelete, and 3 to 11 are
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FreActivityFmImageVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (com.ralrarel.server.ctshost.weiget.FreCommonTitleBar) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[5]
        );
        // Tags were needed only to locate these views in mapBindings, so they are cleared;
        // setRootTag then stores this binding on the root.
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and still covers a pending selectAll change, since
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
        // Accepts only id 2; the value is unboxed to boolean, so passing null here fails.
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
            // Example: with nothing pending, setSelectAll(false) leaves flags at 0x1. The next
            // pass picks the unselected drawable, and 0x1 & 0x2 is 0, so tvDelete styling is
            // skipped.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered for property id 2 see the change before the view refresh,
        // which requestRebind defers to a later pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a change arriving mid-pass sets a new bit
        // and gets its own later rebind.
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
            // Chooses between two drawables using the value captured before this pass, resolved
            // with ivSelect's own context.
            ivSelectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelect.getContext(), selectAll ? 2131230923 : 2131230924);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelect, ivSelectDrawable);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only on a full rebind, after construction or invalidateAll, so tvDelete is not
            // restyled on every selectAll change.
            app.signal2.TextViewUtils.applyStyle(this.tvDelete, true);
        }
    }
}
