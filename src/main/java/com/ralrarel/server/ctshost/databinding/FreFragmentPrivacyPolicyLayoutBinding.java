/*
 * Declares the binding type for the fre_fragment_privacy_policy_layout layout, whose one named
 * view is a WebView kept in a final field. The static inflate and bind methods are the ways to
 * obtain an instance: the short forms add DataBindingUtil's default component and delegate to
 * deprecated forms that pass this layout's resource id on to ViewDataBinding, which builds the
 * concrete binding.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public abstract class FreFragmentPrivacyPolicyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    /**
     * Subclasses pass the WebView they mapped from the layout; the field cannot be reassigned
     * afterwards.
     */
    public FreFragmentPrivacyPolicyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static FreFragmentPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends up inflating with a null parent and attachToRoot false, so the caller must add the
        // root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreFragmentPrivacyPolicyLayoutBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout, rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentPrivacyPolicyLayoutBinding>inflateInternal(inflater, R.layout.fre_fragment_privacy_policy_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FreFragmentPrivacyPolicyLayoutBinding>inflateInternal(inflater, R.layout.fre_fragment_privacy_policy_layout, null, false, component);
    }

    @Deprecated
    public static FreFragmentPrivacyPolicyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreFragmentPrivacyPolicyLayoutBinding)bind(component, view, R.layout.fre_fragment_privacy_policy_layout);
    }
}
