/*
 * Declares the settings screen's binding, with one final reference for each view that has an id,
 * plus static factories that either inflate the settings layout or attach to a view already
 * inflated from it. Each factory without a component argument fetches DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one, and that overload does the
 * work through ViewDataBinding. A concrete subclass fills the view fields once through the
 * constructor, after mapping the tree, and they never change afterward.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAdConfig;

  @NonNull
  public final TextView tvAppPermission;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNetworkMonitor;

  @NonNull
  public final TextView tvPersonalPhoneInfo;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvThirdPartyService;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final View vAdConfig;

  /**
   * Takes the views in field-name order, not layout order, so a subclass must pass each argument
   * in this position. _localFieldCount is the number of observed fields the superclass will track.
   */
  public FreActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivLogo, TextView tvAdConfig, TextView tvAppPermission,
      TextView tvLogout, TextView tvNetworkMonitor, TextView tvPersonalPhoneInfo,
      TextView tvPrivacy, TextView tvService, TextView tvSuggest, TextView tvThirdPartyService,
      TextView tvVersionName, View vAdConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivLogo = ivLogo;
    this.tvAdConfig = tvAdConfig;
    this.tvAppPermission = tvAppPermission;
    this.tvLogout = tvLogout;
    this.tvNetworkMonitor = tvNetworkMonitor;
    this.tvPersonalPhoneInfo = tvPersonalPhoneInfo;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvSuggest = tvSuggest;
    this.tvThirdPartyService = tvThirdPartyService;
    this.tvVersionName = tvVersionName;
    this.vAdConfig = vAdConfig;
  }

  /**
   * Inflates with no parent, so the layout root receives no parent layout params; the call goes
   * through the component overload below.
   */
  @NonNull
  public static FreActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot on unchanged; when attachToRoot is true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static FreActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreActivitySettingBinding>inflateInternal(inflater,
        R.layout.fre_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag match the path taken by the single-argument inflate.
    return ViewDataBinding.<FreActivitySettingBinding>inflateInternal(inflater,
        R.layout.fre_activity_setting, null, false, component);
  }

  /**
   * For a view that was inflated from the settings layout but not yet bound.
   */
  public static FreActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fre_activity_setting, so the superclass returns a
    // binding for that layout.
    return (FreActivitySettingBinding)bind(component, view, R.layout.fre_activity_setting);
  }
}
