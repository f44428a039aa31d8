/*
 * Checks the cleaning cooldown of MiriLinPrefs against the real clock. Fresh prefs report no
 * recent clean, and recording a clean turns the flag on. Rewriting the "time" entry to one second
 * more than cleanIntervalMillis in the past turns it off again.
 */
package app.mirilin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiriLinPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void speedUpCooldownRunsThirtyMinutesFromTheLastClean() {
        MiriLinPrefs prefs = MiriLinPrefs.instance;
        assertFalse(prefs.isRecentlyCleaned(context));
        prefs.recordCleanTime(context);
        assertTrue(prefs.isRecentlyCleaned(context));
        long past = System.currentTimeMillis() - MiriLinPrefs.cleanIntervalMillis - 1000;
        prefs.getPrefs(context).edit().putLong("time", past).commit();
        assertFalse(prefs.isRecentlyCleaned(context));
    }
}
