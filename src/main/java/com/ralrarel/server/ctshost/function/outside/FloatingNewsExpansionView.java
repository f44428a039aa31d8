/*
 * A floating news panel that inflates a data-bound layout holding a list, a loading view, an empty
 * page and a load-more wrapper, then fills the list from the shared NewsRepository. The
 * constructor's order matters: the adapter is created first, then news is loaded from the cache or
 * fetched as the first page, and only then are the listeners wired. Every path that delivers a
 * list, whether the initial load, the empty-page retry or load-more, funnels into
 * fillRecyclerView. That method decides between the empty page and the list.
 */
package com.ralrarel.server.ctshost.function.outside;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenralix.policy.PolicyManager;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewFloatingNewsExpansionLayoutBinding;

import java.util.List;

import kotlin.Unit;
import app.news.NewsCallback;
import app.news.NewsRepository;
import app.signal2.ViewUtils;
import shared.sdk.stats.AnalyticsTracker;

import nano.News;

/**
 * 悬浮窗播报-插屏-新闻对应的界面
 */
public final class FloatingNewsExpansionView extends FrameLayout {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child and every bound
     * view exists as soon as the constructor's inflate returns.
     */
    public FreViewFloatingNewsExpansionLayoutBinding binding;

    public FloatingNewsExpansionAdapter adapter;

    public FloatingNewsExpansionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //noinspection ConstantConditions
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fre_view_floating_news_expansion_layout,
                this,
                true);

        // Must run before loadNews, because cached news goes straight to fillRecyclerView, which
        // silently skips setDataList while the adapter is null.
        initRecyclerView();

        loadNews();

        initListeners();
    }

    /**
     * 填充列表，显示内容
     *
     * @param list 要显示的新闻
     */
    @SuppressLint("LogNotTimber")
    public final void fillRecyclerView(List<News.newsObj> list) {
        Log.d("NewsExpansionView", "fillRecyclerViewData() called with: list = " + list);
        // A null or empty result shows the empty page only if the adapter holds nothing yet. For
        // example, if load-more returns an empty list after one page is already shown, the old
        // items stay visible.
        if (list == null || list.isEmpty()) {
            if (adapter != null && adapter.isDataEmpty()) {
                //展示空页面
                ViewUtils.show(binding.emptyLayout);
                ViewUtils.hide(binding.smartRefresh);
            } else {
                ViewUtils.hide(binding.emptyLayout);
                ViewUtils.show(binding.smartRefresh);
            }
        } else {
            ViewUtils.show(binding.smartRefresh);
            if (adapter != null) {
                adapter.setDataList(list);
            }
        }
    }

    /**
     * 初始化列表Adapter
     */
    public final void initRecyclerView() {
        Context context = getContext();

        adapter = new FloatingNewsExpansionAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // Pull-to-refresh is turned off, so the load-more gesture registered in initListeners is
        // the only way to refetch.
        binding.smartRefresh.setEnableRefresh(false);

        // Posting waits until the layout pass has given the root a width. If the width is still 0
        // the step is skipped; otherwise the list is pinned to the root's pixel width.
        binding.getRoot().post(() -> {
            if (binding.getRoot().getWidth() <= 0) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
            layoutParams.width = binding.getRoot().getWidth();
            binding.recyclerView.setLayoutParams(layoutParams);
        });
    }

    public final void loadNews() {
        List<News.newsObj> list = NewsRepository.INSTANCE.getNewsList();
        // A non-empty cache is rendered at once with no network call.
        if (!list.isEmpty()) {
            //使用缓存
            ViewUtils.hide(binding.loadingLayout);
            fillRecyclerView(list);
            return;
        }
        // The empty page is hidden while loading. The callback hides the spinner again, and an
        // empty fetch ends up in fillRecyclerView's empty branch.
        ViewUtils.hide(binding.emptyLayout);
        ViewUtils.show(binding.loadingLayout);
        //缓存为空，拉取更新
        NewsRepository.INSTANCE.loadFirstPage(l -> {
            ViewUtils.hide(binding.loadingLayout);
            fillRecyclerView(l);
            return Unit.INSTANCE;
        });
    }

    /**
     * 初始化内容布局的点击事件
     */
    public final void initListeners() {
        // Load-more fetches the first page again rather than a next page. finishLoadMore is called
        // in the callback whatever the result, so the footer never keeps spinning.
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            NewsRepository.INSTANCE.loadFirstPage(l -> {
                fillRecyclerView(l);
                binding.smartRefresh.finishLoadMore();
                return Unit.INSTANCE;
            });
        });
        if (adapter != null) {
            adapter.setItemListener(new NewsCallback() {
                @Override
                public void onNewsReceived(News.newsObj item) {
                    launchNewsWeb(item);
                }
            });
        }
        // Tapping the empty page retries the whole load, using the cache first if it has filled
        // meanwhile.
        binding.emptyLayout.setOnClickListener(v -> loadNews());
    }

    /**
     * 启动WebActivity显示新闻详情
     *
     * @param newsObj 被点击的新闻
     */
    public final void launchNewsWeb(News.newsObj newsObj) {
        NewsWebActivity.launchAct(getContext(), newsObj.title, newsObj.url);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Logged on each attach to a window, so re-adding the view counts as another show.
        AnalyticsTracker.trackEvent(
                "event_function_popup_show",
                "type",
                "news"
        );
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The mark stays hidden when the policy key is absent, because the default is false.
        boolean isLogoShow = PolicyManager.get().getPreference("page_default")
                .getBoolean("non_lockscreen_logo_show", false);
        if (isLogoShow) {
            ViewUtils.show(binding.tvAppMark);
        } else {
            ViewUtils.hide(binding.tvAppMark);
        }
    }
}
