/*
 * A MutableLiveData that delivers each setValue at most once: setValue raises mPending, and
 * observe wraps every observer so it fires only if it clears that flag first.
 */
package com.ralrarel.server.ctshost.extensions;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SingleLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    public SingleLiveData() {
    }

    public SingleLiveData(T value) {
        super(value);
    }

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(owner, (value) -> {
            deliverOnce(this, observer, value);
        });
    }

    // Forwards a value only once after each setValue call.
    private static final void deliverOnce(SingleLiveData singleLiveData, Observer observer, Object value) {
        Intrinsics.checkNotNullParameter(singleLiveData, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // compareAndSet makes the flag one-shot across all observers. With two observers, only the
        // first to run after a set gets the value. A value given to the constructor is never
        // delivered, because the flag starts false.
        if (singleLiveData.mPending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }

    }

    @Override
    @MainThread
    public void setValue(T t) {
        this.mPending.set(true);
        super.setValue(t);
    }
}
