/*
 * Binding type for the suggestion-submit layout. It exposes the layout's commit Button and content
 * EditText as final fields. Static factories inflate that layout or bind to a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default and pass it on,
 * and the deprecated component overloads call ViewDataBinding directly. A subclass fills the two
 * fields once, in the constructor.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreActivitySuggestCommitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etContent;

  /**
   * btnCommit comes before etContent by field name, although the EditText has the earlier slot in
   * the layout map; callers must keep this parameter order.
   */
  public FreActivitySuggestCommitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etContent = etContent;
  }

  @NonNull
  public static FreActivitySuggestCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreActivitySuggestCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreActivitySuggestCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreActivitySuggestCommitBinding>inflateInternal(inflater,
        R.layout.fre_activity_suggest_commit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreActivitySuggestCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreActivitySuggestCommitBinding>inflateInternal(inflater,
        R.layout.fre_activity_suggest_commit, null, false, component);
  }

  public static FreActivitySuggestCommitBinding bind(@NonNull View view) {
    // Uses the default component and relies on the cast in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreActivitySuggestCommitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fre_activity_suggest_commit.
    return (FreActivitySuggestCommitBinding)bind(component, view,
        R.layout.fre_activity_suggest_commit);
  }
}
