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

import com.blankj.utilcode.util.UtilsFileProvider;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.main.LaunchDelegateActivity;
import com.ralrarel.server.ctshost.function.splash.FreSplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.core.AdsSdk;
import server.StandInServer;
import standin.PlaceholderAd;

/** The app run from its launcher with the stand-in server, as the tests of the jobs behind its start use it. */
public final class AppRun {
    public final App app = (App) RuntimeEnvironment.getApplication();
    public final StandInServer server;

    public AppRun() throws Exception {
        server = new StandInServer(0);
        System.setProperty("ctshost.server", "http://127.0.0.1:" + server.getPort());
        // What a device does at start: utilcodex's provider, and this run's own ad manager.
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        AdsSdk.instance = null;
    }

    public void stop() {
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

    /** Runs the main looper (without moving its clock) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next activity of this type the app starts (others started before it are passed over), shown. */
    public static <T extends Activity> T next(Class<T> type) {
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } else if (intent.getComponent().getClassName().equals(type.getName())) {
                return Robolectric.buildActivity(type, intent).setup().get();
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
}
