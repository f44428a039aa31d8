/*
 * Declares the binding type for the fre_item_dupliate_file_layout layout, exposing six of its
 * views as final fields: two ImageViews (ivCheckBox, ivFileType) and four TextViews (tvCount,
 * tvDuplicate, tvFileTitle, tvSize). Instances come from the static inflate and bind methods;
 * those without a component argument add DataBindingUtil's default component and forward to
 * deprecated forms that pass the layout's resource id to ViewDataBinding.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreItemDupliateFileLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheckBox;

    @NonNull
    public final ImageView ivFileType;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDuplicate;

    @NonNull
    public final TextView tvFileTitle;

    @NonNull
    public final TextView tvSize;

    /**
     * The view parameters are in alphabetical name order, and a subclass must pass them in exactly
     * that order; the implementation maps them from slots 6, 1, 4, 3, 2 and 5.
     */
    public FreItemDupliateFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCheckBox, ImageView ivFileType, TextView tvCount, TextView tvDuplicate,
            TextView tvFileTitle, TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckBox = ivCheckBox;
        this.ivFileType = ivFileType;
        this.tvCount = tvCount;
        this.tvDuplicate = tvDuplicate;
        this.tvFileTitle = tvFileTitle;
        this.tvSize = tvSize;
    }

    @NonNull
    public static FreItemDupliateFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot true adds the item view to root as well as inflating it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemDupliateFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemDupliateFileLayoutBinding bind(@NonNull View view) {
        // Binds to an item view inflated elsewhere from this layout; the deprecated overload casts
        // the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemDupliateFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreItemDupliateFileLayoutBinding>inflateInternal(inflater, R.layout.fre_item_dupliate_file_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemDupliateFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreItemDupliateFileLayoutBinding>inflateInternal(inflater, R.layout.fre_item_dupliate_file_layout, null, false, component);
    }

    @Deprecated
    public static FreItemDupliateFileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreItemDupliateFileLayoutBinding)bind(component, view, R.layout.fre_item_dupliate_file_layout);
    }
}
