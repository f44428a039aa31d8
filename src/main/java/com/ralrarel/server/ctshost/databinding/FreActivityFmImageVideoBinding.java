/*
 * Declares eleven view handles and the selectAll value for the image and video list layout, along
 * with the static factories that inflate or bind it. The constructor only stores the views it is
 * given in fixed parameter order. The subclass decides which inflated view goes in which field and
 * what setSelectAll triggers. Each inflate variant without a component supplies the default
 * DataBindingComponent and then calls inflateInternal with one shared layout resource. The bind
 * variants attach a binding to a hierarchy that already exists.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FreActivityFmImageVideoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.LinearLayout llSelectAll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.ralrarel.server.ctshost.weiget.FreCommonTitleBar title;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvFileVideoCount;
    @NonNull
    public final android.view.View vBottomBg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout videoTitle;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewTopLine;

    /**
     * Backing value for the selectAll variable: getSelectAll reads it as is, so any refresh of
     * views depends on the subclass setter.
     */
    @Bindable
    public boolean mSelectAll;

    public FreActivityFmImageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSelect
        , android.widget.LinearLayout llSelectAll
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.ralrarel.server.ctshost.weiget.FreCommonTitleBar title
        , android.widget.TextView tvDelete
        , android.widget.TextView tvFileVideoCount
        , android.view.View vBottomBg
        , androidx.constraintlayout.widget.ConstraintLayout videoTitle
        , android.view.View viewLine
        , android.view.View viewTopLine
    ) {
        // Parameters are stored in declaration order; a subclass must pass its bindings-array
        // casts in exactly this order, or fields receive views of the wrong role.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.llSelectAll = llSelectAll;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.title = title;
        this.tvDelete = tvDelete;
        this.tvFileVideoCount = tvFileVideoCount;
        this.vBottomBg = vBottomBg;
        this.videoTitle = videoTitle;
        this.viewLine = viewLine;
        this.viewTopLine = viewTopLine;
    }

    /**
     * Implementations are expected to store the value and, if views depend on it, mark the binding
     * dirty.
     */
    public abstract void setSelectAll(boolean selectAll);
    public boolean getSelectAll() {
        return mSelectAll;
    }

    @NonNull
    public static FreActivityFmImageVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Defaults the component and delegates to the four-argument form, so both inflate paths
        // share one layout resource.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FreActivityFmImageVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, layout parameters from the root element are not applied, because no
        // ViewGroup is available to generate them.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FreActivityFmImageVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FreActivityFmImageVideoBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FreActivityFmImageVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation ends here with one fixed layout resource, so this class only ever wraps
        // views of that layout.
        return (FreActivityFmImageVideoBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, root, attachToRoot, component);
    }
    public static FreActivityFmImageVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FreActivityFmImageVideoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view instead of creating one; the view must belong to the same
        // layout resource used by inflate.
        return (FreActivityFmImageVideoBinding)ViewDataBinding.bind(component, view, 2131492930);
    }
}
