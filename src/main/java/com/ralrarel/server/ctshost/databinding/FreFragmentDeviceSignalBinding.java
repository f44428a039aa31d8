/*
 * Gives typed access to the fre_fragment_device_signal layout through its single RecyclerView
 * field. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fre_fragment_device_signal, and each bind overload ends in ViewDataBinding.bind with
 * the same id. The overloads that take no component supply DataBindingUtil.getDefaultComponent().
 * The concrete subclass locates the view and passes it to the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;

public abstract class FreFragmentDeviceSignalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FreFragmentDeviceSignalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FreFragmentDeviceSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreFragmentDeviceSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component before delegating to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreFragmentDeviceSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreFragmentDeviceSignalBinding>inflateInternal(inflater,
        R.layout.fre_fragment_device_signal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreFragmentDeviceSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FreFragmentDeviceSignalBinding>inflateInternal(inflater,
        R.layout.fre_fragment_device_signal, null, false, component);
  }

  public static FreFragmentDeviceSignalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreFragmentDeviceSignalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view belongs to fre_fragment_device_signal, since the lookup is keyed by that
    // layout id before the cast.
    return (FreFragmentDeviceSignalBinding)bind(component, view,
        R.layout.fre_fragment_device_signal);
  }
}
