/*
 * Extension host that AdNativeLifecycleLoader hands to its ad loader under the dislike-dialog key;
 * it supplies the activity only while it is still referenced, and it forwards each dispatched
 * event string to that loader's delegate as an error.
 */
package com.ralrarel.server.ctshost.function.ads;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import ads.core.AdsExtensions;

final class AdLoadListener implements AdsExtensions.ExtensionHost {

    private final WeakReference<FragmentActivity> activityRef;
    final AdNativeLifecycleLoader loader;

    public AdLoadListener(WeakReference<FragmentActivity> activityRef, AdNativeLifecycleLoader loader) {
        this.activityRef = activityRef;
        this.loader = loader;
    }

    @Override
    public FragmentActivity getActivity() {
        return activityRef.get();
    }

    @Override
    public void dispatchEvent(String event) {
        // Every event, whatever its text, is reported through onError; this listener has no other
        // outlet.
        loader.resultDelegate.onError(event);
    }
}
