/*
 * Builds the file-preview binding and keeps ivSelect's image in step with a boolean select
 * variable. mapBindings fills 13 view slots, and the constructor passes them to the superclass
 * before calling invalidateAll. setSelect, which setVariable also reaches for BR.select, stores
 * the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of the bits, clears them under the lock, and when either bit is
 * set it picks one of two drawables for ivSelect.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ralrarel.server.ctshost.BR;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.filemanager.FileViewPager;
import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public class FreActivityFmPreviewBindingImpl extends FreActivityFmPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Ids take slots 2 to 12; slot 1 has no entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.state_bar, 3);
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.layout_bottom, 7);
        sViewsWithIds.put(R.id.ll_select_all, 8);
        sViewsWithIds.put(R.id.select_title, 9);
        sViewsWithIds.put(R.id.tv_had_choose, 10);
        sViewsWithIds.put(R.id.ll_delete, 11);
        sViewsWithIds.put(R.id.iv_wechatclean, 12);
    }

    /**
     * -1 counts as pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FreActivityFmPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 for the root FrameLayout, 2 to 12 from the id table, and 1 for the
        // view that has no table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FreActivityFmPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 5 is passed
        // first and slot 2 last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[10]
                , (FreMediumBoldTextView) bindings[6]
                , (FileViewPager) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ivSelect's tag is cleared as well as the root's, because executeBindings writes to this
        // view.
        this.ivSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and leaves 0x1 free for select changes;
                // executeBindings handles both through one mask.
                mDirtyFlags = 0x2L;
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
        if (BR.select == variableId) {
            // The variable must be a non-null Boolean, because the cast result is unboxed into
            // setSelect's primitive parameter.
            setSelect((Boolean) variable);
        }
        else {
            // Any other id is refused, and false tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(boolean Select) {
        // Written to the superclass field that executeBindings reads on the next pass.
        this.mSelect = Select;
        synchronized(this) {
            // OR keeps any pending full-refresh bit, so 0x2 becomes 0x3 and neither request is
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change now, while the image itself changes only when
        // executeBindings runs.
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the snapshot and clearing the flags under one lock means a setSelect during the
        // update sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean select = mSelect;

        // Mask 0x3 tests both bits: right after construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so the image is set; after setSelect alone they are 0x1; when nothing is pending
        // the image is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // ic_fre_fm_checked / ic_fre_fm_unchecked, the pair FreActivityFmImageVideoBindingImpl
            // shows for selectAll.
            ImageViewBindingAdapter.setImageDrawable(this.ivSelect,
                    AppCompatResources.getDrawable(ivSelect.getContext(), select ? 2131230923 : 2131230924));
        }
    }
}
