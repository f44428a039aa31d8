/*
 * Loads a fragment-based native ad for one placement and puts its fragment into a container view,
 * driven by the host's visibility. onLifecycleResume, setUserVisibleHint(true) and
 * onHiddenChange(false) all go through onResumeInner, which skips loading when the mFlag bits
 * report a load done or in progress. startLoad sets the loading bit, configures the SDK native
 * loader and, on success, commits the ad fragment into the container. Failures and disabled
 * placements go to executeFailCallback, which clears the loading bit. Every collaborator is held
 * weakly, so any of them may be gone when a callback runs.
 */
package com.ralrarel.server.ctshost.function.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrarel.server.ctshost.base.FreBaseLifecycleObserver;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ads.core.AdsExtensions;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;
import ads.core.AdsSdk;
import ads.core.FragmentAds;
import lib.sdk.util.DisplayUtils;
import ad.wrapper.PageAdManager;
import lib.app.host.common.utils.LoadFlags;
import app.signal2.ViewUtils;
import lib.app.host.common.view.ViewGroupUtils;

public final class FreFragmentInformationFlowAdLoader
        implements FreBaseLifecycleObserver {

    /**
     * Distinct bits in mFlag, so the two can be combined as 1 | 2 = 3 for the check in
     * onResumeInner.
     */
    private static final int FLAG_IS_ALREADY_LOAD_AD = 1;
    private static final int FLAG_IS_LOADING_AD = 2;

    /**
     * Load state shared by startLoad, its callbacks and onResumeInner.
     */
    private LoadFlags mFlag;

    private final WeakReference<FragmentActivity> mActivity;
    private final WeakReference<ViewGroup> mContainerView;
    private final WeakReference<FragmentManager> mFragmentManager;
    /**
     * Passed to the loader under the scrollable-view key, but only while it is still referenced.
     */
    private final WeakReference<AdsExtensions.ViewClickListener> mScrollViewListener;

    /**
     * 加载失败的回调
     */
    private final WeakReference<Function0<Unit>> mLoaderFailCallback;

    /**
     * 加载成功的回调
     */
    private final WeakReference<Function0<Unit>> mSuccessCallback;

    private final String adsPageName;

    public FreFragmentInformationFlowAdLoader(
            FragmentActivity activity,
            @NonNull ViewGroup containerLayout,
            @NonNull String adsPageName,
            @Nullable FragmentManager fragmentManager,
            @Nullable AdsExtensions.ViewClickListener scrollViewListener,
            @Nullable Function0<Unit> loaderFailCallback,
            @Nullable Function0<Unit> successCallback) {
        this.adsPageName = adsPageName;
        mActivity = new WeakReference<>(activity);
        mContainerView = new WeakReference<>(containerLayout);
        mFragmentManager = new WeakReference<>(
                fragmentManager == null ? (activity == null ? null : activity.getSupportFragmentManager()) : fragmentManager);
        mScrollViewListener = new WeakReference<>(scrollViewListener);
        mLoaderFailCallback = new WeakReference<>(loaderFailCallback);
        mSuccessCallback = new WeakReference<>(successCallback);
        mFlag = new LoadFlags();
    }

    // Default-argument overload: bits 8, 16, 32 and 64 of mask leave the last four arguments null.
    public FreFragmentInformationFlowAdLoader(FragmentActivity activity, ViewGroup containerLayout, String adsPageName,
                                              FragmentManager fragmentManager, AdsExtensions.ViewClickListener scrollViewListener,
                                              Function0<Unit> loaderFailCallback, Function0<Unit> successCallback,
                                              int mask, DefaultConstructorMarker marker) {
        // For example, mask 96 (32 | 64) drops both callbacks but keeps the fragment manager and
        // the listener.
        this(activity, containerLayout, adsPageName,
                (mask & 8) != 0 ? null : fragmentManager,
                (mask & 16) != 0 ? null : scrollViewListener,
                (mask & 32) != 0 ? null : loaderFailCallback,
                (mask & 64) != 0 ? null : successCallback);
    }

    private void executeFailCallback() {
        // Clears only the loading bit, so a later resume or visibility change can retry; the
        // already-loaded bit is left untouched.
        mFlag.clear(FLAG_IS_LOADING_AD);

        final Function0<Unit> loadSuccessCallback = mLoaderFailCallback.get();
        if (loadSuccessCallback != null) {
            loadSuccessCallback.invoke();
        }
    }

    private void onResumeInner() {
        // Both bits are tested together through LoadFlags.has; when it reports them, the call ends
        // without loading.
        if (mFlag.has(FLAG_IS_ALREADY_LOAD_AD | FLAG_IS_LOADING_AD)) {
            return;
        }

        startLoad();
    }

    private void startLoad() {
        String adsPageName = this.adsPageName;

        // A dead or collected activity ends the call with no callback and no change to the flags.
        if (!ViewUtils.helper.isActivityAlive(mActivity.get())) {
            return;
        }
        // 广告位不可用时直接回调失败
        if (PageAdManager.INSTANCE.isPageAdEnabled(adsPageName)) {
            // The bit is set before the loader is fetched; if getNativeLoader returns null, it
            // stays set and no callback clears it.
            mFlag.set(FLAG_IS_LOADING_AD);
            AdsLoader<FragmentAds> loader = AdsSdk.getManager().getNativeLoader(adsPageName);
            if (loader != null) {
                loader.show(mActivity.get());

                AdsExtensions.ViewClickListener clickListener = mScrollViewListener.get();
                if (clickListener != null) {
                    loader.putExtra(AdsExtensions.SCROLLABLE_VIEW_LISTENER, clickListener);
                }
                loader.setLoadCallback(new AdsLoadCallback<FragmentAds>() {
                    @Override
                    public void onLoadSuccess(AdsHandle<FragmentAds> handle) {
                        FragmentAds fragmentAds = handle.get();
                        // Returns without touching the flags when the handle holds no ad or the
                        // activity is no longer alive, so the loading bit stays set.
                        if (fragmentAds == null || !DisplayUtils.isActivityAlive(
                                mActivity.get())) {
                            return;
                        }
                        // 关闭广告时回收
                        fragmentAds.registerCallback(new AdDismissCallbackAdapter());

                        // The loaded bit is set before success is reported, so a resume triggered
                        // from inside the callback is skipped.
                        mFlag.set(FLAG_IS_ALREADY_LOAD_AD);
                        Function0<Unit> loadSuccessCallback = mSuccessCallback.get();
                        if (loadSuccessCallback != null) {
                            loadSuccessCallback.invoke();
                        }

                        // A missing fragment, fragment manager or container ends the call here,
                        // after success has already been reported.
                        Fragment adsFragment = fragmentAds.getAdsFragment();
                        if (adsFragment == null) {
                            return;
                        }
                        FragmentManager fragmentManager = mFragmentManager.get();
                        FragmentTransaction transaction = fragmentManager == null ? null : fragmentManager.beginTransaction();
                        if (transaction == null) return;

                        ViewGroup viewGroup = mContainerView.get();
                        if(viewGroup == null){
                            return;
                        }
                        // The container is emptied before replace so that only the ad fragment's
                        // view remains; replace targets the container's id, which must resolve in
                        // that manager's view hierarchy.
                        ViewGroupUtils.clearViews(viewGroup);
                        transaction.replace(viewGroup.getId(), adsFragment);
                        transaction.commit();
                    }

                    @Override
                    public void onLoadFailure() {
                        executeFailCallback();
                    }
                });
                loader.load();
            }
        } else {
            // A disabled placement reports failure at once; clearing the loading bit has no effect
            // here because it was not set.
            executeFailCallback();
        }
    }

    @Override
    public void onLifecycleResume() {
        // The base hook runs before the load check.
        FreBaseLifecycleObserver.super.onLifecycleResume();
        onResumeInner();
    }

    /**
     * Only a change to visible triggers the load check.
     */
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            onResumeInner();
        }
    }

    /**
     * Only becoming shown triggers the load check.
     */
    public final void onHiddenChange(boolean hidden) {
        if (!hidden) {
            onResumeInner();
        }
    }

}
