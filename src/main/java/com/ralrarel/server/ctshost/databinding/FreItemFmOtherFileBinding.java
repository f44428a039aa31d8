/*
 * Declares typed handles for the four views of the fre_item_fm_other_file layout, together with
 * static entry points that inflate the layout or attach to an existing tree. The short inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads hand the layout id to ViewDataBinding's inflateInternal or bind and cast the result
 * back to this type. The view fields are final and set only in the constructor, so a binding keeps
 * the same views for its whole life.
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

public abstract class FreItemFmOtherFileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheckBox;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTimeSize;

    /**
     * Views arrive already located; the subclass chooses which mapped slot feeds each parameter,
     * so this parameter order and its call must match.
     */
    public FreItemFmOtherFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCheckBox, ImageView ivIcon, TextView tvName, TextView tvTimeSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckBox = ivCheckBox;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvTimeSize = tvTimeSize;
    }

    @NonNull
    public static FreItemFmOtherFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When a parent is given, it still supplies layout parameters for the outer view even if
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemFmOtherFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not apply the layout_ attributes of the layout's
        // outer view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemFmOtherFileBinding bind(@NonNull View view) {
        // The view should be the outer view of this layout, because the result is cast to this
        // binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemFmOtherFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, with the layout id fixed to fre_item_fm_other_file.
        return ViewDataBinding.<FreItemFmOtherFileBinding>inflateInternal(inflater, R.layout.fre_item_fm_other_file, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemFmOtherFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreItemFmOtherFileBinding>inflateInternal(inflater, R.layout.fre_item_fm_other_file, null, false, component);
    }

    @Deprecated
    public static FreItemFmOtherFileBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that is already inflated instead of creating a new tree.
        return (FreItemFmOtherFileBinding)bind(component, view, R.layout.fre_item_fm_other_file);
    }
}
