/*
 * Binds the settings screen's views in one pass when the binding is built; it keeps no variables
 * or observed fields. The static map gives each of 13 ids a slot, and mapBindings fills a 14-slot
 * array whose slot 0 is the LinearLayout root. The private constructor casts those slots into the
 * superclass's fields, tags the root and schedules one rebind. The dirty-flag methods share
 * mDirtyFlags under the instance lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreActivitySettingBindingImpl extends FreActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids run from slot 1 to slot 13 in layout order; slot 0 is the root, hence 14 in the
        // mapBindings call.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_version_name, 2);
        sViewsWithIds.put(R.id.tv_network_monitor, 3);
        sViewsWithIds.put(R.id.tv_service, 4);
        sViewsWithIds.put(R.id.tv_privacy, 5);
        sViewsWithIds.put(R.id.tv_app_permission, 6);
        sViewsWithIds.put(R.id.tv_personal_phone_info, 7);
        sViewsWithIds.put(R.id.tv_third_party_service, 8);
        sViewsWithIds.put(R.id.tv_suggest, 9);
        sViewsWithIds.put(R.id.v_ad_config, 10);
        sViewsWithIds.put(R.id.tv_ad_config, 11);
        sViewsWithIds.put(R.id.tv_logout, 12);
        sViewsWithIds.put(R.id.ad_container, 13);
    }

    private long mDirtyFlags = -1L;

    public FreActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FreActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, so slots are taken out of sequence.
        // bindings[13] (ad_container) is first and bindings[1] (iv_logo) is second, and
        // v_ad_config in slot 10 goes last as a plain View.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[13]
                , (ImageView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (View) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping has used it, before the binding is
        // stored on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, empty, binding pass; until it runs, hasPendingBindings reports
        // true.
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
        // Stores nothing and returns true for any variableId, since this binding holds no
        // variables.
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
            // Clearing the flag is the whole pass, because no view value comes from an expression.
            mDirtyFlags = 0;
        }
    }
}
