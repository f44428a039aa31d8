/*
 * Declares the abstract binding for fre_fragment_agreement_layout, whose one exposed view is a
 * NoScrollWebView. Static bind overloads attach the binding to an already inflated view, and
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal. Overloads without
 * a component argument use DataBindingUtil's default component and forward to the deprecated
 * component-taking forms. A subclass supplies the web view through the constructor.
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
import com.ralrarel.server.ctshost.function.splash.NoScrollWebView;

public abstract class FreFragmentAgreementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollWebView webView;

  public FreFragmentAgreementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoScrollWebView webView) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static FreFragmentAgreementLayoutBinding bind(@NonNull View view) {
    // Resolves to the deprecated overload with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreFragmentAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreFragmentAgreementLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind creates for
    // R.layout.fre_fragment_agreement_layout from this view.
    return (FreFragmentAgreementLayoutBinding)bind(component, view, R.layout.fre_fragment_agreement_layout);
  }

  @Deprecated
  @NonNull
  public static FreFragmentAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FreFragmentAgreementLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_fragment_agreement_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FreFragmentAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreFragmentAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached, because there is no parent and attachToRoot is
    // false.
    return (FreFragmentAgreementLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_fragment_agreement_layout, null, false, component);
  }
}
