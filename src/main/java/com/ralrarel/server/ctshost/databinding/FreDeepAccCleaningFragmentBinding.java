/*
 * Provides entry points for the deep acceleration cleaning fragment layout, which exposes no child
 * views. The inflate methods either attach the result to a given parent or return it detached.
 * Every path that takes no component supplies DataBindingUtil's default component, then routes
 * through a deprecated overload that calls inflateInternal with fre_deep_acc_cleaning_fragment.
 * bind wraps an existing view the same way and casts the result.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreDeepAccCleaningFragmentBinding extends ViewDataBinding {
  /**
   * Passes straight through to ViewDataBinding; no view references are kept here.
   */
  public FreDeepAccCleaningFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FreDeepAccCleaningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDeepAccCleaningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fragments usually call this overload with their container and attachToRoot false, so the
    // container's layout params apply without the view being added twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreDeepAccCleaningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreDeepAccCleaningFragmentBinding>inflateInternal(inflater,
        R.layout.fre_deep_acc_cleaning_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreDeepAccCleaningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, making this the detached form of the four-argument
    // overload.
    return ViewDataBinding.<FreDeepAccCleaningFragmentBinding>inflateInternal(inflater,
        R.layout.fre_deep_acc_cleaning_fragment, null, false, component);
  }

  public static FreDeepAccCleaningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDeepAccCleaningFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the bound view to the cleaning fragment layout before the cast.
    return (FreDeepAccCleaningFragmentBinding)bind(component, view,
        R.layout.fre_deep_acc_cleaning_fragment);
  }
}
