/*
 * Keeps the application context in a static field for code that has no context of its own.
 * Companion.init must run before any getAppContext call. It stores the Application first and then
 * calls ScanEnvironment.INSTANCE.init(), so that call already finds the context set. Reading the
 * context before init throws Kotlin's uninitialized-property exception.
 */
package app.wifi;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    public static final Companion Companion = new Companion(null);
    public static Context appContext;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Context getAppContext() {
            Context context = AppContextHolder.appContext;
            if (context != null) {
                return context;
            }
            // This call always throws, so the throw null line is never reached; it only lets the
            // method end without a return value.
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }

        public final void init(Application app) {
            Intrinsics.checkNotNullParameter(app, "app");
            setAppContext(app);
            ScanEnvironment.INSTANCE.init();
        }

        public final void setAppContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            AppContextHolder.appContext = context;
        }
    }
}
