/*
 * Holds typed handles to thirteen views of the fre_activity_ash_removal layout: three Lottie
 * animation views, two frame containers, a progress bar, five text views and two plain views. An
 * instance comes either from inflating the layout, where every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, or from bind on a view that is already
 * inflated. FreActivityAshRemovalBindingImpl builds the instance from the mapped view tree and
 * passes each view to the constructor. The fields are final, so each handle refers to the same
 * view for the whole life of the binding.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;

public abstract class FreActivityAshRemovalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLoudspeaker;

  @NonNull
  public final FrameLayout flPaishui;

  @NonNull
  public final LottieAnimationView ivShowPs;

  @NonNull
  public final LottieAnimationView ivShowTt;

  @NonNull
  public final LottieAnimationView ivShowYsq;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCleaning;

  @NonNull
  public final TextView tvClick1;

  @NonNull
  public final TextView tvClick2;

  @NonNull
  public final TextView tvLoudspeaker;

  @NonNull
  public final TextView tvTelephoneReceiver;

  @NonNull
  public final View viewLoudspeaker;

  @NonNull
  public final View viewTelephoneReceiver;

  public FreActivityAshRemovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLoudspeaker, FrameLayout flPaishui, LottieAnimationView ivShowPs,
      LottieAnimationView ivShowTt, LottieAnimationView ivShowYsq, ProgressBar progressBar,
      TextView tvCleaning, TextView tvClick1, TextView tvClick2, TextView tvLoudspeaker,
      TextView tvTelephoneReceiver, View viewLoudspeaker, View viewTelephoneReceiver) {
    // The views arrive already looked up, so this constructor only stores them; the local field
    // count goes to the superclass, and the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoudspeaker = flLoudspeaker;
    this.flPaishui = flPaishui;
    this.ivShowPs = ivShowPs;
    this.ivShowTt = ivShowTt;
    this.ivShowYsq = ivShowYsq;
    this.progressBar = progressBar;
    this.tvCleaning = tvCleaning;
    this.tvClick1 = tvClick1;
    this.tvClick2 = tvClick2;
    this.tvLoudspeaker = tvLoudspeaker;
    this.tvTelephoneReceiver = tvTelephoneReceiver;
    this.viewLoudspeaker = viewLoudspeaker;
    this.viewTelephoneReceiver = viewTelephoneReceiver;
  }

  @NonNull
  public static FreActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component to the two-argument overload, which inflates with no
    // parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in; when attachToRoot is
    // true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, while the layout id decides what is inflated and
    // which binding class is built for it.
    return ViewDataBinding.<FreActivityAshRemovalBinding>inflateInternal(inflater,
        R.layout.fre_activity_ash_removal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<FreActivityAshRemovalBinding>inflateInternal(inflater,
        R.layout.fre_activity_ash_removal, null, false, component);
  }

  public static FreActivityAshRemovalBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityAshRemovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, which is why the general binding it returns can be
    // cast to this type.
    return (FreActivityAshRemovalBinding)bind(component, view, R.layout.fre_activity_ash_removal);
  }
}
