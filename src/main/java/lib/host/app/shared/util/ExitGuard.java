package lib.host.app.shared.util;

import android.app.Activity;

import com.ralrarel.server.ctshost.function.exit.FreAppExitActivity;

/**
 * Leaving the home screen goes through the goodbye page, which shows the exit ad and then closes.
 */
public final class ExitGuard {
    public static final ExitGuard instance = new ExitGuard();

    public final boolean canExit(Activity activity) {
        FreAppExitActivity.Companion.start(activity);
        return true;
    }
}
