/*
 * Lets callers inflate the deep acceleration activity layout or wrap a view already built from it,
 * without exposing any child views. Each non-deprecated method fills in DataBindingUtil's default
 * component and delegates to a deprecated overload taking the component as an Object. That
 * overload calls inflateInternal or the base bind with fre_deep_acc_activity. The constructor only
 * hands the component, root and local field count to ViewDataBinding.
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

public abstract class FreDeepAccActivityBinding extends ViewDataBinding {
  /**
   * With no view fields, the subclass passes only the root and the count of observable fields it
   * watches.
   */
  public FreDeepAccActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FreDeepAccActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreDeepAccActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null; attachToRoot then has no container to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreDeepAccActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreDeepAccActivityBinding>inflateInternal(inflater,
        R.layout.fre_deep_acc_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreDeepAccActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<FreDeepAccActivityBinding>inflateInternal(inflater,
        R.layout.fre_deep_acc_activity, null, false, component);
  }

  public static FreDeepAccActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreDeepAccActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or builds the binding for this layout id on the view and narrows it to this type.
    return (FreDeepAccActivityBinding)bind(component, view, R.layout.fre_deep_acc_activity);
  }
}
