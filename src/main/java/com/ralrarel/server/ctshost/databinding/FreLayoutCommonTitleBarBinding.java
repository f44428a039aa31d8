/*
 * Declares typed handles for the title bar layout's five views and the static ways to inflate
 * fre_layout_common_title_bar or attach to an existing tree. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with the layout id and cast the result to this type. All handles are
 * final and set once in the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreLayoutCommonTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flRightGroup;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final View line;

    @NonNull
    public final FrameLayout stausBarBg;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in field-name order; the subclass passes mapped slots in this same order.
     */
    public FreLayoutCommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flRightGroup, ImageView ivLeft, View line, FrameLayout stausBarBg, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRightGroup = flRightGroup;
        this.ivLeft = ivLeft;
        this.line = line;
        this.stausBarBg = stausBarBg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FreLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent gives layout parameters to the outer view; attachment happens only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the outer view's layout_ attributes are ignored.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreLayoutCommonTitleBarBinding bind(@NonNull View view) {
        // The view should be the outer view of this layout, since the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Each inflate path ends here with the title bar layout id.
        return ViewDataBinding.<FreLayoutCommonTitleBarBinding>inflateInternal(inflater, R.layout.fre_layout_common_title_bar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreLayoutCommonTitleBarBinding>inflateInternal(inflater, R.layout.fre_layout_common_title_bar, null, false, component);
    }

    @Deprecated
    public static FreLayoutCommonTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view tree that is already inflated instead of creating one.
        return (FreLayoutCommonTitleBarBinding)bind(component, view, R.layout.fre_layout_common_title_bar);
    }
}
