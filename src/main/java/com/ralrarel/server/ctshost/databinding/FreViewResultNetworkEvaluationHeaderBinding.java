/*
 * Provides entry points for creating or attaching the binding of one layout resource, exposing a
 * FreMediumBoldTextView under the name tvChannelResult. Overloads without a component fill in
 * DataBindingUtil's default component. They forward to the overloads that pass the fixed layout id
 * to inflateInternal or to bind. The field's name and type match those of the channel header
 * binding, but the two are separate types bound to different layout ids.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public abstract class FreViewResultNetworkEvaluationHeaderBinding extends ViewDataBinding {
  @NonNull
  public static FreViewResultNetworkEvaluationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultNetworkEvaluationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding of this type for the inflated layout; attachToRoot decides whether root
    // becomes the parent.
    return ViewDataBinding.<FreViewResultNetworkEvaluationHeaderBinding>inflateInternal(inflater, 2131493019, root, attachToRoot, component);
  }

  @NonNull
  public static FreViewResultNetworkEvaluationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreViewResultNetworkEvaluationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreViewResultNetworkEvaluationHeaderBinding>inflateInternal(inflater, 2131493019, null, false, component);
  }

  public static FreViewResultNetworkEvaluationHeaderBinding bind(@NonNull View view) {
    // Uses the default component, so callers need no component of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreViewResultNetworkEvaluationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FreViewResultNetworkEvaluationHeaderBinding)bind(component, view, 2131493019);
  }

  @NonNull
  public final FreMediumBoldTextView tvChannelResult;

  /**
   * The subclass shown passes 0 for _localFieldCount, together with the view from binding slot 1.
   */
  public FreViewResultNetworkEvaluationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FreMediumBoldTextView tvChannelResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChannelResult = tvChannelResult;
  }
}
