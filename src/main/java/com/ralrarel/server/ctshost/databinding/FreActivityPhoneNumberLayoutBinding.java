/*
 * Exposes the eight views of one layout as public final fields and supplies static inflate and
 * bind entry points. The views include an edit text, an image view, a title bar, a frame layout
 * and four text views. Overloads without a component use the default one and forward to the
 * deprecated overloads, which give the layout id to the base class and cast the returned binding
 * to this type.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.weiget.FreCommonTitleBar;

public abstract class FreActivityPhoneNumberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final EditText etPhoneText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FreCommonTitleBar toolbar;

  @NonNull
  public final TextView tvActionBut;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPhoneMess;

  @NonNull
  public final TextView tvProlongTime;

  /**
   * Callers such as the implementation class must pass views in this parameter order; each becomes
   * an unmodifiable field.
   */
  public FreActivityPhoneNumberLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adLayout, EditText etPhoneText, ImageView ivIcon,
      FreCommonTitleBar toolbar, TextView tvActionBut, TextView tvContent, TextView tvPhoneMess,
      TextView tvProlongTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.etPhoneText = etPhoneText;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvActionBut = tvActionBut;
    this.tvContent = tvContent;
    this.tvPhoneMess = tvPhoneMess;
    this.tvProlongTime = tvProlongTime;
  }

  public static FreActivityPhoneNumberLayoutBinding bind(@NonNull View view) {
    // The default component is read on each call, not cached here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivityPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivityPhoneNumberLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FreActivityPhoneNumberLayoutBinding)bind(component, view, 2131492938);
  }

  @Deprecated
  @NonNull
  public static FreActivityPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so attach behaviour follows LayoutInflater.
    return (FreActivityPhoneNumberLayoutBinding)inflateInternal(inflater, 2131492938, root, attachToRoot, component);
  }

  @NonNull
  public static FreActivityPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreActivityPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form, with parent null and attach false.
    return (FreActivityPhoneNumberLayoutBinding)inflateInternal(inflater, 2131492938, null, false, component);
  }
}
