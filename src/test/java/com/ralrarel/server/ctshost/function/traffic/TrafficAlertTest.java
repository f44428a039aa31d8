/*
 * Drives the data-usage monitor and its alert setting through the app's screens, using the AppRun
 * rule and its static helpers to open pages, click text, close ads and wait. One test goes from
 * home to the monitor, types a limit, sits through the reward video, and checks the saved limit
 * and the monitor's new line. The other feeds the setting page bad inputs and checks that each one
 * gets its toast, that nothing is saved and that no activity starts.
 */
package com.ralrarel.server.ctshost.function.traffic;

import static com.ralrarel.server.ctshost.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.widget.EditText;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.netusage.TrafficWarnSettings;
import app.signal2.VipState;

/** The data-usage monitor and its data alert, reached from home's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class TrafficAlertTest {
    /**
     * A new AppRun for each test; its app field is used below for system services and for checks
     * on started activities.
     */
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void aLimitTypedInIsSavedOnceTheRewardVideoIsWatchedAndTheMonitorCountsDownFromIt() throws Exception {
        FreMainActivity home = run.firstRunToHome();
        // The user grants usage access, which the monitor asks for.
        AppOpsManager appOps = (AppOpsManager) run.app.getSystemService(Context.APP_OPS_SERVICE);
        // Set before the click below, so usage access is already allowed when the monitor starts.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), run.app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        click(home, "流量监控");
        FreTrafficActivity monitor = next(FreTrafficActivity.class);
        // The monitor opens with its own full-screen ad.
        closeAd();
        // Waits until the entry's text is in the monitor's view tree before clicking it.
        waitFor(() -> find(monitor.getWindow().getDecorView(), "设置流量提醒") != null);
        click(monitor, "设置流量提醒");

        FreTrafficSettingActivity setting = next(FreTrafficSettingActivity.class);
        ((EditText) setting.findViewById(R.id.warn_input)).setText("500");
        // The checks below run only after the video is closed and the setting page finishes.
        setting.findViewById(R.id.bottom_btn_layout).performClick();
        // The reward video plays to its end and the user closes it.
        closeAd();
        waitFor(setting::isFinishing);
        // Watching the reward video must not give the user VIP status.
        assertFalse(VipState.INSTANCE.isVip());
        // The whole number typed, 500, is what gets stored.
        assertEquals(500, TrafficWarnSettings.INSTANCE.getTrafficWarnSetting());
        // With 0 used against a limit of 500, the monitor shows 0% used and 500.0MB left.
        waitFor(() -> find(monitor.getWindow().getDecorView(), "已用0%，剩500.0MB") != null);
    }

    @Test
    public void aZeroOrANumberThatIsNotWholeIsRefusedBeforeAnyAd() throws Exception {
        // Built directly, without home or the monitor, because both inputs are refused on this
        // page before any ad.
        FreTrafficSettingActivity setting = Robolectric.buildActivity(FreTrafficSettingActivity.class).setup().get();
        // Each pair is an input and the toast text expected for it: 0 gets the zero message, and
        // 1.5 fails the digits check.
        String[][] refused = {{"0", "输入不能为0"}, {"1.5", "请输入最多8位的数字"}};
        for (String[] input : refused) {
            ((EditText) setting.findViewById(R.id.warn_input)).setText(input[0]);
            setting.findViewById(R.id.bottom_btn_layout).performClick();
            // utilcodex's toast shows its text in a view of its own.
            assertNotNull(input[0], find(ShadowToast.getLatestToast().getView(), input[1]));
        }
        // The getter still gives -1, so neither input was stored.
        assertEquals(-1, TrafficWarnSettings.INSTANCE.getTrafficWarnSetting());
        // Neither refused input started an activity.
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }
}
