/*
 * Abstract binding for a traffic screen layout that exposes eight views as public final fields and
 * offers static factories to inflate or bind the layout. It declares no bindable variable, so it
 * serves only for view lookup, and a subclass supplies the located views through the constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind. Both use the same numeric constant and fall back to
 * DataBindingUtil.getDefaultComponent when no component is given.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreTrafficActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdsContainerBottom;

  @NonNull
  public final FrameLayout flAdsContainerTop;

  @NonNull
  public final TextView freRecommendTitle;

  @NonNull
  public final NestedScrollView freScrollView;

  @NonNull
  public final TabLayout freTabLayout;

  @NonNull
  public final RecyclerView freTrafficFunctionListview;

  @NonNull
  public final ViewPager2 freViewpager;

  @NonNull
  public final FreCommonTitleBar titleBar;

  /**
   * The views are stored in parameter order, so a subclass must pass them in that exact order.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public FreTrafficActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdsContainerBottom, FrameLayout flAdsContainerTop, TextView freRecommendTitle,
      NestedScrollView freScrollView, TabLayout freTabLayout, RecyclerView freTrafficFunctionListview,
      ViewPager2 freViewpager, FreCommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsContainerBottom = flAdsContainerBottom;
    this.flAdsContainerTop = flAdsContainerTop;
    this.freRecommendTitle = freRecommendTitle;
    this.freScrollView = freScrollView;
    this.freTabLayout = freTabLayout;
    this.freTrafficFunctionListview = freTrafficFunctionListview;
    this.freViewpager = freViewpager;
    this.titleBar = titleBar;
  }

  /**
   * When attachToRoot is false, the inflated view is not added to root, and root is used only to
   * supply layout parameters.
   */
  @NonNull
  public static FreTrafficActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FreTrafficActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreTrafficActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant must equal the one used in the other inflate overload and in bind, or the two
    // paths would refer to different layouts.
    return ViewDataBinding.<FreTrafficActivityBinding>inflateInternal(inflater, 2131493002, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FreTrafficActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreTrafficActivityBinding>inflateInternal(inflater, 2131493002, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, instead of creating new views.
   */
  public static FreTrafficActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreTrafficActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type.
    return (FreTrafficActivityBinding)bind(component, view, 2131493002);
  }
}
