/*
 * An activity that shows a news page in a WebView with its title in a header bar. launchAct packs
 * the url and title into the intent, and initView reads both back.
 */
package com.ralrarel.server.ctshost.function.outside;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreActivityNewsLayoutBinding;
import com.ralrarel.server.ctshost.utils.ServerAddress;

/**
 * 悬浮窗播报-html的详情页
 *
 */
public class NewsWebActivity extends BaseBindingActivity<FreActivityNewsLayoutBinding> implements
        View.OnClickListener {
    /**
     * Opens the news detail page.
     *
     * @param context context used to start the activity
     * @param title   news title
     * @param url     news page address
     */
    public static void launchAct(final Context context,
            final String title, final String url) {
        Intent intent = new Intent(context, NewsWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // NEW_TASK is required when the caller's context is not an Activity, such as a floating
        // view's context. CLEAR_TOP drops any activities stacked above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void close() {
        finish();
    }

    @Override
    public int getBindingLayout() {
        return R.layout.fre_activity_news_layout;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        // Returning true after loadUrl keeps followed links inside this WebView instead of handing
        // them to another app.
        mBinding.wvNews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.wvNews.getSettings().setGeolocationEnabled(false);
        mBinding.wvNews.getSettings().setJavaScriptEnabled(true);
        // The extra is routed through ServerAddress.of before loading, so the raw intent value is
        // never loaded directly.
        mBinding.wvNews.loadUrl(ServerAddress.of(url));
        mBinding.imgBack.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the default string resource.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvNewsTitle.setText(title);
        } else {
            mBinding.tvNewsTitle.setText(R.string.fre_news_default_title);
        }

    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly, so pages reached through in-page links are not
        // stepped back through one by one.
        close();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Only the back image registers this listener, so any other id is ignored.
        if (id == R.id.img_back) {
            close();
        }
    }
}
