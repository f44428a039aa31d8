package lib.hybrid.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import ads.core.Ads.AdsProvider;
import ads.core.Ads.AdsType;

/**
 * A popup laid over a full-screen ad, with a collapsed and an expanded view. expand() and collapse()
 * swap one for the other inside their parent, animated by the popup's transitions.
 */
public abstract class HybridPopup {
    private final Context context;
    private ExpandCollapseViews views;

    public HybridPopup(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract Transition getCollapseTransition();

    public abstract Transition getExpandTransition();

    public abstract ExpandCollapseViews onCreateView(ViewGroup root);

    /**
     * Where the ad sits while the popup is collapsed: full width, at the top of the ad's frame.
     */
    public FrameLayout.LayoutParams onGetCollapsedAdsPosition(@NonNull AdsType adsType,
            @NonNull AdsProvider provider, @NonNull String placement) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    public void expand() {
        if (views != null) {
            swap(views.collapsedView, views.expandedView, getExpandTransition());
        }
    }

    public void collapse() {
        if (views != null) {
            swap(views.expandedView, views.collapsedView, getCollapseTransition());
        }
    }

    private static void swap(View from, View to, Transition transition) {
        if (!(from.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) from.getParent();
        TransitionManager.beginDelayedTransition(parent, transition);
        parent.removeView(from);
        parent.addView(to);
    }

    /**
     * The two views onCreateView makes. Created inside the popup, it registers itself there, so
     * expand() and collapse() know the views.
     */
    public class ExpandCollapseViews {
        public View expandedView;
        public View collapsedView;

        public ExpandCollapseViews() {
            views = this;
        }
    }
}
