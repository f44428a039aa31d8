/*
 * Declares the view fields for the fre_item_duplicate_top_layout layout and the static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each short
 * overload fills in the default binding component from DataBindingUtil and forwards to a
 * deprecated overload, which passes the layout resource to ViewDataBinding to create the concrete
 * binding. That binding then hands its found views to the constructor here, which only stores
 * them.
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

public abstract class FreItemDuplicateTopLayoutBinding extends ViewDataBinding {

    /**
     * The five view references are final and set once in the constructor, so they stay fixed for
     * the life of the binding.
     */
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvFileCounts;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * The local field count tells the base class how many observable fields to track; the views
     * arrive already found and are only stored.
     */
    public FreItemDuplicateTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover, TextView tvChoose, TextView tvFileCounts, TextView tvSize, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvChoose = tvChoose;
        this.tvFileCounts = tvFileCounts;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FreItemDuplicateTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Whether the root view is added to root depends on attachToRoot, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemDuplicateTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemDuplicateTopLayoutBinding bind(@NonNull View view) {
        // Expects a view inflated from fre_item_duplicate_top_layout, since the overload below
        // looks the binding up by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemDuplicateTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate overloads name the same layout resource, so they differ only in
        // parent and attach handling.
        return ViewDataBinding.<FreItemDuplicateTopLayoutBinding>inflateInternal(inflater, R.layout.fre_item_duplicate_top_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemDuplicateTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreItemDuplicateTopLayoutBinding>inflateInternal(inflater, R.layout.fre_item_duplicate_top_layout, null, false, component);
    }

    @Deprecated
    public static FreItemDuplicateTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding by layout id, and the cast narrows its result to
        // this type.
        return (FreItemDuplicateTopLayoutBinding)bind(component, view, R.layout.fre_item_duplicate_top_layout);
    }
}
