/*
 * Abstract binding for the fre_view_floating_news_collapse_layout layout, exposing a plain View
 * background, the root ConstraintLayout, a MarqueeView and a TextView as final fields. The static
 * inflate and bind overloads without a component fill in DataBindingUtil's default component.
 * Every path ends in inflateInternal or bind with this layout id, and the result is cast to this
 * type.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.outside.marqueeview.MarqueeView;

public abstract class FreViewFloatingNewsCollapseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View ivNewsBackground;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MarqueeView tvContent;

  @NonNull
  public final TextView tvMark;

  /**
   * Stores the views handed in by the subclass; the parameter order here is what the subclass's
   * super call must follow.
   */
  public FreViewFloatingNewsCollapseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ivNewsBackground, ConstraintLayout rootLayout, MarqueeView tvContent,
      TextView tvMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsBackground = ivNewsBackground;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvMark = tvMark;
  }

  @NonNull
  public static FreViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, which inflates with no parent and returns a detached
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<FreViewFloatingNewsCollapseLayoutBinding>inflateInternal(inflater, R.layout.fre_view_floating_news_collapse_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreViewFloatingNewsCollapseLayoutBinding>inflateInternal(inflater, R.layout.fre_view_floating_news_collapse_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FreViewFloatingNewsCollapseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreViewFloatingNewsCollapseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FreViewFloatingNewsCollapseLayoutBinding)bind(component, view, R.layout.fre_view_floating_news_collapse_layout);
  }
}
