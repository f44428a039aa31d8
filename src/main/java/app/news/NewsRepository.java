package app.news;

import android.os.Handler;
import android.os.Looper;

import com.ralrarel.server.ctshost.App;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.net.NetworkClient;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nano.News;

/**
 * Process-wide cache of the news list of the floating news views: the first page of the news
 * server, fetched on a worker thread.
 */
@Metadata
public final class NewsRepository {
    public static final NewsRepository INSTANCE = new NewsRepository();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile List<News.newsObj> newsList = Collections.emptyList();

    public final List<News.newsObj> getNewsList() {
        return newsList;
    }

    /**
     * Fetches the first page into the cache, then hands it to the callback on the main thread. A
     * failed fetch keeps the cache and hands over an empty list.
     */
    public final void loadFirstPage(Function1<? super List<News.newsObj>, Unit> callback) {
        EXECUTOR.execute(() -> {
            List<News.newsObj> page = Collections.emptyList();
            NetworkClient.NetworkResult result = NetworkClient.post(App.Companion.getInstance(),
                    "https://api.host.example/news/get_news", new News.GetNewsRequest(), News.GetNewsResponse.class);
            if (result.isSuccess()) {
                page = Arrays.asList(((News.GetNewsResponse) result.getResponse()).news);
                newsList = page;
            }
            List<News.newsObj> list = page;
            MAIN.post(() -> callback.invoke(list));
        });
    }

    /** Refreshes the cache in the background (the popup's preload). */
    public static final void onRefresh() {
        INSTANCE.loadFirstPage(list -> Unit.INSTANCE);
    }
}
