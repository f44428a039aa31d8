/*
 * Tests the signal boost on home's header button, under a faked Wi-Fi connection at -75 dBm. The
 * last boost time is kept in SPUtils under LAST_BOOST, and it is removed before and after each
 * test. One test boosts and then finds the hour's rest. The other test sets the time to 61 and
 * then 59 minutes ago, to check both sides of the hour. While a boost is recent,
 * FreSignalOptingActivity.start goes straight to the result page and the header button changes its
 * label.
 */
package com.ralrarel.server.ctshost.function.signal;

import static com.ralrarel.server.ctshost.AppRun.*;
import static com.ralrarel.server.ctshost.function.NetInput.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.util.ClickThrottle;

/** Home's 提升信号强度: three boosting steps, the result page, and the hour after it. */
@RunWith(RobolectricTestRunner.class)
public class SignalBoostTest {

    /** The time of the last boost, where the app keeps it (app-wide, so each test starts and ends without one). */
    private static final String LAST_BOOST = "SIGNAL_OPTING_TIME";

    @Before
    public void noBoostYet() {
        // Removing only this key leaves other app-wide preferences as they were.
        SPUtils.getInstance().remove(LAST_BOOST);
    }

    @After
    public void leaveNoBoostNorWifi() {
        SPUtils.getInstance().remove(LAST_BOOST);
        offAir();
    }

    private static FreMainActivity home() throws Exception {
        // With this -75 dBm connection, tapBoost requires the button to read "提升信号强度".
        wifi(72, scan("Home", "[WPA2-PSK-CCMP][ESS]", -75, 2437));
        return AppRun.home();
    }

    private static void tapBoost(FreMainActivity home) {
        TextView button = home.findViewById(R.id.tv_header_bottom);
        assertEquals("提升信号强度", button.getText().toString());
        // Without this reset, a tap soon after an earlier one would be dropped by the click
        // throttle.
        ClickThrottle.lastClickTime = 0;
        button.performClick();
    }

    @Test
    public void theBoostRunsItsThreeStepsToTheResultPageAndThenRestsForAnHour() throws Exception {
        FreMainActivity home = home();
        tapBoost(home);
        FreSignalOptingActivity boost = next(FreSignalOptingActivity.class);
        // Each step takes 3 to 5 seconds.
        idle(16_000);
        FreResultActivity result = next(FreResultActivity.class);
        assertEquals("信号已完成增强\n", texts(result.findViewById(R.id.fl_header_content)));
        assertEquals(true, boost.isFinishing());

        // Boosted just now: home offers the check instead, and the boost opens its result at once.
        FreMainActivity again = home();
        assertEquals("评测当前网络", ((TextView) again.findViewById(R.id.tv_header_bottom)).getText().toString());
        FreSignalOptingActivity.start(again);
        assertEquals(FreResultActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoostMoreThanAnHourAgoLetsTheBoostRunAgain() throws Exception {
        // 61 minutes ago is past the hour, so the tap starts the boost screen itself.
        SPUtils.getInstance().put(LAST_BOOST, System.currentTimeMillis() - 61 * 60_000L);
        FreMainActivity home = home();
        tapBoost(home);
        assertEquals(FreSignalOptingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // 59 minutes ago is within the hour, so start sends the user straight to the result page.
        SPUtils.getInstance().put(LAST_BOOST, System.currentTimeMillis() - 59 * 60_000L);
        FreSignalOptingActivity.start(home);
        assertEquals(FreResultActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
