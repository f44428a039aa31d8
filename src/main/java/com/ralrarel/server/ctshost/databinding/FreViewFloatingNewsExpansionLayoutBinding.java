/*
 * Abstract binding for the fre_view_floating_news_expansion_layout layout, exposing its root
 * ConstraintLayout, a background View, a title TextView, a SmartRefreshLayout, a RecyclerView and
 * two LinearLayouts as final fields. The overloads without a component supply DataBindingUtil's
 * default component. Inflation goes through inflateInternal and binding an existing view goes
 * through bind, both with this layout id.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FreViewFloatingNewsExpansionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final View ivNewsBackground;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAppMark;

  /**
   * Parameters follow field order rather than slot order, so the subclass must pass, for example,
   * slot 5 first as emptyLayout.
   */
  public FreViewFloatingNewsExpansionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyLayout, View ivNewsBackground, LinearLayout loadingLayout,
      RecyclerView recyclerView, ConstraintLayout rootLayout, SmartRefreshLayout smartRefresh,
      TextView tvAppMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.ivNewsBackground = ivNewsBackground;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.smartRefresh = smartRefresh;
    this.tvAppMark = tvAppMark;
  }

  @NonNull
  public static FreViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, which inflates with no parent and returns a detached
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<FreViewFloatingNewsExpansionLayoutBinding>inflateInternal(inflater, R.layout.fre_view_floating_news_expansion_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreViewFloatingNewsExpansionLayoutBinding>inflateInternal(inflater, R.layout.fre_view_floating_news_expansion_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FreViewFloatingNewsExpansionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreViewFloatingNewsExpansionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FreViewFloatingNewsExpansionLayoutBinding)bind(component, view, R.layout.fre_view_floating_news_expansion_layout);
  }
}
