/*
 * Fills one recommended-function row from a FuncItemClickHandler: the handler's item supplies the
 * title, description and icon resource, and its position is passed to
 * ViewBindingAdapter2.setLayoutMarginBottom for the root layout. setState records the handler,
 * sets a dirty bit and schedules a rebind. executeBindings then takes and clears the bits under
 * the lock and writes only the views those bits cover. Clicks on the root layout arrive through a
 * ClickCallback with id 1 and are forwarded to the handler's onClick.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.traffic.funcs.model.FuncItemData;
import app.traffic.ui.FuncItemClickHandler;
import app.verify.binding.ViewBindingAdapter2;
import app.verify.click.ClickCallback;

/**
 * Implements ClickCallback.CallbackListener so the ClickCallback built in the constructor can
 * route clicks back into _internalCallbackOnClick.
 */
public class FreTrafficRecommendFuncItemBindingImpl extends FreTrafficRecommendFuncItemBinding implements ClickCallback.CallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    public FreTrafficRecommendFuncItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 bound views of the layout into an array. Index 0 is the root,
        // 1 the icon, 2 the title and 3 the description, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FreTrafficRecommendFuncItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this row is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.desc.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag that only invalidation sets; executeBindings tests 0x3
                // for the data views, so both the views and the listener are written.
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
        // 3 is the id of the "state" variable
        if (3 == variableId) {
            setState((FuncItemClickHandler) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable FuncItemClickHandler State) {
        // No observer is registered on the handler, so later changes inside it appear only after
        // setState is called again or the binding is invalidated.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the bits and zeroing them inside the lock means a setState that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateItemTitle = null;
        java.lang.CharSequence stateItemDesc = null;
        // These defaults are written when state or its item is null; for example setState(null)
        // gives dirtyFlags 0x1, which sets both texts to null, passes icon resource 0 and a margin
        // value of 0.
        int stateItemIconRes = 0;
        int statePosition = 0;
        FuncItemClickHandler state = mState;
        FuncItemData stateItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.item
                    stateItem = state.getItem();
                    // read state.position
                    statePosition = state.getPosition();
                }


                if (stateItem != null) {
                    // read state.item.title
                    stateItemTitle = stateItem.getTitle();
                    // read state.item.desc
                    stateItemDesc = stateItem.getDesc();
                    // read state.item.iconRes
                    stateItemIconRes = stateItem.getIconRes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.desc, stateItemDesc);
            this.icon.setImageResource(stateItemIconRes);
            ViewBindingAdapter2.setLayoutMarginBottom(this.mboundView0, statePosition);
            TextViewBindingAdapter.setText(this.title, stateItemTitle);
        }
        // Only invalidation sets 0x2, so the listener is attached on the first bind and after
        // invalidateAll, not on every setState.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }



    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FuncItemClickHandler state = mState;
        // state != null
        boolean stateJavaLangObjectNull = false;



        // mState is read at click time; if it is null the click is dropped.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {




            state.onClick(callbackArg_0);
        }
    }
}
