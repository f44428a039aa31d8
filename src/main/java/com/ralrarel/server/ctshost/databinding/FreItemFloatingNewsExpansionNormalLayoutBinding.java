/*
 * Exposes the four views of the single-picture news item layout, a title, date, read count and an
 * RImageView picture, and the static methods that inflate or attach to that layout. The short
 * overloads fill in the default binding component and forward to the deprecated ones, which name
 * fre_item_floating_news_expansion_normal_layout to ViewDataBinding. The concrete binding it
 * builds finds the views and passes them to the constructor here, which keeps them in final
 * fields.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.weather.RImageView;

public abstract class FreItemFloatingNewsExpansionNormalLayoutBinding extends ViewDataBinding {

    /**
     * Typed as the project's RImageView, so the view found for this slot must be that class for
     * the cast in the concrete binding to succeed.
     */
    @NonNull
    public final RImageView ivNewsPic;

    @NonNull
    public final TextView tvNewsDate;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order is ivNewsPic, tvNewsDate, tvReadCount, tvTitle, and the concrete binding
     * must pass its slots in that order.
     */
    public FreItemFloatingNewsExpansionNormalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RImageView ivNewsPic, TextView tvNewsDate, TextView tvReadCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewsPic = ivNewsPic;
        this.tvNewsDate = tvNewsDate;
        this.tvReadCount = tvReadCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FreItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards parent and attach flag as given; with attachToRoot true the root view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the returned root must be placed by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreItemFloatingNewsExpansionNormalLayoutBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout, since lookup goes by its layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreItemFloatingNewsExpansionNormalLayoutBinding>inflateInternal(inflater, R.layout.fre_item_floating_news_expansion_normal_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout as above, with null parent and attachToRoot false fixed.
        return ViewDataBinding.<FreItemFloatingNewsExpansionNormalLayoutBinding>inflateInternal(inflater, R.layout.fre_item_floating_news_expansion_normal_layout, null, false, component);
    }

    @Deprecated
    public static FreItemFloatingNewsExpansionNormalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind selects the binding by layout id; the cast returns it as this type.
        return (FreItemFloatingNewsExpansionNormalLayoutBinding)bind(component, view, R.layout.fre_item_floating_news_expansion_normal_layout);
    }
}
