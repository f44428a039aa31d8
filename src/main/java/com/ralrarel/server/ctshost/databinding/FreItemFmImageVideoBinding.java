/*
 * Holds the five views of the image or video grid item layout, a cover image, video and shape
 * overlays, a check box image and a title, and the static methods to inflate
 * fre_item_fm_image_video or attach to a view inflated from it. The short overloads supply the
 * default binding component and call deprecated overloads that give the layout resource to
 * ViewDataBinding. The concrete binding it creates finds the views and passes them to the
 * constructor here for storage.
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

public abstract class FreItemFmImageVideoBinding extends ViewDataBinding {

    /**
     * All five fields are final and set once by the constructor.
     */
    @NonNull
    public final ImageView ivCheckBox;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivShape;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters run ivCheckBox, ivCover, ivShape, ivVideo, tvTitle, and the concrete binding must
     * pass its views in that order.
     */
    public FreItemFmImageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCheckBox, ImageView ivCover, ImageView ivShape, ImageView ivVideo, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckBox = ivCheckBox;
        this.ivCover = ivCover;
        this.ivShape = ivShape;
        this.ivVideo = ivVideo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FreItemFmImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Parent and attach flag pass through unchanged to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemFmImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemFmImageVideoBinding bind(@NonNull View view) {
        // Expects a view already inflated from this layout, since lookup goes by its layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemFmImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout resource here decides which concrete binding ViewDataBinding builds.
        return ViewDataBinding.<FreItemFmImageVideoBinding>inflateInternal(inflater, R.layout.fre_item_fm_image_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemFmImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreItemFmImageVideoBinding>inflateInternal(inflater, R.layout.fre_item_fm_image_video, null, false, component);
    }

    @Deprecated
    public static FreItemFmImageVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind finds the binding by layout id; the cast returns it as this type.
        return (FreItemFmImageVideoBinding)bind(component, view, R.layout.fre_item_fm_image_video);
    }
}
