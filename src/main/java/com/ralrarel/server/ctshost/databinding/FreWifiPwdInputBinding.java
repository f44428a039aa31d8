/*
 * Declares typed handles to a screen's title bar, text input field, bottom button and that
 * button's container. It also declares a bindable slot holding a MutableLiveData that wraps a
 * WifiPasswordPresenter. The static factories inflate or bind one layout id through
 * ViewDataBinding, filling in DataBindingUtil's default component when none is given. State
 * arrives through the abstract setState, and callers pass the LiveData holder itself rather than a
 * presenter.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

import app.wifi.ui.WifiPasswordPresenter;

public abstract class FreWifiPwdInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final EditText pwdInput;

  @NonNull
  public final FreCommonTitleBar titleBar;

  /**
   * Holds the LiveData last passed to setState, or null until one is given. getState returns this
   * holder, so reaching the presenter takes a further getValue call, which can also return null.
   */
  @Bindable
  public MutableLiveData<WifiPasswordPresenter> mState;

  /**
   * Stores the four views located by the subclass in final fields. _localFieldCount is forwarded
   * to the base class unchanged.
   */
  public FreWifiPwdInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomBtn, LinearLayout bottomBtnLayout, EditText pwdInput,
      FreCommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.bottomBtnLayout = bottomBtnLayout;
    this.pwdInput = pwdInput;
    this.titleBar = titleBar;
  }

  public abstract void setState(@Nullable MutableLiveData<WifiPasswordPresenter> state);

  @Nullable
  public MutableLiveData<WifiPasswordPresenter> getState() {
    return mState;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FreWifiPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreWifiPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreWifiPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreWifiPwdInputBinding>inflateInternal(inflater, 2131493026, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreWifiPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreWifiPwdInputBinding>inflateInternal(inflater, 2131493026, null, false, component);
  }

  /**
   * Builds the binding around an existing view instead of inflating one.
   */
  public static FreWifiPwdInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreWifiPwdInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (FreWifiPwdInputBinding)bind(component, view, 2131493026);
  }
}
