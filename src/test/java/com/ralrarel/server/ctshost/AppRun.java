package com.ralrarel.server.ctshost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.main.FreToolManagerFragment;
import com.ralrarel.server.ctshost.function.main.LaunchDelegateActivity;
import com.ralrarel.server.ctshost.function.splash.FreSplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.core.AdsSdk;
import server.StandInServer;
import standin.PlaceholderAd;

/**
 * The tests' way through the app: as a rule, the stand-in server as the app's servers while a test runs; home, the
 * screens it starts, the main looper run while background work lands, and the texts and taps of a screen.
 */
public final class AppRun extends ExternalResource {
    public final App app = (App) RuntimeEnvironment.getApplication();
    public StandInServer server;

    @Override
    protected void before() throws Exception {
        server = new StandInServer(0);
        System.setProperty("ctshost.server", "http://127.0.0.1:" + server.getPort());
        // What a device does at start: utilcodex's provider, and this run's own ad manager.
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        AdsSdk.instance = null;
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("ctshost.server");
    }

    /** The launcher opens the splash. */
    public FreSplashActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LaunchDelegateActivity.class, launch).setup();
        return next(FreSplashActivity.class);
    }

    /** The first run: consent agreed, the served policy and ad configuration applied, then home. */
    public FreMainActivity firstRunToHome() {
        launch().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> AdsSdk.getManager() != null && AdsSdk.getManager().getTypeByKey("splash_express") != null);
        return next(FreMainActivity.class);
    }

    /** Home (tab 0, the tool dashboard), shown; what its first open starts (speed-up or signal boost) is dropped. */
    public static FreMainActivity home() {
        FreMainActivity home = Robolectric.buildActivity(FreMainActivity.class).setup().get();
        idle(1000);
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /** Home's tool dashboard, or null. */
    public static Fragment dashboard(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FreToolManagerFragment) {
                return fragment;
            }
        }
        return null;
    }

    /** Runs the main looper this much further, letting background work land between its 100 ms steps. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            step(100, 10);
        }
    }

    /** Runs the main looper, its clock keeping pace with background work, until the condition holds (at most 20 s). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            step(50, 50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void step(long clockMillis, long sleepMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMillis));
        try {
            Thread.sleep(sleepMillis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity of this type the app starts (others it starts are passed over), shown (within 15 s). */
    public static <T extends Activity> T next(Class<T> type) {
        for (int i = 0; i < 600; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                step(100, 25);
            } else if (intent.getComponent().getClassName().equals(type.getName())) {
                T activity = Robolectric.buildActivity(type, intent).setup().get();
                idle(100);
                return activity;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** The full-screen ad the app shows next. */
    public static Activity adScreen() {
        return next(PlaceholderAd.Screen.class);
    }

    /** The user closes the full-screen ad the app shows (after a reward video has played to its end). */
    public static void closeAd() {
        click(adScreen(), "关闭");
    }

    /** Taps the view showing this text, or the clickable view holding it. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is this, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
