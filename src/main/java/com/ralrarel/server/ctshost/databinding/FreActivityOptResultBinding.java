/*
 * Declares seven typed view fields for one layout, among them a title bar, a recycler list and two
 * frame containers, plus static factories that inflate or bind that layout. The short overloads
 * read the default component and delegate to the deprecated ones. Those pass the shared layout id,
 * with either a parent and attach flag or none, to the base class and then cast to this type.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreActivityOptResultBinding extends ViewDataBinding {
  @NonNull
  public final View bottomPaddingView;

  @NonNull
  public final FrameLayout flBottomContent;

  @NonNull
  public final FrameLayout flHeaderContent;

  @NonNull
  public final LinearLayout llRecyclerRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View stubView;

  @NonNull
  public final FreCommonTitleBar title;

  /**
   * Fields are final and set only here, in the order the subclass constructor supplies them, so
   * any change to the parameter order must be matched there.
   */
  public FreActivityOptResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomPaddingView, FrameLayout flBottomContent, FrameLayout flHeaderContent,
      LinearLayout llRecyclerRoot, RecyclerView recyclerView, View stubView,
      FreCommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPaddingView = bottomPaddingView;
    this.flBottomContent = flBottomContent;
    this.flHeaderContent = flHeaderContent;
    this.llRecyclerRoot = llRecyclerRoot;
    this.recyclerView = recyclerView;
    this.stubView = stubView;
    this.title = title;
  }

  public static FreActivityOptResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityOptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityOptResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id.
    return (FreActivityOptResultBinding)bind(component, view, 2131492937);
  }

  @Deprecated
  @NonNull
  public static FreActivityOptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FreActivityOptResultBinding)inflateInternal(inflater, 2131492937, root, attachToRoot, component);
  }

  @NonNull
  public static FreActivityOptResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreActivityOptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false here, so the caller must add the returned root to a view
    // hierarchy itself.
    return (FreActivityOptResultBinding)inflateInternal(inflater, 2131492937, null, false, component);
  }
}
