/*
 * Fills a list row's texts, icons, visibilities and one text color from a WifiListItemPresenter,
 * and routes clicks on the row to the presenter's onItemClick. Nothing is observed. The
 * presenter's getters are read only when setState or invalidateAll has set a dirty bit and
 * executeBindings runs, so a presenter whose values change must be set again to refresh the row.
 * The click listener is a single ClickCallback created in the constructor and attached on the
 * first pass.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.wifi.ui.WifiListItemPresenter;
import app.verify.click.ClickCallback;

public class FreWifiListItemBindingImpl extends FreWifiListItemBinding implements ClickCallback.CallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: every bound view carries a generated tag, so mapBindings finds all eight
        // views by tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FreWifiListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots, indices 0 to 7. Index 1 becomes the public wifiLevelIcon
        // field, and the rest become the private fields above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FreWifiListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields: this binding registers no LiveData, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.wifiLevelIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ClickCallback(this, 1);
        // Sets bit 0x2, so the first pass both attaches the click listener and reads the
        // presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setState((WifiListItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable WifiListItemPresenter State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 refreshes every presenter-driven view but not the click listener. The
            // listener was attached once and reads mState only at click time.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiListItemPresenter state = mState;
        int stateStateIconVisibility = 0;
        android.graphics.drawable.Drawable stateSignalIcon = null;
        int stateStateTextVisibility = 0;
        int stateNotConnectedVisibility = 0;
        java.lang.String stateEncryptionLabel = null;
        int stateEncryptionColor = 0;
        java.lang.String stateWifiName = null;
        java.lang.String stateStateText = null;
        android.graphics.drawable.Drawable stateConnectedIcon = null;
        android.graphics.drawable.Drawable stateEncryptionIcon = null;
        int stateConnectedVisibility = 0;

        // 0x3 means either a new presenter or full invalidation. With a null presenter, all locals
        // keep their defaults: null texts and drawables, 0 visibilities (VISIBLE), and 0 as the
        // text color, which in ARGB is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.stateIconVisibility
                    stateStateIconVisibility = state.getStateIconVisibility();
                    // read state.stateTextVisibility
                    stateStateTextVisibility = state.getStateTextVisibility();
                    // read state.notConnectedVisibility
                    stateNotConnectedVisibility = state.getNotConnectedVisibility();
                    // read state.signalIcon
                    stateSignalIcon = state.getSignalIcon();
                    // read state.connectedIcon
                    stateConnectedIcon = state.getConnectedIcon();
                    // read state.connectedVisibility
                    stateConnectedVisibility = state.getConnectedVisibility();
                    // read state.encryptionLabel
                    stateEncryptionLabel = state.getEncryptionLabel();
                    // read state.stateText
                    stateStateText = state.getStateText();
                    // read state.encryptionIcon
                    stateEncryptionIcon = state.getEncryptionIcon();
                    // read state.wifiName
                    stateWifiName = state.getWifiName();
                    // read state.encryptionColor
                    stateEncryptionColor = state.getEncryptionColor();
                }
        }
        // Only the invalidateAll bit reaches this branch, so the listener is set on the first pass
        // and later setState calls leave it alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view below is rewritten whenever bit 0x1 or 0x2 is set, even if the presenter
            // returns the same values as before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateWifiName);
            this.mboundView3.setVisibility(stateStateTextVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, stateConnectedIcon);
            this.mboundView4.setVisibility(stateStateIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stateStateText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, stateEncryptionIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stateEncryptionLabel);
            this.mboundView6.setVisibility(stateNotConnectedVisibility);
            this.mboundView6.setTextColor(stateEncryptionColor);
            this.mboundView7.setVisibility(stateConnectedVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wifiLevelIcon, stateSignalIcon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        WifiListItemPresenter state = mState;


        // Reads mState at click time. A row clicked after setState(null) does nothing, and one
        // clicked after a swap calls the new presenter.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {




            state.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
