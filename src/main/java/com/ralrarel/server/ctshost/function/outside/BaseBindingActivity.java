/*
 * Base activity that inflates a data-binding layout chosen by the subclass, then sets window and
 * status-bar styling. After that it installs the binding root as the content view and calls
 * initView. Because initView runs only after mBinding is set and attached, subclasses can use
 * mBinding there. Showing over the lock screen is separate and happens only if a subclass calls
 * tryShowWhenLocked.
 */
package com.ralrarel.server.ctshost.function.outside;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.sdk.util.DisplayUtils;

/**
 * Activity基类
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends
    AppCompatActivity {

  public T mBinding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent and no attach, because the root is handed to setContentView a few
    // steps later.
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
        getBindingLayout(), null, false);
    setupWindow(this);
    DisplayUtils.setStatusBarMode(this, true);
    DisplayUtils.adaptStatusBar(mBinding.getRoot());
    setContentView(mBinding.getRoot());
    initView();
  }

  public static void setupWindow(Activity activity) {
    if (activity != null && activity.getWindow() != null) {
      // The system UI visibility flag is set on the decor view first. The transparent colour is
      // applied only on API 21 and above, where setStatusBarColor exists.
      activity.getWindow().getDecorView().setSystemUiVisibility(1024);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
    }
  }

  public abstract int getBindingLayout();

  public abstract void initView();

  /**
   * API 27 and above uses setShowWhenLocked, and older versions fall back to the window flag.
   * onCreate does not call this.
   */
  public void tryShowWhenLocked() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }
  }
}
