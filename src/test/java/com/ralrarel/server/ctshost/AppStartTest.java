package com.ralrarel.server.ctshost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.main.FreToolManagerFragment;
import com.ralrarel.server.ctshost.function.main.LaunchDelegateActivity;
import com.ralrarel.server.ctshost.function.splash.FreSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The app's start as the launcher runs it; prints what each screen shows (README, "Start"). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsThroughConsentToTheToolDashboard() throws Exception {
        StandInServer server = new StandInServer(0);
        System.setProperty("ctshost.server", "http://127.0.0.1:" + server.getPort());
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity delegate = Robolectric.buildActivity(LaunchDelegateActivity.class, launch).setup().get();
            Intent toSplash = shadowOf(delegate).getNextStartedActivity();
            assertEquals(FreSplashActivity.class.getName(), toSplash.getComponent().getClassName());

            FreSplashActivity splash = Robolectric.buildActivity(FreSplashActivity.class, toSplash).setup().get();
            print(splash);
            splash.findViewById(R.id.tv_confirm).performClick();
            Intent toMain = null;
            for (int i = 0; i < 50 && toMain == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                toMain = shadowOf(splash).getNextStartedActivity();
            }
            assertNotNull(toMain);
            assertEquals(FreMainActivity.class.getName(), toMain.getComponent().getClassName());

            FreMainActivity home = Robolectric.buildActivity(FreMainActivity.class, toMain).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(home);
            assertNotNull(find(home, FreToolManagerFragment.class));
            // The first run is reported once, to the key-event server.
            for (int i = 0; i < 50 && server.keyEvents(1) == 0; i++) {
                Thread.sleep(100);
            }
            assertEquals(1, server.keyEvents(1));
        } finally {
            server.stop();
            System.clearProperty("ctshost.server");
        }
    }

    private static Fragment find(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
