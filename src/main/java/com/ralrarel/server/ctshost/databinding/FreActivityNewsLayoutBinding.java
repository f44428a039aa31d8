/*
 * Declares the typed view fields of one layout and the static factories that inflate or bind it.
 * Each factory without a component argument forwards to its deprecated twin with the default
 * component. That twin hands the shared layout id to the base class and casts the result to this
 * type.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FreActivityNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final WebView wvNews;

  /**
   * Each view is assigned once here and never changes; the field count argument goes straight to
   * the base class.
   */
  public FreActivityNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RelativeLayout rlTop, TextView tvNewsTitle, WebView wvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlTop = rlTop;
    this.tvNewsTitle = tvNewsTitle;
    this.wvNews = wvNews;
  }

  public static FreActivityNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityNewsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view through the base class, using the same layout id as the
    // inflate overloads, and casts what comes back to this type.
    return (FreActivityNewsLayoutBinding)bind(component, view, 2131492936);
  }

  @Deprecated
  @NonNull
  public static FreActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FreActivityNewsLayoutBinding)inflateInternal(inflater, 2131492936, root, attachToRoot, component);
  }

  @NonNull
  public static FreActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return (FreActivityNewsLayoutBinding)inflateInternal(inflater, 2131492936, null, false, component);
  }
}
