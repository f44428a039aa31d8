/*
 * Abstract binding for a traffic info fragment layout. It exposes a background RelativeLayout and
 * a WaveLoadingView, and holds a bindable LiveData of TrafficInfoUiState in mState. setState is
 * abstract so the implementation can register the LiveData for observation and schedule a rebind,
 * while getState returns whatever was last stored. The static inflate and bind factories pass a
 * single numeric constant to the ViewDataBinding helpers and use the default component unless one
 * is given.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.weiget.WaveLoadingView;

import app.traffic.ui.TrafficInfoUiState;

public abstract class FreTrafficFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout freTrafficInfoBg;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  @Bindable
  public MutableLiveData<TrafficInfoUiState> mState;

  public FreTrafficFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout freTrafficInfoBg, WaveLoadingView waveLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freTrafficInfoBg = freTrafficInfoBg;
    this.waveLoadingView = waveLoadingView;
  }

  /**
   * Implementations must store the value in mState and request a rebind, otherwise the views would
   * not change.
   */
  public abstract void setState(@Nullable MutableLiveData<TrafficInfoUiState> State);

  @Nullable
  public MutableLiveData<TrafficInfoUiState> getState() {
    return mState;
  }

  @NonNull
  public static FreTrafficFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreTrafficFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreTrafficFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same constant appears in every inflate and bind overload of this class.
    return ViewDataBinding.<FreTrafficFragmentBinding>inflateInternal(inflater, 2131493003, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FreTrafficFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreTrafficFragmentBinding>inflateInternal(inflater, 2131493003, null, false, component);
  }

  public static FreTrafficFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreTrafficFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type.
    return (FreTrafficFragmentBinding)bind(component, view, 2131493003);
  }
}
