/*
 * Abstract binding for the fre_view_file_clean_outside_item layout, exposing its two ImageViews
 * and two TextViews as final fields. The overloads that take no component pass DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call inflateInternal or bind
 * with this layout id and cast the result.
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

public abstract class FreViewFileCleanOutsideItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Stores the views handed in by the subclass; _localFieldCount goes to the base class to size
   * its observer slots.
   */
  public FreViewFileCleanOutsideItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivMore, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static FreViewFileCleanOutsideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreViewFileCleanOutsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreViewFileCleanOutsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FreViewFileCleanOutsideItemBinding>inflateInternal(inflater, R.layout.fre_view_file_clean_outside_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreViewFileCleanOutsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreViewFileCleanOutsideItemBinding>inflateInternal(inflater, R.layout.fre_view_file_clean_outside_item, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the deprecated overload assumes the view came from
   * this layout.
   */
  public static FreViewFileCleanOutsideItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreViewFileCleanOutsideItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FreViewFileCleanOutsideItemBinding)bind(component, view, R.layout.fre_view_file_clean_outside_item);
  }
}
