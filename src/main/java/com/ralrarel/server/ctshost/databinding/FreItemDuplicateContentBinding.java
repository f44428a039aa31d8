/*
 * Declares the binding type for the fre_item_duplicate_content layout, exposing two ImageViews
 * (ivCheckBox, ivIcon) and three TextViews (tvContent, tvLastTime, tvPrompt) as final fields. The
 * static inflate and bind methods produce instances: overloads without a component use
 * DataBindingUtil's default component and forward to deprecated overloads that pass this layout's
 * resource id to ViewDataBinding, which returns the matching implementation.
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

public abstract class FreItemDuplicateContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheckBox;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLastTime;

    @NonNull
    public final TextView tvPrompt;

    /**
     * Subclasses pass the five views in this parameter order after the local field count; each
     * field is assigned once and never changes.
     */
    public FreItemDuplicateContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCheckBox, ImageView ivIcon, TextView tvContent, TextView tvLastTime, TextView tvPrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckBox = ivCheckBox;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvLastTime = tvLastTime;
        this.tvPrompt = tvPrompt;
    }

    @NonNull
    public static FreItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Whether the new view joins root depends on attachToRoot; root may be null, as the
        // two-argument form shows by passing null and false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemDuplicateContentBinding bind(@NonNull View view) {
        // Use for a view inflated from this layout without these factories; the work is done by
        // the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreItemDuplicateContentBinding>inflateInternal(inflater, R.layout.fre_item_duplicate_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreItemDuplicateContentBinding>inflateInternal(inflater, R.layout.fre_item_duplicate_content, null, false, component);
    }

    @Deprecated
    public static FreItemDuplicateContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreItemDuplicateContentBinding)bind(component, view, R.layout.fre_item_duplicate_content);
    }
}
