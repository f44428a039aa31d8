/*
 * Wraps an ads loader so that each AdsLoader method shown here forwards straight to the delegate,
 * while load results and ad events can reach caller-set callbacks. When built with exposingLoader
 * true, it installs its own load callback on the delegate. A failed load runs failureCallback. A
 * successful load runs successCallback and then registers an AdWrapperListener on the loaded ad,
 * which reads the show, dismiss and interaction callbacks back from this wrapper. Callbacks are
 * read only when an event fires, so setting them after construction still takes effect.
 */
package ad.wrapper;

import android.app.Activity;

import ads.core.Ads;
import ads.core.AdsHandle;
import ads.core.AdsLoadCallback;
import ads.core.AdsLoader;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AdWrapper<T extends Ads> implements AdsLoader<T> {

    /**
     * Only read for the dismiss and show log lines in AdWrapperListener, and never null-checked,
     * so it may be null.
     */
    public final String pageName;
    public final AdsLoader<T> delegate;

    /**
     * basic must be non-null and becomes the delegate; pageName is stored as given.
     */
    public AdWrapper(AdsLoader<T> basic, boolean exposingLoader, String pageName) {
        super();
        Intrinsics.checkNotNullParameter(basic, "basic");
        this.delegate = basic;
        this.pageName = pageName;
        if (exposingLoader) {
            // This callback is only installed when exposingLoader is true; otherwise the wrapper's
            // callbacks never fire from load results.
            setLoadCallback(new AdsLoadCallback<T>() {
                @Override
                public void onLoadFailure() {
                    // Read at failure time rather than captured at construction, so a setter
                    // called later is still honoured; a null callback is skipped.
                    Function0<Unit> failureCallback = AdWrapper.this.getFailureCallback();
                    if (failureCallback != null) {
                        failureCallback.invoke();
                    }
                }

                @Override
                public void onLoadSuccess(AdsHandle<T> handle) {
                    Function1<AdsHandle<T>, Unit> successCallback = AdWrapper.this.getSuccessCallback();
                    if (successCallback != null) {
                        successCallback.invoke(handle);
                    }
                    // The success callback has already run with the handle, even when it is null;
                    // a listener is registered only when both the handle and its ad are non-null.
                    if (handle != null) {
                        T data = handle.get();
                        if (data != null) {
                            // Each successful load registers a new listener bound to this wrapper.
                            data.registerCallback(new AdWrapperListener(AdWrapper.this));
                        }
                    }
                }
            });
        }
    }

    /**
     * Static accessor that AdWrapperListener uses to put the page name into its log lines.
     */
    public static final String getPageName(AdWrapper wrapper) {
        return wrapper.pageName;
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void load() {
        delegate.load();
    }

    @Override
    public void setLoadCallback(AdsLoadCallback<T> loadCallback) {
        delegate.setLoadCallback(loadCallback);
    }

    @Override
    public void setScreenSize(int width, int height) {
        delegate.setScreenSize(width, height);
    }

    @Override
    public void show(Activity activity) {
        delegate.show(activity);
    }

    @Override
    public void setTimeout(long timeout) {
        delegate.setTimeout(timeout);
    }

    @Override
    public void putExtra(String key, Object item) {
        delegate.putExtra(key, item);
    }

    // ---- Callback fields ----
    public Function1<? super Ads, Unit> showCallback;
    public Function1<? super Ads, Unit> dismissCallback;
    /**
     * Receives the handle passed to onLoadSuccess, which can be null.
     */
    public Function1<? super AdsHandle<T>, Unit> successCallback;
    public Function0<Unit> failureCallback;
    public Function1<? super Ads, Unit> interactionCallback;

    public final void setDismissCallback(Function1<? super Ads, Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public final void setSuccessCallback(Function1<? super AdsHandle<T>, Unit> successCallback) {
        this.successCallback = successCallback;
    }

    public final void setFailureCallback(Function0<Unit> failureCallback) {
        this.failureCallback = failureCallback;
    }

    public final void setInteractionCallback(Function1<? super Ads, Unit> interactionCallback) {
        this.interactionCallback = interactionCallback;
    }

    /**
     * Each getter casts the stored wildcard-typed function to the exact parameter type that the
     * listener invokes it with.
     */
    public final Function1<Ads, Unit> getShowCallback() {
        return (Function1<Ads, Unit>) showCallback;
    }

    public final Function1<Ads, Unit> getDismissCallback() {
        return (Function1<Ads, Unit>) dismissCallback;
    }

    public final Function1<AdsHandle<T>, Unit> getSuccessCallback() {
        // Casts through the raw Function1 type to reach the AdsHandle<T> parameter form.
        return (Function1<AdsHandle<T>, Unit>) (Function1) successCallback;
    }

    public final Function0<Unit> getFailureCallback() {
        return failureCallback;
    }

    public final Function1<Ads, Unit> getInteractionCallback() {
        return (Function1<Ads, Unit>) interactionCallback;
    }
}
