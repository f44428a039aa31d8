/*
 * Typed binding for a screen with a select-all row, a file list, a delete action and a title bar.
 * Each view is exposed as a final field, alongside a bindable boolean selectAll. Static inflate
 * and bind methods hand one layout resource id to the library, using DataBindingUtil's default
 * component unless a component is passed. The concrete subclass locates the views, passes them to
 * the constructor in its parameter order and implements setSelectAll.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreActivityDuplicateFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FreCommonTitleBar title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFileVideoCount;

  @NonNull
  public final View vBottomBg;

  @NonNull
  public final ConstraintLayout videoTitle;

  @NonNull
  public final View viewLine;

  /**
   * Defaults to false until a value is stored; getSelectAll reads the field directly.
   */
  @Bindable
  public boolean mSelectAll;

  /**
   * The subclass must pass views in exactly this parameter order. Several share a type, such as
   * btnAllow, tvDelete and tvFileVideoCount (all TextView) or vBottomBg and viewLine (both View),
   * so a swap would not fail a cast.
   */
  public FreActivityDuplicateFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAllow, ImageView ivSelect, LinearLayout llSelectAll,
      LinearLayout llTop, RecyclerView recyclerView, FreCommonTitleBar title, TextView tvDelete,
      TextView tvFileVideoCount, View vBottomBg, ConstraintLayout videoTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.ivSelect = ivSelect;
    this.llSelectAll = llSelectAll;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvDelete = tvDelete;
    this.tvFileVideoCount = tvFileVideoCount;
    this.vBottomBg = vBottomBg;
    this.videoTitle = videoTitle;
    this.viewLine = viewLine;
  }

  /**
   * Only declared here and implemented by the subclass; getSelectAll returns whatever value it has
   * stored.
   */
  public abstract void setSelectAll(boolean selectAll);

  public boolean getSelectAll() {
    return mSelectAll;
  }

  @NonNull
  public static FreActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated layout is also added to root.
    return ViewDataBinding.<FreActivityDuplicateFileBinding>inflateInternal(inflater, 2131492928, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreActivityDuplicateFileBinding>inflateInternal(inflater, 2131492928, null, false, component);
  }

  public static FreActivityDuplicateFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityDuplicateFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FreActivityDuplicateFileBinding)bind(component, view, 2131492928);
  }
}
