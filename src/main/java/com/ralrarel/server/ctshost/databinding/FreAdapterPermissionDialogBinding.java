/*
 * Exposes typed handles to the icon, title and description views of the permission dialog layout,
 * along with static ways to inflate that layout or wrap a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to a deprecated overload. That overload calls inflateInternal with the layout resource. bind
 * follows the same chain and narrows the result to this type. A subclass supplies the three views
 * through the constructor, already located in the view tree.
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

public abstract class FreAdapterPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The views must be passed
   * in the order icon, description, title; swapping the two TextViews would silently bind the
   * title label to tvDes.
   */
  public FreAdapterPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FreAdapterPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreAdapterPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreAdapterPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreAdapterPermissionDialogBinding>inflateInternal(inflater,
        R.layout.fre_adapter_permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreAdapterPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root, so no container's layout
    // params are applied to it.
    return ViewDataBinding.<FreAdapterPermissionDialogBinding>inflateInternal(inflater,
        R.layout.fre_adapter_permission_dialog, null, false, component);
  }

  public static FreAdapterPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreAdapterPermissionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the result is then cast
    // to this type.
    return (FreAdapterPermissionDialogBinding)bind(component, view,
        R.layout.fre_adapter_permission_dialog);
  }
}
