/*
 * Exposes the scan result fragment's RecyclerView, device count label and bottom button label,
 * plus static methods that inflate fre_deep_acc_scan_result_frament or wrap a view already built
 * from it. Overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to deprecated overloads that take it as a plain Object. Those overloads reach
 * inflateInternal or the base bind. A subclass locates the three views and hands them to the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;

public abstract class FreDeepAccScanResultFramentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appRecycler;

  @NonNull
  public final TextView attDeviceCount;

  @NonNull
  public final TextView bottomBtn;

  /**
   * Views arrive in the order recycler, device count, bottom button. The two TextViews share a
   * type, so a swapped argument would compile and bind the wrong label.
   */
  public FreDeepAccScanResultFramentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appRecycler, TextView attDeviceCount, TextView bottomBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appRecycler = appRecycler;
    this.attDeviceCount = attDeviceCount;
    this.bottomBtn = bottomBtn;
  }

  @NonNull
  public static FreDeepAccScanResultFramentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDeepAccScanResultFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the container's layout params apply while the caller
    // still controls when the view is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreDeepAccScanResultFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreDeepAccScanResultFramentBinding>inflateInternal(inflater,
        R.layout.fre_deep_acc_scan_result_frament, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreDeepAccScanResultFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means layout params on the root come only from the layout file.
    return ViewDataBinding.<FreDeepAccScanResultFramentBinding>inflateInternal(inflater,
        R.layout.fre_deep_acc_scan_result_frament, null, false, component);
  }

  public static FreDeepAccScanResultFramentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDeepAccScanResultFramentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the layout id to match the view to this binding type before the cast.
    return (FreDeepAccScanResultFramentBinding)bind(component, view,
        R.layout.fre_deep_acc_scan_result_frament);
  }
}
