/*
 * Adapts a content ad to the host's view and fragment interfaces, choosing at attach time between
 * express mode (the host takes a fragment) and view mode (the host takes a view). Subclasses
 * supply either a raw fragment or a raw view. In express mode the raw fragment is returned
 * directly, or the raw view is wrapped in an ExpressFragment. In view mode a raw fragment is
 * hosted inside FragmentContainer's layout, which adds and removes it as the layout attaches to
 * and detaches from a window. onAttach must run before getAdsView or getAdsFragment, because it
 * sets expressMode and creates the container.
 */
package com.zenralix.midevex.ks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.kwad.sdk.api.KsAdSDK;
import com.ralrarel.server.ctshost.R;
import com.zenralix.midevex.internal.ExpressFragment;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.FragmentAds;
import ads.core.ViewAds;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.sdk.core.content.ContentAds;
import ads.core.holder.AdsParams;

public abstract class KSContentAdsImpl extends ContentAds implements ViewAds, FragmentAds {
    public FragmentContainer container;
    public boolean useRawFragment = false;
    public boolean expressMode;
    public Fragment rawFragment;
    public View rawView;
    public boolean darkTheme;
    public ExpressFragment expressFragment;
    /**
     * Added to the raw fragment's lifecycle in getRawFragment and removed in onRecycle; it fires
     * the show callback on ON_CREATE and reapplies the theme on every ON_RESUME.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            callbackHolder.fireShow();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // getView is null when the fragment has no view yet; in that case the resume hook is
            // skipped.
            View rootView = rawFragment.getView();
            if (rootView != null) {
                onFragmentResumed(rootView);
            }
        }
    };

    public KSContentAdsImpl(AdsManager manager, UUID adsId, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long expireAt, Ads.AdsType type) {
        super(manager, adsId, adsPage, adsPlacement, expireAt, type);
    }

    /**
     * This constructor fixes the type to CONTENT_EXPRESS; the flag selects the fragment path
     * (true) or the view path (false) in getAdsView and getAdsFragment.
     */
    public KSContentAdsImpl(AdsManager manager, UUID adsId, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long expireAt, boolean page) {
        super(manager, adsId, adsPage, adsPlacement, expireAt, Ads.AdsType.CONTENT_EXPRESS);
        this.useRawFragment = page;
    }

    @Override
    public void onAttach(@NonNull AdsParams<? extends Ads> params) {
        AdsExtensions.Theme theme = (AdsExtensions.Theme) params.get(AdsExtensions.CONTENT_THEME);
        // A missing theme counts as light, and any value other than LIGHT counts as dark.
        darkTheme = theme != null && theme != theme.LIGHT;
        expressMode = params.isFragment();
        // The container is only needed to show fragment content as a plain view; in express mode
        // the host receives the fragment itself.
        if (useRawFragment && !expressMode) {
            container = new FragmentContainer(getContext());
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        if (rawFragment != null) {
            rawFragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        // release only removes the attach listener, so a fragment that is already committed stays
        // in place until a detach removes it.
        if (container != null) {
            container.release();
        }
    }

    public abstract Fragment onCreateRawFragment();

    public abstract View onCreateRawView();

    /**
     * Theme mode is set through a static SDK call, 1 when dark and 0 otherwise, and it is
     * reapplied on each fragment resume.
     */
    public void applyThemeMode() {
        if (darkTheme) {
            KsAdSDK.setThemeMode(1);
        } else {
            KsAdSDK.setThemeMode(0);
        }
    }

    public void onFragmentResumed(View view) {
        applyThemeMode();
    }

    @Override
    public Ads.AdsProvider getAdsProvider() {
        return Ads.AdsProvider.KS_CONTENT;
    }

    @Nullable
    @Override
    public View getAdsView() {
        // Express mode gives no view; in view mode the fragment path returns the container layout
        // created in onAttach, and the view path returns the subclass's raw view.
        if (expressMode) return null;
        return useRawFragment ? container.layout : getRawView();
    }

    @Override
    public final Fragment getAdsFragment() {
        // Mirrors getAdsView: in express mode it returns the raw fragment, or the raw view wrapped
        // once in a cached ExpressFragment; in view mode it returns null.
        if (expressMode) {
            if (useRawFragment) {
                return getRawFragment();
            } else {
                if (expressFragment == null) expressFragment = ExpressFragment.create(getRawView());
                return expressFragment;
            }
        } else return null;
    }

    public Fragment getRawFragment() {
        // The fragment is created lazily and only once, so the observer is registered at most
        // once.
        if (rawFragment == null) {
            rawFragment = onCreateRawFragment();
            rawFragment.getLifecycle().addObserver(lifecycleObserver);
        }
        return rawFragment;
    }

    public View getRawView() {
        // Cached after the first non-null result; a null from onCreateRawView leads to another
        // call the next time.
        if (rawView == null) {
            rawView = onCreateRawView();
        }
        return rawView;
    }

    // Hosts the raw fragment inside a plain view while that view is attached to a window.
    public class FragmentContainer implements View.OnAttachStateChangeListener {
        public LinearLayout layout;
        /**
         * Pairs each add transaction with one remove transaction, even if attach or detach
         * callbacks repeat.
         */
        public boolean attached;
        public FragmentManager fragmentManager;

        public FragmentContainer(Context context) {
            this.layout = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            this.layout.setLayoutParams(layoutParams);
            // This id is the target of the replace transaction, so the fragment's view is placed
            // inside this layout.
            this.layout.setId(R.id.ks_container_id);
            this.layout.addOnAttachStateChangeListener(this);
        }

        public void release() {
            layout.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            if (!attached) {
                attached = true;
                // When no activity is found, nothing is added, but attached stays true until the
                // next detach.
                Activity activity = AdsUtils.findActivity(layout);
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        fragmentManager
                                .beginTransaction()
                                .replace(R.id.ks_container_id, getRawFragment())
                                .commitAllowingStateLoss();
                    } else {
                        Log.e("MideVex", "Hosting activity " + activity.getComponentName().getClassName() + " is not FragmentActivity");
                    }
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (attached) {
                attached = false;
                // Only a manager captured by a successful attach is used; clearing it makes the
                // next attach fetch it again.
                if (fragmentManager != null) {
                    fragmentManager
                            .beginTransaction()
                            .remove(getRawFragment())
                            .commitAllowingStateLoss();
                    fragmentManager = null;
                }
            }
        }
    }
}
