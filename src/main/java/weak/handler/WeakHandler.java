/*
 * A Handler on the given looper that holds its owner only through a weak reference, so
 * getRef().get() returns null once the owner has been collected.
 */
package weak.handler;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class WeakHandler<T> extends Handler {
    public WeakReference<T> ref;

    public WeakHandler(T owner, Looper looper) {
        super(looper);
        Intrinsics.checkNotNull(looper);
        this.ref = new WeakReference<>(owner);
    }

    public final WeakReference<T> getRef() {
        return this.ref;
    }
}
