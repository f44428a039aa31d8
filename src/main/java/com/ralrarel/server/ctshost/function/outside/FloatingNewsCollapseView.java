/*
 * Collapsed floating-news view that passes article titles to its tvContent text list. The
 * constructor inflates the layout into the view itself and immediately calls loadNews. loadNews
 * uses the list NewsRepository already holds when it is non-empty, and otherwise asks for the
 * first page and fills the view from the callback. fillDataList takes the artTitle of each
 * article, in list order, and hands the titles to the text view.
 */
package com.ralrarel.server.ctshost.function.outside;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewFloatingNewsCollapseLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import app.news.NewsRepository;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nano.News;

/**
 * View：悬浮新闻收起状态，展示新闻标题
 */
@Metadata
public final class FloatingNewsCollapseView extends FrameLayout {

  public FreViewFloatingNewsCollapseLayoutBinding binding;

  public FloatingNewsCollapseView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    ViewDataBinding inflate = DataBindingUtil
        .inflate(LayoutInflater.from(context),
            R.layout.fre_view_floating_news_collapse_layout,
            this, true);
    // Throws NullPointerException if inflation returned null, before binding is assigned.
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, \u2026lapse_layout, this, true)");
    binding = (FreViewFloatingNewsCollapseLayoutBinding) inflate;
    loadNews();
  }

  public final void loadNews() {
    NewsRepository instance = NewsRepository.INSTANCE;
    List<News.newsObj> newsList = instance
        .getNewsList();
    // A non-empty cached list is shown at once. An empty one triggers loadFirstPage, so the titles
    // appear only when its callback runs.
    if (!newsList.isEmpty()) {
      fillDataList(newsList);
    } else {
      instance.loadFirstPage(new Function1<List<News.newsObj>, Unit>() {
        @Override
        public Unit invoke(List<News.newsObj> newsObjs) {
          // The callback's list goes through the same null check as the cached path.
          fillDataList(newsObjs);
          return Unit.INSTANCE;
        }
      });
    }
  }

  @SuppressLint("LogNotTimber")
  public final void fillDataList(List<News.newsObj> list) {
    Log.d("NewsCollapseView", Intrinsics.stringPlus("fillDataList() called with: list = ", list));
    // A null list leaves the current text unchanged. An empty list still reaches setTextList with
    // no titles.
    if (list == null) {
      return;
    }
    List<String> titles = new ArrayList<>();
    for (News.newsObj newsObj : list) {
      String title = newsObj.artTitle;
      // A null artTitle throws NullPointerException here, so one bad article stops the whole fill
      // and no titles are set.
      Intrinsics.checkNotNullExpressionValue(title, "it.artTitle");
      titles.add(title);
    }
    binding.tvContent.setTextList(titles);
  }
}
