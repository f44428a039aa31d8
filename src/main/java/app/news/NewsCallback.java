/*
 * Listener interface that takes one News.newsObj for each delivered news item.
 */
package app.news;

import kotlin.Metadata;

import nano.News;

@Metadata
public interface NewsCallback {
    void onNewsReceived(News.newsObj news);
}
