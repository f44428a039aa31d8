/*
 * Holds typed handles to the network evaluation screen's views: four NetworkEvaluationTabView
 * tabs, a LinearLayout, a Lottie header animation, a FreCommonTitleBar and a ViewPager2. Instances
 * come from inflating fre_activity_network_evaluation_layout, where every inflate overload ends in
 * ViewDataBinding.inflateInternal with that id, or from bind on a view that is already inflated.
 * The overloads without a component parameter fill in DataBindingUtil's default. All eight fields
 * are final and are set once in the constructor, so each handle refers to one view for the life of
 * the binding.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.networkevaluation.NetworkEvaluationTabView;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreActivityNetworkEvaluationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NetworkEvaluationTabView flCyberSecurity;

  @NonNull
  public final NetworkEvaluationTabView flDeviceSignal;

  @NonNull
  public final NetworkEvaluationTabView flInternetInformation;

  @NonNull
  public final NetworkEvaluationTabView flInternetSpeed;

  @NonNull
  public final LinearLayout llNetworkEvaluation;

  @NonNull
  public final LottieAnimationView lvHeader;

  @NonNull
  public final FreCommonTitleBar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  public FreActivityNetworkEvaluationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkEvaluationTabView flCyberSecurity,
      NetworkEvaluationTabView flDeviceSignal, NetworkEvaluationTabView flInternetInformation,
      NetworkEvaluationTabView flInternetSpeed, LinearLayout llNetworkEvaluation,
      LottieAnimationView lvHeader, FreCommonTitleBar toolbar, ViewPager2 viewpager) {
    // The views are passed in already looked up, so the constructor only stores them after handing
    // the local field count to the superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.flCyberSecurity = flCyberSecurity;
    this.flDeviceSignal = flDeviceSignal;
    this.flInternetInformation = flInternetInformation;
    this.flInternetSpeed = flInternetSpeed;
    this.llNetworkEvaluation = llNetworkEvaluation;
    this.lvHeader = lvHeader;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FreActivityNetworkEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With the default component this inflates without a parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityNetworkEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityNetworkEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what is inflated; the type argument only fixes the return type.
    return ViewDataBinding.<FreActivityNetworkEvaluationLayoutBinding>inflateInternal(inflater,
        R.layout.fre_activity_network_evaluation_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityNetworkEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave placing the returned root view to the caller.
    return ViewDataBinding.<FreActivityNetworkEvaluationLayoutBinding>inflateInternal(inflater,
        R.layout.fre_activity_network_evaluation_layout, null, false, component);
  }

  public static FreActivityNetworkEvaluationLayoutBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityNetworkEvaluationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FreActivityNetworkEvaluationLayoutBinding)bind(component, view,
        R.layout.fre_activity_network_evaluation_layout);
  }
}
