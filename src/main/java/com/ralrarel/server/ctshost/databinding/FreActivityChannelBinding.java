/*
 * Typed binding for a layout holding a Lottie animation view and a title bar, with no bindable
 * variables. Every static inflate and bind overload passes one layout resource id to the library,
 * using DataBindingUtil's default component unless a component is given. The subclass locates the
 * two views and passes them to this constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreActivityChannelBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final FreCommonTitleBar title;

  /**
   * Stores views already cast by the subclass, once; the fields are final, so they cannot be
   * replaced afterwards.
   */
  public FreActivityChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, FreCommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.title = title;
  }

  @NonNull
  public static FreActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is also added to root.
    return ViewDataBinding.<FreActivityChannelBinding>inflateInternal(inflater, 2131492926, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreActivityChannelBinding>inflateInternal(inflater, 2131492926, null, false, component);
  }

  public static FreActivityChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FreActivityChannelBinding)bind(component, view, 2131492926);
  }
}
