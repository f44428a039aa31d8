/*
 * Keeps the list screen's view visibilities and one view's width in step with five LiveData values
 * read from a WifiListViewModel. A setState call, or a change in one of those LiveData, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * object lock and refreshes only the views whose bits were set. Each LiveData is registered under
 * a local field id from 0 to 4, and onFieldChange maps that id back to its bit. The constructor
 * ends with invalidateAll, so the first pass reads every value.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.verify.binding.ViewBindingAdapter2;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public class FreWifiListActivityBindingImpl extends FreWifiListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.wifi_list_recycler, 7);
        sViewsWithIds.put(R.id.fl_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView5;

    public FreWifiListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of nine views, at indices 0 to 8, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FreWifiListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this class registers. It matches local field ids 0
        // to 4, which executeBindings and onFieldChange use.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (FreCommonTitleBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the tags that mapBindings relied on to find these bound views.
        this.emptyLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerLayout.setTag(null);
        this.scanningLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. The 0x40 bit alone passes every mask tested
                // in executeBindings (0x61, 0x62, 0x64, 0x68 and 0x70), so all views refresh even
                // though the state bit 0x20 is not set.
                mDirtyFlags = 0x40L;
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
        // Only id 3 is accepted, which is the same id setState passes to notifyPropertyChanged.
        // Any other id leaves the binding unchanged and returns false, so the caller can tell the
        // variable was not applied.
        if (3 == variableId) {
            setState((com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiListViewModel State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x20 is part of every per-view mask, so a new view model causes all five
            // LiveData to be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. An id outside 0
        // to 4 returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeStateEmptyLayoutVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStateLiveScanningLayoutVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStateNoMoreLayoutVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStateListLayoutVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStateScanningProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateEmptyLayoutVisible(androidx.lifecycle.LiveData<java.lang.Integer> StateEmptyLayoutVisible, int fieldId) {
        // fieldId 0 means the LiveData value itself changed, and any other id is ignored.
        // Returning true tells the base class that a rebind is needed. The four handlers below
        // follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLiveScanningLayoutVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateLiveScanningLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateNoMoreLayoutVisible(androidx.lifecycle.LiveData<java.lang.Integer> StateNoMoreLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateListLayoutVisible(androidx.lifecycle.LiveData<java.lang.Integer> StateListLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateScanningProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateScanningProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. A change that arrives while views are
            // being updated then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateEmptyLayoutVisibleGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stateLiveScanningLayoutVisible = null;
        int stateLiveScanningLayoutVisibleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> stateNoMoreLayoutVisible = null;
        int stateNoMoreLayoutVisibleGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stateScanningProgress = null;
        com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiListViewModel state = mState;
        int stateScanningProgressGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> stateEmptyLayoutVisible = null;
        int stateListLayoutVisibleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> stateListLayoutVisible = null;

        // 0x7f covers all seven bits, so when none is set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines full invalidation, a new view model and a change in the first
            // LiveData. For example, a change only in scanning progress (0x10) skips this block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (state != null) {
                        // read state.emptyLayoutVisible
                        stateEmptyLayoutVisible = state.getEmptyLayoutVisible();
                    }
                    // This call is made even with null. Swapping to a null view model or a null
                    // LiveData therefore drops the observer left on the previous one, and slot 0
                    // stops firing.
                    updateLiveDataRegistration(0, stateEmptyLayoutVisible);


                    if (stateEmptyLayoutVisible != null) {
                        // read state.emptyLayoutVisible.getValue()
                        stateEmptyLayoutVisibleGetValue = ViewDataBinding.safeUnbox(stateEmptyLayoutVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (state != null) {
                        // read state.liveScanningLayoutVisible
                        stateLiveScanningLayoutVisible = state.getLiveScanningLayoutVisible();
                    }
                    updateLiveDataRegistration(1, stateLiveScanningLayoutVisible);


                    if (stateLiveScanningLayoutVisible != null) {
                        // read state.liveScanningLayoutVisible.getValue()
                        stateLiveScanningLayoutVisibleGetValue = ViewDataBinding.safeUnbox(stateLiveScanningLayoutVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (state != null) {
                        // read state.noMoreLayoutVisible
                        stateNoMoreLayoutVisible = state.getNoMoreLayoutVisible();
                    }
                    updateLiveDataRegistration(2, stateNoMoreLayoutVisible);


                    if (stateNoMoreLayoutVisible != null) {
                        // read state.noMoreLayoutVisible.getValue()
                        stateNoMoreLayoutVisibleGetValue = ViewDataBinding.safeUnbox(stateNoMoreLayoutVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (state != null) {
                        // read state.listLayoutVisible
                        stateListLayoutVisible = state.getListLayoutVisible();
                    }
                    updateLiveDataRegistration(3, stateListLayoutVisible);


                    if (stateListLayoutVisible != null) {
                        // read state.listLayoutVisible.getValue()
                        stateListLayoutVisibleGetValue = ViewDataBinding.safeUnbox(stateListLayoutVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (state != null) {
                        // read state.scanningProgress
                        stateScanningProgress = state.getScanningProgress();
                    }
                    updateLiveDataRegistration(4, stateScanningProgress);


                    if (stateScanningProgress != null) {
                        // read state.scanningProgress.getValue()
                        stateScanningProgressGetValue = ViewDataBinding.safeUnbox(stateScanningProgress.getValue());
                    }
            }
        }
        // The values go straight to setVisibility, so the view model must supply View.VISIBLE,
        // INVISIBLE or GONE. With no view model or no value the result is 0, which is VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {

            this.emptyLayout.setVisibility(stateEmptyLayoutVisibleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView2.setVisibility(stateNoMoreLayoutVisibleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // With no view model or no progress value, the value passed is 0. How the number is
            // applied is decided by ViewBindingAdapter2.setLayoutWidth.
            ViewBindingAdapter2.setLayoutWidth(this.mboundView5, stateScanningProgressGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.recyclerLayout.setVisibility(stateListLayoutVisibleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.scanningLayout.setVisibility(stateLiveScanningLayoutVisibleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.emptyLayoutVisible
        flag 1 (0x2L): state.liveScanningLayoutVisible
        flag 2 (0x4L): state.noMoreLayoutVisible
        flag 3 (0x8L): state.listLayoutVisible
        flag 4 (0x10L): state.scanningProgress
        flag 5 (0x20L): state
        flag 6 (0x40L): null
    flag mapping end*/
}
