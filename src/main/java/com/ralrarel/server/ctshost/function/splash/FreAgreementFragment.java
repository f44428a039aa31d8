/*
 * Shows a policy page in a WebView. The remote page loads when the network is connected, and a
 * page bundled in the app assets loads otherwise. The view is made transparent so the fragment
 * background shows through. Any link the page tries to open goes to NewsWebActivity with a fixed
 * title instead of loading in place.
 */
package com.ralrarel.server.ctshost.function.splash;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseFragment;
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreFragmentAgreementLayoutBinding;
import com.ralrarel.server.ctshost.function.outside.NewsWebActivity;

import app.util.network.NetworkStatus;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreAgreementFragment extends BaseFragment<BaseViewModel, FreFragmentAgreementLayoutBinding> {
    @Override
    public int getBindLayout() {
        return R.layout.fre_fragment_agreement_layout;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        // Geolocation is turned off before any page is loaded.
        getBinding().webView.getSettings().setGeolocationEnabled(false);
        if (NetworkStatus.instance.isNetworkConnected(requireContext())) {
            getBinding().webView.loadUrl("http://docs.example/static_html/app/privacy_policy.html");
        } else {
            getBinding().webView.loadUrl(" file:///android_asset/file/privacy_policy.html");
        }
        // Both the WebView color and its background drawable's alpha are cleared, so no opaque
        // fill covers the layout behind it.
        getBinding().webView.setBackgroundColor(0);
        getBinding().webView.getBackground().setAlpha(0);
        getBinding().webView.setWebViewClient(new WebViewClient() {
            // Links inside the policy page open in a separate web activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                NewsWebActivity.launchAct(FreAgreementFragment.this.requireActivity(), "隐私政策", url);
                // Returning true tells the WebView the navigation was handled, so the current page
                // stays loaded.
                return true;
            }
        });
    }
}
