/*
 * Holds the one TextView handle of the fre_activity_logout layout and supplies the inflate and
 * bind entry points for it. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * this layout id, and the overloads without a component parameter take DataBindingUtil's default.
 * bind wraps a view that is already inflated and casts the result to this type.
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

import com.ralrarel.server.ctshost.R;

public abstract class FreActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogout;

  public FreActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so it keeps pointing at the same view for the life of the binding.
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static FreActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With the default component this inflates without a parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects what is inflated; the type argument only fixes the return type.
    return ViewDataBinding.<FreActivityLogoutBinding>inflateInternal(inflater,
        R.layout.fre_activity_logout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<FreActivityLogoutBinding>inflateInternal(inflater,
        R.layout.fre_activity_logout, null, false, component);
  }

  public static FreActivityLogoutBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityLogoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FreActivityLogoutBinding)bind(component, view, R.layout.fre_activity_logout);
  }
}
