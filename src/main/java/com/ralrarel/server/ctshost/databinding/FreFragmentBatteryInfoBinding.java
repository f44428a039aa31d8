/*
 * Declares the abstract data binding for the fre_fragment_battery_info layout. It holds six views:
 * a plain header View, a LottieAnimationView, a RecyclerView, two TextViews and a
 * FreMediumBoldTextView. The constructor assigns each view once to a final field after passing the
 * component, root and local field count to ViewDataBinding. The static bind overloads wrap an
 * existing view with ViewDataBinding.bind, and the inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fre_fragment_battery_info. Overloads without a
 * component supply DataBindingUtil's default component.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public abstract class FreFragmentBatteryInfoBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View bgHeader;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBottom;

  /**
   * Declared as FreMediumBoldTextView, so the view passed here must be that class, not just any
   * TextView.
   */
  @NonNull
  public final FreMediumBoldTextView tvContent;

  @NonNull
  public final TextView tvProlongTime;

  /**
   * Arguments are assigned positionally, so a caller that swaps two same-typed views, such as
   * tvBottom and tvProlongTime, gets them crossed with no error.
   */
  public FreFragmentBatteryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgHeader, LottieAnimationView lottie, RecyclerView recycler,
      TextView tvBottom, FreMediumBoldTextView tvContent, TextView tvProlongTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHeader = bgHeader;
    this.lottie = lottie;
    this.recycler = recycler;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvProlongTime = tvProlongTime;
  }

  public static FreFragmentBatteryInfoBinding bind(@NonNull View view) {
    // Uses the default component, then follows the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreFragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreFragmentBatteryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding.bind makes for this view against
    // R.layout.fre_fragment_battery_info.
    return (FreFragmentBatteryInfoBinding)bind(component, view, R.layout.fre_fragment_battery_info);
  }

  @Deprecated
  @NonNull
  public static FreFragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params to the inflated
    // view.
    return (FreFragmentBatteryInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_fragment_battery_info, root, attachToRoot, component);
  }

  @NonNull
  public static FreFragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreFragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root without parent-derived layout
    // params.
    return (FreFragmentBatteryInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fre_fragment_battery_info, null, false, component);
  }
}
