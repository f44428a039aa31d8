/*
 * Runs the app's start as the launcher does, through the AppRun rule. The first test opens the
 * splash, taps confirm and reaches home. It prints both screens' texts, checks the tool dashboard
 * and waits for exactly one key-event report. The second test builds home directly, recreates it
 * as a rotation would, and expects the permission dialog fragment to come back.
 */
package com.ralrarel.server.ctshost;

import static com.ralrarel.server.ctshost.AppRun.*;
import static org.junit.Assert.assertNotNull;

import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.splash.FreSplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start as the launcher runs it; prints what each screen shows (README, "Start"). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void launcherLeadsThroughConsentToTheToolDashboard() {
        FreSplashActivity splash = run.launch();
        System.out.print("== FreSplashActivity\n" + texts(splash.getWindow().getDecorView()));
        splash.findViewById(R.id.tv_confirm).performClick();
        FreMainActivity home = next(FreMainActivity.class);
        // Lets home's first-open work settle before its texts are printed.
        idle(1000);
        System.out.print("== FreMainActivity\n" + texts(home.getWindow().getDecorView()));
        assertNotNull(dashboard(home));
        // The first run is reported once, to the key-event server.
        waitFor(() -> run.server.keyEvents(1) == 1);
    }

    @Test
    public void homesPermissionRequestOutlivesARotation() {
        ActivityController<FreMainActivity> home = Robolectric.buildActivity(FreMainActivity.class).setup();
        idle(1000);
        // recreate destroys and rebuilds the activity with its saved state, so the dialog must be
        // restored by its tag rather than shown anew.
        home.recreate();
        idle(1000);
        assertNotNull(home.get().getSupportFragmentManager().findFragmentByTag("permission_dialog"));
    }
}
