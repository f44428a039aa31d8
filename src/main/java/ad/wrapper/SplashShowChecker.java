/*
 * Records when the app was paused and, on return, opens the splash activity with the class names
 * of the open activities. It does so when more than 30 seconds have passed and every listed
 * activity is an app activity other than the splash. markPaused must run first, and
 * showSplashIfNeeded consumes the recorded time. One shared instance is built lazily through
 * SplashCheckerInitializer and reached via Companion.getInstance.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.function.splash.FreSplashActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SplashShowChecker {
    public static final SplashShowCheckerCompanion Companion = new SplashShowCheckerCompanion(null);
    public static final Lazy<SplashShowChecker> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SplashCheckerInitializer.INSTANCE);
    public long lastPauseTime;

    public SplashShowChecker(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public SplashShowChecker() {
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    @Metadata
    public static final class SplashShowCheckerCompanion {
        public SplashShowCheckerCompanion() {
        }

        public SplashShowCheckerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SplashShowChecker getInstance() {
            return (SplashShowChecker) SplashShowChecker.getInstanceLazy().getValue();
        }
    }

    public final void markPaused() {
        this.lastPauseTime = System.currentTimeMillis();
    }

    // After more than 30 seconds away, opens the splash screen with the names of the open activities.
    public final void showSplashIfNeeded(ArrayList<Activity> activities) {
        if (activities == null || this.lastPauseTime == 0) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis() - this.lastPauseTime;
        // The time is reset before the elapsed-time test, so a second call without a new
        // markPaused returns at once.
        this.lastPauseTime = 0L;
        // This needs strictly more than 30000 ms: 30000 ms elapsed returns here, while 30001 ms
        // goes on to the activity check.
        if (TimeUnit.SECONDS.toMillis(30L) >= currentTimeMillis || !onlyExternalActivities(activities)) {
            return;
        }
        String activityNames = "";
        int size = activities.size();
        int i = 0;
        while (i < size) {
            // Produces each class name followed by ';', so two activities give "a.B;c.D;"; an
            // empty list passes the activity check and launches with an empty string.
            activityNames = activityNames + activities.get(i).getClass().getName() + ';';
            i++;
        }
        FreSplashActivity.Companion.launch(activityNames);
    }

    // True when every activity belongs to this app's package and none is the splash screen.
    public final boolean onlyExternalActivities(ArrayList<Activity> activities) {
        Iterator<Activity> it = activities.iterator();
        boolean onlyExternal;
        Activity next;
        String name;
        String packageName;
        do {
            // The result is reset to false on each pass, so leaving the loop on the first foreign
            // or splash activity returns false; only running out of elements sets true.
            boolean hasNext = it.hasNext();
            onlyExternal = false;
            if (!hasNext) {
                onlyExternal = true;
                break;
            }
            next = it.next();
            name = next.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            // The package match is a case-sensitive prefix test, so a class in a package whose
            // name merely begins with the app's package name also counts.
            packageName = App.Companion.getApp().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "App.getApp().packageName");
        } while (StringsKt.startsWith(name, packageName, false) && !(next instanceof FreSplashActivity));
        Log.d("process_observer", "isToShowSplash activity size is " + activities.size() + " ret is " + onlyExternal);
        return onlyExternal;
    }
}
