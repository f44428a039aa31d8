/*
 * Drives the speed-up job from the bottom button of home's speed tab. SpeedTab.click returns the
 * intent the button started, and provider checks that the intent opens the result page before
 * reading its header provider. The first test runs the speed-up screen itself, answers the
 * first-run dialog and reads the preferences it leaves behind. The second test records a clean
 * first and expects the button to skip straight to the result page with a message.
 */
package com.ralrarel.server.ctshost.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.accspeed.FreAccSpeedActivity;
import com.ralrarel.server.ctshost.function.accspeed.FreAccSpeedResultProvider;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import app.mirilin.MiriLinPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks the intent's target before reading the provider parcelled under
     * "key_header_provider". In these tests a full run leaves its message null, and a skipped run
     * sets one.
     */
    private static FreAccSpeedResultProvider provider(Intent result) {
        assertEquals(FreResultActivity.class.getName(), result.getComponent().getClassName());
        return result.getParcelableExtra("key_header_provider");
    }

    @Test
    public void speedUpRunsToTheResultPageAndRecordsTheClean() throws Exception {
        Intent start = SpeedTab.click(R.id.tv_header_bottom);
        assertEquals(FreAccSpeedActivity.class.getName(), start.getComponent().getClassName());
        // Built from the very intent the click started, then shown as on a device so its drawables
        // become visible and play.
        FreAccSpeedActivity screen = SpeedTab.shown(Robolectric.buildActivity(FreAccSpeedActivity.class, start).setup()).get();
        // The first run asks for storage once; declined, the speed-up goes on.
        DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("wifi_open");
        // The left button declines the storage request. Declining still lets the run finish, which
        // AppRun.next then waits for.
        ask.getDialog().findViewById(R.id.tv_left).performClick();
        assertFalse(MiriLinPrefs.instance.isFirstAccSpeed(app));
        assertNull(provider(AppRun.next(FreResultActivity.class).getIntent()).message);
        assertTrue(MiriLinPrefs.instance.isRecentlyCleaned(app));
    }

    @Test
    public void aRecentSpeedUpOpensTheResultAtOnce() {
        // A clean recorded just now counts as recent, so the click yields the result intent at
        // once and no speed-up screen is built.
        MiriLinPrefs.instance.recordCleanTime(app);
        assertEquals("您已经优化过了", provider(SpeedTab.click(R.id.tv_header_bottom)).message);
    }
}
