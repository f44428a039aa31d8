/*
 * Declares the view handles and the selectAll value for the duplicate-file preview layout, plus
 * the static entry points that inflate or bind that layout. Each inflate overload that takes no
 * component fills in the default DataBindingComponent. Every path ends in inflateInternal with the
 * same layout resource, so all of them return a binding for that one layout. bind wraps a view
 * hierarchy that is already inflated. A concrete subclass fills the final view fields through the
 * constructor and decides what setSelectAll does.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FreActivityDuplicatePreviewFileBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.ralrarel.server.ctshost.weiget.FreCommonTitleBar title;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.view.View viewLine;

    /**
     * Backing value for the selectAll binding variable: getSelectAll reads it directly, while
     * writes go through the subclass's setSelectAll.
     */
    @Bindable
    public boolean mSelectAll;

    public FreActivityDuplicatePreviewFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.ralrarel.server.ctshost.weiget.FreCommonTitleBar title
        , android.widget.TextView tvDelete
        , android.view.View viewLine
    ) {
        // The local field count tells the base class how many observable fields it must track for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
        this.tvDelete = tvDelete;
        this.viewLine = viewLine;
    }

    public abstract void setSelectAll(boolean selectAll);
    public boolean getSelectAll() {
        return mSelectAll;
    }

    @NonNull
    public static FreActivityDuplicatePreviewFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FreActivityDuplicatePreviewFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FreActivityDuplicatePreviewFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attachment, so the returned binding's root view stands alone
        // until the caller adds it somewhere.
        return (FreActivityDuplicatePreviewFileBinding) ViewDataBinding.inflateInternal(inflater, 2131492929, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FreActivityDuplicatePreviewFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FreActivityDuplicatePreviewFileBinding) ViewDataBinding.inflateInternal(inflater, 2131492929, root, attachToRoot, component);
    }
    public static FreActivityDuplicatePreviewFileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FreActivityDuplicatePreviewFileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Creates a binding over an existing view instead of inflating, so the view must come from
        // this same layout resource.
        return (FreActivityDuplicatePreviewFileBinding)ViewDataBinding.bind(component, view, 2131492929);
    }
}
