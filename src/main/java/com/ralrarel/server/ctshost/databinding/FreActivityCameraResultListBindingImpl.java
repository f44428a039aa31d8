/*
 * Keeps two TextView titles in step with two LiveData text values of the camera result view model.
 * The view model arrives through setVm or setVariable, and each LiveData reports changes through
 * onFieldChange. Both paths set a bit in mDirtyFlags and lead to a rebind. executeBindings then
 * reads only the values whose bits are set and writes each one to its TextView. The constructor
 * locates the views once by mapping the layout into a nine-slot array.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.camera.FreCameraResultViewModel;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public class FreActivityCameraResultListBindingImpl extends FreActivityCameraResultListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    // static mapping of view ids to binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 come from this id map, and slot 0 is the root. Slots 1 and 2 are the two
        // title TextViews, which are marked in the layout rather than found by id.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(2131296460, 4);
        sViewsWithIds.put(2131297933, 5);
        sViewsWithIds.put(2131296457, 6);
        sViewsWithIds.put(2131297932, 7);
        sViewsWithIds.put(2131296394, 8);
    }

    /**
     * The bits mean: 0x1, device text LiveData changed; 0x2, warning text LiveData changed; 0x4,
     * vm replaced; 0x8, full invalidation. Starting at -1 keeps every bit set until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public FreActivityCameraResultListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FreActivityCameraResultListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observer slot to each LiveData, matching ids 0 and 1
        // in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[5]
                , (FreCommonTitleBar) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked these two TextViews for mapping.
        this.tvDevicesTitle.setTag(null);
        this.tvWaringTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((FreCameraResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FreCameraResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of property id 4 that vm changed before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeviceDes((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeVmWaringDes((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the LiveData value itself, marks the device text dirty; any
     * other field id is ignored and returns false.
     */
    private boolean onChangeVmDeviceDes(MutableLiveData<CharSequence> VmDeviceDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWaringDes(MutableLiveData<CharSequence> VmWaringDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the dirty bits under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<CharSequence> vmDeviceDes = null;
        LiveData<CharSequence> vmWaringDes = null;
        CharSequence vmDeviceDesGetValue = null;
        CharSequence vmWaringDesGetValue = null;
        FreCameraResultViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the device text is refreshed when its LiveData fires, when vm
            // changes or when everything is invalidated. For example, setVm sets 0x4, which
            // matches both 0xd and 0xe, so both texts are reread. A change of the warning LiveData
            // alone sets 0x2, which matches only 0xe.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.getDeviceDes()
                        vmDeviceDes = vm.getDeviceDes();
                    }
                    // Re-registers slot 0 with the LiveData of the current vm, or with null when
                    // vm is null, so a replaced vm's LiveData stops marking this binding dirty.
                    updateLiveDataRegistration(0, vmDeviceDes);


                    if (vmDeviceDes != null) {
                        // read vm.getDeviceDes().getValue()
                        vmDeviceDesGetValue = vmDeviceDes.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the same rule applied to the warning text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.getWaringDes()
                        vmWaringDes = vm.getWaringDes();
                    }
                    updateLiveDataRegistration(1, vmWaringDes);


                    if (vmWaringDes != null) {
                        // read vm.getWaringDes().getValue()
                        vmWaringDesGetValue = vmWaringDes.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // If vm or its value is null, a null text is passed on to the adapter.
            TextViewBindingAdapter.setText(this.tvDevicesTitle, vmDeviceDesGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvWaringTitle, vmWaringDesGetValue);
        }
    }
}
