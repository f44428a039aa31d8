/*
 * Backs the content ad with a KsContentPage whose fragment is the raw fragment, so the base class
 * always takes its fragment path. The constructor registers three listeners: page load errors and
 * video errors are reported through rawEventLogger, and entering a page updates the DummyView's
 * scroll-up flag. When the attach params carry a scrollable-view listener, a DummyView is created
 * and passed to that listener on each fragment resume. The host can then call canScrollVertically
 * on it to learn whether the page can scroll up.
 */
package com.zenralix.midevex.ks;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core.holder.AdsParams;

public class KSContentPageAdsImpl extends KSContentAdsImpl {

    public final KsContentPage contentPage;
    public DummyView dummyView;
    public AdsExtensions.ViewClickListener exposureCallback;
    public final KsContentPage.OnPageLoadListener pageLoadListener = new KsContentPage.OnPageLoadListener() {
        @Override
        public void onLoadStart(KsContentPage ksContentPage, int position) {

        }

        @Override
        public void onLoadFinish(KsContentPage ksContentPage, int position) {

        }

        @Override
        public void onLoadError(KsContentPage ksContentPage, String s) {
            rawEventLogger("page_load_error").report();
        }
    };
    public final KsContentPage.PageListener pageListener = new KsContentPage.PageListener() {
        @Override
        public void onPageEnter(KsContentPage.ContentItem contentItem) {
            // The first item (position 0) cannot scroll up, and any later item can; for example,
            // entering item 3 enables upward scrolling.
            if (dummyView != null) dummyView.scrollUpEnabled = contentItem.position != 0;
        }

        @Override
        public void onPageLeave(KsContentPage.ContentItem contentItem) {

        }

        @Override
        public void onPageResume(KsContentPage.ContentItem contentItem) {

        }

        @Override
        public void onPagePause(KsContentPage.ContentItem contentItem) {

        }
    };
    public final KsContentPage.VideoListener videoListener = new KsContentPage.VideoListener() {
        @Override
        public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

        }

        @Override
        public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

        }

        @Override
        public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

        }

        @Override
        public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

        }

        @Override
        public void onVideoPlayError(KsContentPage.ContentItem contentItem, int code, int extra) {
            // Video errors are reported with the player's code and extra values as event fields.
            AdsUtils.AdsLogBuilder builder = rawEventLogger("video_error");
            builder.put("code", code);
            builder.put("extra", extra);
            builder.report();
        }
    };

    public KSContentPageAdsImpl(AdsManager manager, UUID adsId, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long expireAt, KsContentPage contentAd) {
        // Passing true selects the raw-fragment path in the base class, so the base never asks
        // this class for a raw view.
        super(manager, adsId, adsPage, adsPlacement, expireAt, true);
        this.contentPage = contentAd;
        this.contentPage.addPageLoadListener(pageLoadListener);
        this.contentPage.setPageListener(pageListener);
        this.contentPage.setVideoListener(videoListener);
    }

    @Override
    public void onAttach(@NonNull AdsParams<? extends Ads> params) {
        super.onAttach(params);
        // Without this listener no DummyView is made, and the resume hook only reapplies the
        // theme.
        exposureCallback = (AdsExtensions.ViewClickListener) params.get(AdsExtensions.SCROLLABLE_VIEW_LISTENER);
        if (exposureCallback != null) dummyView = new DummyView(getContext());
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Dropped on recycle; pageListener checks for null before it updates the flags.
        dummyView = null;
    }

    @Override
    public Fragment onCreateRawFragment() {
        return contentPage.getFragment();
    }

    @Override
    public View onCreateRawView() {
        return null;
    }

    @Override
    public void onFragmentResumed(View view) {
        super.onFragmentResumed(view);
        // Runs on every resume of the content fragment and passes the dummy view as the clicked
        // view.
        if (dummyView != null && exposureCallback != null)
            exposureCallback.onClick(dummyView);
    }

    // Reports the content page's vertical scroll state to the host.
    public class DummyView extends View {
        public boolean scrollUpEnabled = false;
        /**
         * Downward scrolling is always reported as available; only the upward flag changes.
         */
        public boolean scrollDownEnabled = true;

        public DummyView(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically(int direction) {
            // A negative direction means upward, as in View.canScrollVertically.
            if (direction < 0) {
                return scrollUpEnabled;
            } else {
                return scrollDownEnabled;
            }
        }
    }
}
