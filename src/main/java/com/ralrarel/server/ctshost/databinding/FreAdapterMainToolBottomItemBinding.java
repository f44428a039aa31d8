/*
 * Binding type for one item in the main tool bottom list, exposing the item's icon ImageView and
 * name TextView as final fields. Static factories inflate fre_adapter_main_tool_bottom_item or
 * bind to a view already inflated from it. Overloads without a component take DataBindingUtil's
 * default and forward to the deprecated component overloads, which do the work through
 * ViewDataBinding. The fields are set once, in the constructor, by a subclass.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreAdapterMainToolBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFunIcon;

  @NonNull
  public final TextView tvFunName;

  /**
   * A subclass must pass the icon before the name; _localFieldCount tells the superclass how many
   * observed fields to track.
   */
  public FreAdapterMainToolBottomItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFunIcon, TextView tvFunName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFunIcon = ivFunIcon;
    this.tvFunName = tvFunName;
  }

  @NonNull
  public static FreAdapterMainToolBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreAdapterMainToolBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; passing false with a parent suits list items,
    // which should not be added right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreAdapterMainToolBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreAdapterMainToolBottomItemBinding>inflateInternal(inflater,
        R.layout.fre_adapter_main_tool_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreAdapterMainToolBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag match the path taken by the single-argument inflate.
    return ViewDataBinding.<FreAdapterMainToolBottomItemBinding>inflateInternal(inflater,
        R.layout.fre_adapter_main_tool_bottom_item, null, false, component);
  }

  public static FreAdapterMainToolBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreAdapterMainToolBottomItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fre_adapter_main_tool_bottom_item.
    return (FreAdapterMainToolBottomItemBinding)bind(component, view,
        R.layout.fre_adapter_main_tool_bottom_item);
  }
}
