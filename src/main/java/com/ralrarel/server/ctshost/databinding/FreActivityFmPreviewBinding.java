/*
 * Declares twelve view handles and the select value for the file preview layout, with static
 * factories that inflate or bind it. The constructor stores each view in fixed parameter order
 * into public final fields that callers reach directly. Each inflate overload without a component
 * fills in the default DataBindingComponent, and every path ends in inflateInternal or bind with
 * one shared layout resource. A concrete subclass decides which inflated view fills each field and
 * whether setSelect schedules a view update.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FreActivityFmPreviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.ImageView ivWechatclean;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTitle;
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.LinearLayout llSelectAll;
    @NonNull
    public final android.widget.TextView selectTitle;
    @NonNull
    public final android.widget.FrameLayout stateBar;
    @NonNull
    public final android.widget.TextView tvHadChoose;
    @NonNull
    public final com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView tvTitle;
    @NonNull
    public final com.ralrarel.server.ctshost.function.filemanager.FileViewPager viewPager;

    /**
     * Backing value for the select variable, which this layout names select rather than selectAll;
     * getSelect returns it unchanged.
     */
    @Bindable
    public boolean mSelect;

    public FreActivityFmPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivSelect
        , android.widget.ImageView ivWechatclean
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
        , androidx.constraintlayout.widget.ConstraintLayout layoutTitle
        , android.widget.LinearLayout llDelete
        , android.widget.LinearLayout llSelectAll
        , android.widget.TextView selectTitle
        , android.widget.FrameLayout stateBar
        , android.widget.TextView tvHadChoose
        , com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView tvTitle
        , com.ralrarel.server.ctshost.function.filemanager.FileViewPager viewPager
    ) {
        // The local field count tells the base class how many observable fields it must listen to
        // for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSelect = ivSelect;
        this.ivWechatclean = ivWechatclean;
        this.layoutBottom = layoutBottom;
        this.layoutTitle = layoutTitle;
        this.llDelete = llDelete;
        this.llSelectAll = llSelectAll;
        this.selectTitle = selectTitle;
        this.stateBar = stateBar;
        this.tvHadChoose = tvHadChoose;
        this.tvTitle = tvTitle;
        // The view pager is a project-specific FileViewPager, so callers get that subtype without
        // casting.
        this.viewPager = viewPager;
    }

    /**
     * Abstract so each binding decides whether a change to select marks views dirty and requests a
     * rebind.
     */
    public abstract void setSelect(boolean select);
    public boolean getSelect() {
        return mSelect;
    }

    @NonNull
    public static FreActivityFmPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, keeping the two-path inflate API tied to one
        // layout resource.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FreActivityFmPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not applied
        // until the view is added to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FreActivityFmPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FreActivityFmPreviewBinding) ViewDataBinding.inflateInternal(inflater, 2131492931, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FreActivityFmPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation with a parent ends here; attachToRoot controls whether the new root is
        // added to root immediately.
        return (FreActivityFmPreviewBinding) ViewDataBinding.inflateInternal(inflater, 2131492931, root, attachToRoot, component);
    }
    public static FreActivityFmPreviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FreActivityFmPreviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an existing view rather than inflating one, so the view must come from this same
        // layout resource.
        return (FreActivityFmPreviewBinding)ViewDataBinding.bind(component, view, 2131492931);
    }
}
