/*
 * Declares the eight views of the file preview item layout, image, play icon and a
 * ConstraintLayout for other files with title icon, title, size, path and date, and the static
 * methods to inflate or attach to fre_item_fm_file_preview. Each short overload fills in the
 * default binding component and calls a deprecated overload that hands the layout resource to
 * ViewDataBinding. The concrete binding it builds finds the views and passes them to the
 * constructor here, which stores them in final fields.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreItemFmFilePreviewBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout field, so the container itself can be shown or hidden as one view.
     */
    @NonNull
    public final ConstraintLayout clOtherFile;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters run clOtherFile, imageview, ivPlay, ivTitle, tvDate, tvPath, tvSize, tvTitle; the
     * concrete binding must pass views in this order or the fields point at the wrong views.
     */
    public FreItemFmFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clOtherFile, ImageView imageview, ImageView ivPlay, ImageView ivTitle,
            TextView tvDate, TextView tvPath, TextView tvSize, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOtherFile = clOtherFile;
        this.imageview = imageview;
        this.ivPlay = ivPlay;
        this.ivTitle = ivTitle;
        this.tvDate = tvDate;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FreItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, leaving placement to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemFmFilePreviewBinding bind(@NonNull View view) {
        // The view must come from this layout, since the lookup below is keyed by its layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout resource named here selects the concrete binding that ViewDataBinding builds.
        return ViewDataBinding.<FreItemFmFilePreviewBinding>inflateInternal(inflater, R.layout.fre_item_fm_file_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreItemFmFilePreviewBinding>inflateInternal(inflater, R.layout.fre_item_fm_file_preview, null, false, component);
    }

    @Deprecated
    public static FreItemFmFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding finds for this layout id to this type.
        return (FreItemFmFilePreviewBinding)bind(component, view, R.layout.fre_item_fm_file_preview);
    }
}
