/*
 * Abstract binding for a recommended function item. It exposes desc, icon and title views and
 * holds a bindable FuncItemClickHandler in mState. A subclass implements setState, and getState
 * returns the last stored handler. The static inflate and bind factories route to ViewDataBinding
 * with a single numeric constant, using the default component unless one is passed.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.traffic.ui.FuncItemClickHandler;

public abstract class FreTrafficRecommendFuncItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  public FuncItemClickHandler mState;

  public FreTrafficRecommendFuncItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implementations must store the handler in mState and request a rebind so the views pick it up.
   */
  public abstract void setState(@Nullable FuncItemClickHandler State);

  @Nullable
  public FuncItemClickHandler getState() {
    return mState;
  }

  @NonNull
  public static FreTrafficRecommendFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreTrafficRecommendFuncItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreTrafficRecommendFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same constant is shared by every inflate and bind overload of this class.
    return ViewDataBinding.<FreTrafficRecommendFuncItemBinding>inflateInternal(inflater, 2131493004, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FreTrafficRecommendFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreTrafficRecommendFuncItemBinding>inflateInternal(inflater, 2131493004, null, false, component);
  }

  public static FreTrafficRecommendFuncItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreTrafficRecommendFuncItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type.
    return (FreTrafficRecommendFuncItemBinding)bind(component, view, 2131493004);
  }
}
