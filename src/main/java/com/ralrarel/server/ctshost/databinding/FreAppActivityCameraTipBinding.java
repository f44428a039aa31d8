/*
 * Gives typed access to the camera tip layout, which has no named child views, so the class holds
 * no view fields of its own. Its static methods either inflate fre_app_activity_camera_tip or wrap
 * a view already built from it. Overloads without a component argument use DataBindingUtil's
 * default component and then forward to deprecated overloads that take the component as a plain
 * Object. Inflation ends in inflateInternal, and bind ends in the base class's bind with this
 * layout's id.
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

public abstract class FreAppActivityCameraTipBinding extends ViewDataBinding {
  public FreAppActivityCameraTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FreAppActivityCameraTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToRoot false through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreAppActivityCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root adds the inflated view to that parent. The binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreAppActivityCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreAppActivityCameraTipBinding>inflateInternal(inflater,
        R.layout.fre_app_activity_camera_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreAppActivityCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreAppActivityCameraTipBinding>inflateInternal(inflater,
        R.layout.fre_app_activity_camera_tip, null, false, component);
  }

  public static FreAppActivityCameraTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreAppActivityCameraTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding found for this layout id to the camera tip type.
    return (FreAppActivityCameraTipBinding)bind(component, view,
        R.layout.fre_app_activity_camera_tip);
  }
}
