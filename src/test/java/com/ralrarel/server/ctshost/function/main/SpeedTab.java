package com.ralrarel.server.ctshost.function.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ralrarel.server.ctshost.R;

import java.time.Duration;

import app.core.util.ClickThrottle;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Home's tool dashboard on its speed tab, as the user reaches a job there. */
final class SpeedTab {
    private SpeedTab() {
    }

    /** Clicks the entry (or the tab's bottom button) and gives the screen it starts. */
    static Intent click(int id) {
        FreMainActivity home = Robolectric.buildActivity(FreMainActivity.class).setup().get();
        idle(500);
        shadowOf(home).clearNextStartedActivities();
        // A tap long after any earlier one (the app drops taps within 500 ms of the last).
        ClickThrottle.lastClickTime = 0;
        home.findViewById(R.id.title_speed_container).performClick();
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Runs the main looper (and waits for background work) until the activity starts another screen. */
    static Intent next(Activity activity, long maxMs) throws InterruptedException {
        Intent started = null;
        for (long t = 0; t < maxMs && started == null; t += 100) {
            Thread.sleep(100);
            idle(100);
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    /**
     * Shows the activity's window as the window manager does on a device (Robolectric leaves it at
     * GONE, so drawables such as Lottie's never become visible and never play).
     */
    static <T extends Activity> ActivityController<T> shown(ActivityController<T> controller) {
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle(500);
        return controller;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
