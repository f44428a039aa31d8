/*
 * Displays the agreement page in a transparent WebView. It loads the online copy when a network
 * connection is reported and the copy packaged in the app assets otherwise. Navigation from inside
 * the page is intercepted and opened in NewsWebActivity under a fixed title, so the embedded view
 * keeps showing the agreement.
 */
package com.ralrarel.server.ctshost.function.splash;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseFragment;
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreFragmentPrivacyPolicyLayoutBinding;
import com.ralrarel.server.ctshost.function.outside.NewsWebActivity;

import app.util.network.NetworkStatus;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FrePrivacyPolicyFragment extends BaseFragment<BaseViewModel, FreFragmentPrivacyPolicyLayoutBinding> {
    @Override
    public int getBindLayout() {
        return R.layout.fre_fragment_privacy_policy_layout;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        getBinding().webView.getSettings().setGeolocationEnabled(false);
        // The network check runs once, in initView; a later change in connection does not reload
        // from the other source.
        if (NetworkStatus.instance.isNetworkConnected(requireContext())) {
            getBinding().webView.loadUrl("http://docs.example/static_html/app/agreement.html");
        } else {
            getBinding().webView.loadUrl(" file:///android_asset/file/agreement.html");
        }
        // Clearing the color and the background alpha together keeps the WebView from painting
        // over the fragment background.
        getBinding().webView.setBackgroundColor(0);
        getBinding().webView.getBackground().setAlpha(0);
        getBinding().webView.setWebViewClient(new WebViewClient() {
            // Links inside the agreement page open in a separate web activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // The URL is passed on unchanged; requireActivity throws if the fragment is
                // detached when a link is tapped.
                NewsWebActivity.launchAct(FrePrivacyPolicyFragment.this.requireActivity(), "服务协议", url);
                return true;
            }
        });
    }
}
