/*
 * Registers durations for the two raw clips with ShadowMediaPlayer, opens the ash removal page
 * from the speed tab, and checks the audio setup, vibration, progress length and result message
 * for each mode. The first test runs the default mode. The second switches to drainage, then
 * starts and stops a fresh run to show that stopping opens no result page. resultText reads the
 * content of the header provider on the result page.
 */
package com.ralrarel.server.ctshost.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.ash.FreAshRemovalActivity;
import com.ralrarel.server.ctshost.function.ash.FreAshResultProvider;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DustRemovalTest {

    @Before
    public void clips() {
        // The dust clip lasts 3 s, the water clip 2 s.
        clip(R.raw.scjsjqj, 3000);
        clip(R.raw.scbpdna, 2000);
    }

    private static void clip(int raw, int millis) {
        // ShadowMediaPlayer knows a source only once its info is added, keyed by this
        // android.resource URI built from the package and raw id. The 0 is the preparation delay.
        String uri = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    private static FreAshRemovalActivity open() {
        Intent start = SpeedTab.click(R.id.tv_speed_fun_deashing);
        assertEquals(FreAshRemovalActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(FreAshRemovalActivity.class, start).setup().get();
    }

    private static String resultText(FreAshRemovalActivity screen) throws Exception {
        Intent result = AppRun.next(FreResultActivity.class).getIntent();
        assertEquals(FreResultActivity.class.getName(), result.getComponent().getClassName());
        return ((FreAshResultProvider) result.getParcelableExtra("key_header_provider")).content;
    }

    @Test
    public void speakerCleaningPlaysTheClipLoudAndEndsOnTheResultPage() throws Exception {
        FreAshRemovalActivity screen = open();
        // Starting the default mode should turn the call stream to full volume, switch to
        // communication mode and vibrate.
        screen.findViewById(R.id.tvClick2).performClick();
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertTrue(shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The progress bar's maximum matches the 3000 ms clip registered for this mode.
        assertEquals(3000, ((ProgressBar) screen.findViewById(R.id.progressBar)).getMax());
        assertEquals("手机清灰已完成", resultText(screen));
    }

    @Test
    public void drainageEndsOnItsOwnResultAndStopEndsARunWithoutOne() throws Exception {
        FreAshRemovalActivity screen = open();
        // The drainage option switches the mode before the start button is tapped, and it plays
        // over the speakerphone.
        screen.findViewById(R.id.flPaishui).performClick();
        screen.findViewById(R.id.tvClick2).performClick();
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isSpeakerphoneOn());
        // The maximum now follows the 2000 ms clip.
        assertEquals(2000, ((ProgressBar) screen.findViewById(R.id.progressBar)).getMax());
        assertEquals("手机排水已完成", resultText(screen));

        screen = open();
        screen.findViewById(R.id.tvClick2).performClick();
        // Half a second of real time passes between the taps, so the second one counts as a
        // separate click.
        Thread.sleep(500);
        screen.findViewById(R.id.tvClick2).performClick();
        // The second tap stops the run and the button shows its start label again.
        assertEquals("释放声音", ((TextView) screen.findViewById(R.id.tvClick2)).getText().toString());
        // Four seconds is longer than the 3000 ms clip, so a result page would have opened by now
        // if the stop had not ended the run.
        AppRun.idle(4000);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
