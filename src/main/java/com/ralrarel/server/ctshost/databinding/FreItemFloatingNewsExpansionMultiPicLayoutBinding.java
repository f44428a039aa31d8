/*
 * Holds the seven views of the multi-picture news item layout, three images grouped by a
 * ConstraintLayout Group plus title, date and read count, and offers the static ways to create or
 * attach a binding for that layout. The short inflate and bind overloads supply the default
 * binding component from DataBindingUtil and call the deprecated overloads, which pass the layout
 * resource to ViewDataBinding. ViewDataBinding creates the matching concrete binding, whose
 * constructor finds the views and passes them here to be stored in final fields.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreItemFloatingNewsExpansionMultiPicLayoutBinding extends ViewDataBinding {

    /**
     * A Group lets the three picture views be shown or hidden together through this one reference.
     */
    @NonNull
    public final Group groupPic;

    /**
     * The picture fields are declared One, Three, Two, and the constructor takes them in that same
     * order, so callers passing views must match it.
     */
    @NonNull
    public final ImageView ivPicOne;

    @NonNull
    public final ImageView ivPicThree;

    @NonNull
    public final ImageView ivPicTwo;

    @NonNull
    public final TextView tvNewsDate;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the views; the local field count is handed on to the base class to size its
     * tracking of observable fields.
     */
    public FreItemFloatingNewsExpansionMultiPicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group groupPic, ImageView ivPicOne, ImageView ivPicThree, ImageView ivPicTwo, TextView tvNewsDate,
            TextView tvReadCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupPic = groupPic;
        this.ivPicOne = ivPicOne;
        this.ivPicThree = ivPicThree;
        this.ivPicTwo = ivPicTwo;
        this.tvNewsDate = tvNewsDate;
        this.tvReadCount = tvReadCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FreItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the parent and attach flag through unchanged, so attaching follows LayoutInflater
        // rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false, leaving placement to the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemFloatingNewsExpansionMultiPicLayoutBinding bind(@NonNull View view) {
        // The view given must be the root of this layout, since the lookup below is keyed by the
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout resource named here decides which concrete binding ViewDataBinding builds.
        return ViewDataBinding.<FreItemFloatingNewsExpansionMultiPicLayoutBinding>inflateInternal(inflater, R.layout.fre_item_floating_news_expansion_multi_pic_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreItemFloatingNewsExpansionMultiPicLayoutBinding>inflateInternal(inflater, R.layout.fre_item_floating_news_expansion_multi_pic_layout, null, false, component);
    }

    @Deprecated
    public static FreItemFloatingNewsExpansionMultiPicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base binding found for this layout id back to this type.
        return (FreItemFloatingNewsExpansionMultiPicLayoutBinding)bind(component, view, R.layout.fre_item_floating_news_expansion_multi_pic_layout);
    }
}
