/*
 * Declares the typed binding for a screen with two titled RecyclerView sections, a title bar and a
 * banner container. Each view is exposed as a final field, and the view model is exposed as a
 * bindable property. Every static inflate and bind method reaches the library through
 * inflateInternal or bind with one layout resource id, filling in the default binding component
 * when none is given. The concrete subclass supplies setVm and the refresh logic.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.function.camera.FreCameraResultViewModel;
import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreActivityCameraResultListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerAdLayout;

  @NonNull
  public final ConstraintLayout clDevicesTitle;

  @NonNull
  public final ConstraintLayout clWaringTitle;

  @NonNull
  public final RecyclerView recyclerViewDevices;

  @NonNull
  public final RecyclerView recyclerViewWaring;

  @NonNull
  public final FreCommonTitleBar titleBar;

  @NonNull
  public final TextView tvDevicesTitle;

  @NonNull
  public final TextView tvWaringTitle;

  /**
   * Holds the view model last passed to setVm; it stays null until one is set, and getVm returns
   * it as it is.
   */
  @Bindable
  public FreCameraResultViewModel mVm;

  /**
   * Receives views already located and cast by the subclass, in parameter order; the local field
   * count tells the base class how many observable sources it may track.
   */
  public FreActivityCameraResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerAdLayout, ConstraintLayout clDevicesTitle, ConstraintLayout clWaringTitle,
      RecyclerView recyclerViewDevices, RecyclerView recyclerViewWaring, FreCommonTitleBar titleBar,
      TextView tvDevicesTitle, TextView tvWaringTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
    this.clDevicesTitle = clDevicesTitle;
    this.clWaringTitle = clWaringTitle;
    this.recyclerViewDevices = recyclerViewDevices;
    this.recyclerViewWaring = recyclerViewWaring;
    this.titleBar = titleBar;
    this.tvDevicesTitle = tvDevicesTitle;
    this.tvWaringTitle = tvWaringTitle;
  }

  /**
   * The subclass implements this to store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setVm(@Nullable FreCameraResultViewModel vm);

  @Nullable
  public FreCameraResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FreActivityCameraResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityCameraResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default component set on DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityCameraResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is also added to root.
    return ViewDataBinding.<FreActivityCameraResultListBinding>inflateInternal(inflater, 2131492925, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityCameraResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to anything.
    return ViewDataBinding.<FreActivityCameraResultListBinding>inflateInternal(inflater, 2131492925, null, false, component);
  }

  public static FreActivityCameraResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityCameraResultListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (FreActivityCameraResultListBinding)bind(component, view, 2131492925);
  }
}
