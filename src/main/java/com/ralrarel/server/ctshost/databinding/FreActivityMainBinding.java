/*
 * Holds typed handles to the main screen's bottom navigation view, a plain divider view and a
 * ViewPager2, all found in the fre_activity_main layout. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the ones without a component parameter
 * use DataBindingUtil's default. bind wraps a view that is already inflated and casts the result.
 * FreActivityMainBindingImpl supplies the three views to the constructor from its mapped slots.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrarel.server.ctshost.R;

public abstract class FreActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final View vBottomSplit;

  @NonNull
  public final ViewPager2 viewPager;

  public FreActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navigation, View vBottomSplit, ViewPager2 viewPager) {
    // Stores the views exactly as the Impl passes them; the fields are final, so they cannot be
    // swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.vBottomSplit = vBottomSplit;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FreActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With the default component this inflates without a parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what is inflated; the type argument only fixes the return type.
    return ViewDataBinding.<FreActivityMainBinding>inflateInternal(inflater,
        R.layout.fre_activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FreActivityMainBinding>inflateInternal(inflater,
        R.layout.fre_activity_main, null, false, component);
  }

  public static FreActivityMainBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FreActivityMainBinding)bind(component, view, R.layout.fre_activity_main);
  }
}
