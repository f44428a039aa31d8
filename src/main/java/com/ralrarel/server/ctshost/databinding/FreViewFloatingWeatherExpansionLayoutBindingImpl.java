/*
 * Builds the concrete binding for the expanded weather layout, whose root is a ConstraintLayout. A
 * static table assigns slots 1 to 9 to nine view ids, and mapBindings fills a ten-slot array with
 * the root in slot 0. The private constructor reorders those slots into the superclass's field
 * order, clears the root's tag, tags the root as belonging to this binding and marks a rebind
 * pending. No variables are bound, so executeBindings only clears the dirty flag.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreViewFloatingWeatherExpansionLayoutBindingImpl extends FreViewFloatingWeatherExpansionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot where mapBindings will store its view; slot numbers run 1 to 9 in
        // layout order, not field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_weather_background, 1);
        sViewsWithIds.put(R.id.tv_location, 2);
        sViewsWithIds.put(R.id.tv_app_mark, 3);
        sViewsWithIds.put(R.id.tv_temperature, 4);
        sViewsWithIds.put(R.id.iv_weather_state, 5);
        sViewsWithIds.put(R.id.tv_weather_state_des, 6);
        sViewsWithIds.put(R.id.tv_health, 7);
        sViewsWithIds.put(R.id.tv_smile, 8);
        sViewsWithIds.put(R.id.tv_umbrella, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreViewFloatingWeatherExpansionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FreViewFloatingWeatherExpansionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to fields by id: for example tv_health is slot 7 and goes to tvHealth, the
        // fourth parameter, while tv_location is slot 2 and goes to tvLocation, the fifth.
        // Reordering either list breaks this pairing silently, because all seven text views share
        // one type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to place the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned so the requested rebind sees a complete binding.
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
            // True from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is accepted, but no value is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the nine views; only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
