package com.ralrarel.server.ctshost.function.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;

import app.core.util.ClickThrottle;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Home's tool dashboard on its speed tab, as the user reaches a job there. */
final class SpeedTab {
    private SpeedTab() {
    }

    /** Clicks the entry (or the tab's bottom button) and gives the screen it starts. */
    static Intent click(int id) {
        FreMainActivity home = AppRun.home();
        // A tap long after any earlier one (the app drops taps within 500 ms of the last).
        ClickThrottle.lastClickTime = 0;
        home.findViewById(R.id.title_speed_container).performClick();
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Shows the activity's window as the window manager does on a device (Robolectric leaves it at
     * GONE, so drawables such as Lottie's never become visible and never play).
     */
    static <T extends Activity> ActivityController<T> shown(ActivityController<T> controller) {
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        AppRun.idle(500);
        return controller;
    }
}
