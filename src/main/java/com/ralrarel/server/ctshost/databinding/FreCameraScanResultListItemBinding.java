/*
 * Exposes the device icon, MAC label and name label of a camera scan result list item, plus static
 * ways to inflate that layout or wrap a view already inflated from it. The two non-deprecated
 * inflate overloads and the one-argument bind look up DataBindingUtil's default component and pass
 * it to deprecated overloads that take it as a plain Object. Those overloads call inflateInternal
 * or the base bind with fre_camera_scan_result_list_item. A subclass must locate the three views
 * and hand them to the constructor.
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

public abstract class FreCameraScanResultListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView freDeviceIcon;

  @NonNull
  public final TextView freDeviceMac;

  @NonNull
  public final TextView freDeviceName;

  /**
   * Parameter order is icon, MAC, name, and callers have to match it, since both text views share
   * one type and the compiler cannot catch a swap.
   */
  public FreCameraScanResultListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView freDeviceIcon, TextView freDeviceMac,
      TextView freDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freDeviceIcon = freDeviceIcon;
    this.freDeviceMac = freDeviceMac;
    this.freDeviceName = freDeviceName;
  }

  @NonNull
  public static FreCameraScanResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A one-argument path for item views built without a parent, for example before they are added
    // to a list.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreCameraScanResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows a parent is usually passed with attachToRoot false, so its layout params apply
    // while the adapter still owns attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreCameraScanResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreCameraScanResultListItemBinding>inflateInternal(inflater,
        R.layout.fre_camera_scan_result_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreCameraScanResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null here, so layout params on the root come only from the layout's own
    // defaults.
    return ViewDataBinding.<FreCameraScanResultListItemBinding>inflateInternal(inflater,
        R.layout.fre_camera_scan_result_list_item, null, false, component);
  }

  public static FreCameraScanResultListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreCameraScanResultListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for views inflated from this layout, which is why the layout id is
    // passed.
    return (FreCameraScanResultListItemBinding)bind(component, view,
        R.layout.fre_camera_scan_result_list_item);
  }
}
