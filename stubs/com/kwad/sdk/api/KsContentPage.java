/* Stand-in for the Kuaishou (KS) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder content page (standin.PlaceholderAd), "no ad" without a network. */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import standin.PlaceholderAd;

/** A page of short videos, shown as a fragment. */
public interface KsContentPage {
    void addPageLoadListener(OnPageLoadListener listener);

    void setPageListener(PageListener listener);

    void setVideoListener(VideoListener listener);

    Fragment getFragment();

    interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int position);

        void onLoadFinish(KsContentPage page, int position);

        void onLoadError(KsContentPage page, String message);
    }

    interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageLeave(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int code, int extra);
    }

    class ContentItem {
        public int position;
    }

    /** The placeholder page: one item, loaded when its fragment makes its view, entered when it resumes. */
    class Page extends Fragment implements KsContentPage, PlaceholderAd.Events {
        private final List<OnPageLoadListener> loadListeners = new ArrayList<>();
        private PageListener pageListener;
        private final ContentItem item = new ContentItem();

        @Override
        public void addPageLoadListener(OnPageLoadListener listener) {
            loadListeners.add(listener);
        }

        @Override
        public void setPageListener(PageListener listener) {
            pageListener = listener;
        }

        @Override
        public void setVideoListener(VideoListener listener) {
        }

        @Override
        public Fragment getFragment() {
            return this;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            for (OnPageLoadListener listener : loadListeners) {
                listener.onLoadStart(this, item.position);
                listener.onLoadFinish(this, item.position);
            }
            return PlaceholderAd.view(inflater.getContext(), this);
        }

        @Override
        public void onShown() {
            if (pageListener != null) {
                pageListener.onPageEnter(item);
            }
        }
    }
}
