/*
 * RecyclerView adapter for the expanded floating-news list. Articles with styleType 3 use the
 * multi-picture layout, and all others use the normal one. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder dispatches on the holder
 * class. Both holders remember their bound article and, on a throttled click, pass it to the
 * listener from setItemListener. releaseData clears that listener so later clicks do nothing.
 * Publish times are shown as relative elapsed text built by getTimeDisplayStr.
 */
package com.ralrarel.server.ctshost.function.outside;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreItemFloatingNewsExpansionMultiPicLayoutBinding;
import com.ralrarel.server.ctshost.databinding.FreItemFloatingNewsExpansionNormalLayoutBinding;
import com.ralrarel.server.ctshost.function.weather.RImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.util.ClickThrottle;
import app.news.NewsCallback;
import app.signal2.ViewUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nano.News;

/**
 * 文件功能: 根据文章数据类型按照不同样式展示，数据类型3展示为多图样式，其余展示为小图样式
 */
@Metadata
public final class FloatingNewsExpansionAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static final Companion Companion = new Companion(null);

  /**
   * These ids are only compared with each other, so they must stay distinct from each other and
   * from the default type 0.
   */
  private static final int TYPE_MULTI_PIC = 6;

  private static final int TYPE_NORMAL = 4;

  private NewsCallback mItemListener;

  private final LayoutInflater mLayoutInflater;

  /**
   * The adapter owns this list. setDataList copies the caller's items into it rather than keeping
   * the caller's list.
   */
  private final List<News.newsObj> mDataList = new ArrayList<>();

  public FloatingNewsExpansionAdapter(Context cxt) {
    Intrinsics.checkNotNullParameter(cxt, "cxt");
    mLayoutInflater = LayoutInflater.from(cxt);
  }

  @MainThread
  public final void setDataList(List<News.newsObj> data) {
    // Clearing and then adding replaces the whole list, and notifyDataSetChanged redraws every
    // row, so a partial update is not possible here.
    Intrinsics.checkNotNullParameter(data, "data");
    mDataList.clear();
    mDataList.addAll(data);
    notifyDataSetChanged();
  }

  public final boolean isDataEmpty() {
    return mDataList.isEmpty();
  }

  @Override
  public int getItemViewType(int position) {
    // An out-of-range position falls back to the default type 0, which onCreateViewHolder treats
    // as normal.
    if (position >= getItemCount()) {
      return super.getItemViewType(position);
    }
    return mDataList.get(position).styleType == 3? TYPE_MULTI_PIC: TYPE_NORMAL;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Any viewType other than TYPE_MULTI_PIC, including 0, gets the normal layout.
    if (viewType == TYPE_MULTI_PIC) {
      FreItemFloatingNewsExpansionMultiPicLayoutBinding binding = DataBindingUtil
          .inflate(mLayoutInflater, R.layout.fre_item_floating_news_expansion_multi_pic_layout,
              parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "binding");
      return new MultiPicViewHolder(binding);
    }

    FreItemFloatingNewsExpansionNormalLayoutBinding binding = DataBindingUtil
        .inflate(mLayoutInflater, R.layout.fre_item_floating_news_expansion_normal_layout,
            parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "binding");
    return new NormalViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // An out-of-range position binds nothing, so the holder keeps its previous content.
    if (position >= getItemCount()) {
      return;
    }
    if (holder instanceof NormalViewHolder) {
      ((NormalViewHolder) holder).onBindDataToView(mDataList.get(position));
    } else if (holder instanceof MultiPicViewHolder) {
      ((MultiPicViewHolder) holder).onBindDataToView(mDataList.get(position));
    }
  }

  @Override
  public int getItemCount() {
    return mDataList.size();
  }


  public final void setItemListener(NewsCallback listener) {
    Intrinsics.checkNotNullParameter(listener, "itemListener");
    mItemListener = listener;
  }

  /**
   * After this, clicks still pass the throttle and null checks but reach no listener.
   */
  public final void releaseData() {
    // 处理成员变量可能的引用。
    mItemListener = null;
  }

  @Metadata
  public final class MultiPicViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stays null until the first bind, so clicks before that are ignored.
     */
    private News.newsObj mItemData;

    private final FreItemFloatingNewsExpansionMultiPicLayoutBinding binding;

    public MultiPicViewHolder(FreItemFloatingNewsExpansionMultiPicLayoutBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(FloatingNewsExpansionAdapter.this, "this$0");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
      // ClickThrottle gates rapid taps first. The outer mItemListener is read at click time, so
      // setting or clearing the listener after the holder exists still takes effect.
      binding.getRoot().setOnClickListener((view) -> {
        if (!ClickThrottle.allowClick()) {
          return;
        }
        if (mItemData != null) {
          NewsCallback mItemListener;
          if ((mItemListener = FloatingNewsExpansionAdapter.this.mItemListener) != null) {
            mItemListener.onNewsReceived(mItemData);
          }
        }
      });
    }

    public void onBindDataToView(News.newsObj item) {
      Intrinsics.checkNotNullParameter(item, "item");
      mItemData = item;
      Resources resources = binding.getRoot().getResources();
      binding.tvTitle.setText(item.artTitle);
      binding.tvReadCount.setText(resources.getString(R.string.video_news_info_read_count_txt,
          item.readCount));
      binding.tvNewsDate.setText(getTimeDisplayStr(item.publishTime));
      // A null or empty imageUrl array hides the whole picture group.
      if (item.imageUrl != null && !(item.imageUrl.length == 0)) {
        Group group = binding.groupPic;
        Intrinsics.checkNotNullExpressionValue(group, "binding.groupPic");
        ViewUtils.show(group);
        int i = 0;
        // Index 0 loads into ivPicOne, index 1 into ivPicTwo, and every index of 2 or more into
        // ivPicThree. With four URLs, the fourth load targets ivPicThree after the third.
        for (String imageUrl : item.imageUrl) {
          if (i == 0) {
            Glide.with(binding.ivPicOne).load(imageUrl).placeholder(R.drawable.news_image_bg)
                .into(binding.ivPicOne);
          } else if (i != 1) {
            Glide.with(binding.ivPicThree).load(imageUrl).placeholder(R.drawable.news_image_bg)
                .into(binding.ivPicThree);
          } else {
            Glide.with(binding.ivPicTwo).load(imageUrl).placeholder(R.drawable.news_image_bg)
                .into(binding.ivPicTwo);
          }
          i++;
        }
        return;
      }
      Group group = binding.groupPic;
      Intrinsics.checkNotNullExpressionValue(group, "binding.groupPic");
      ViewUtils.hide(group);
    }
  }

  @Metadata
  public final class NormalViewHolder extends RecyclerView.ViewHolder {

    private News.newsObj mItemData;

    private final FreItemFloatingNewsExpansionNormalLayoutBinding binding;

    public NormalViewHolder(FreItemFloatingNewsExpansionNormalLayoutBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(FloatingNewsExpansionAdapter.this, "this$0");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
      binding.getRoot().setOnClickListener((view) -> {
        if (!ClickThrottle.allowClick()) {
          return;
        }
        if (mItemData != null) {
          NewsCallback mItemListener;
          if ((mItemListener = FloatingNewsExpansionAdapter.this.mItemListener) != null) {
            mItemListener.onNewsReceived(mItemData);
          }
        }
      });
    }

    /**
     * Same steps as the multi-picture holder, except that only one image view is used.
     */
    public void onBindDataToView(News.newsObj item) {
      Intrinsics.checkNotNullParameter(item, "item");
      mItemData = item;
      Resources resources = binding.getRoot().getResources();
      binding.tvTitle.setText(item.artTitle);
      binding.tvReadCount.setText(resources.getString(R.string.video_news_info_read_count_txt,
          item.readCount));
      binding.tvNewsDate.setText(getTimeDisplayStr(item.publishTime));
      if (item.imageUrl != null && !(item.imageUrl.length == 0)) {
        RImageView imageView = binding.ivNewsPic;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivNewsPic");
        ViewUtils.show(imageView);
        // Only the first URL is shown, however many the article carries.
        Glide.with(binding.ivNewsPic).load(item.imageUrl[0]).placeholder(R.drawable.news_image_bg)
            .into(binding.ivNewsPic);
        return;
      }
      RImageView imageView = binding.ivNewsPic;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivNewsPic");
      ViewUtils.hide(imageView);
    }
  }

  @Metadata
  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * Converts elapsed milliseconds to seconds, then picks the largest unit whose threshold is
   * strictly exceeded, truncating by integer division. For example, 90000 s gives 1天前, while
   * exactly 3600 s is not above 3600 and so gives 60分前. Elapsed times of 1 s or less, including
   * future publish times, give 刚刚. A year is taken as 365 days.
   */
  private final String getTimeDisplayStr(long articleTime) {
    String text;

    long time = (Calendar.getInstance().getTimeInMillis() - new Date(articleTime).getTime()) / 1000;
    if (time > 31536000L) {
      text = time / 31536000L + "年前";
    } else if (time > 86400) {
      text = time / 86400 + "天前";
    } else if (time > 3600) {
      text = (time / 3600) + "小时前";
    } else if (time > 60) {
      text = (time / 60) + "分前";
    } else if (time > 1) {
      text = time + "秒前";
    } else {
      text = "刚刚";
    }
    return text;
  }

}
