/* Stand-in for the Kuaishou (KS) ad SDK, which no registry serves: the members the app calls; a load answers "no ad". */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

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
}
