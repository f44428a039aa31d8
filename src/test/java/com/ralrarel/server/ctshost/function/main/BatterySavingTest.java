/*
 * Puts a sticky battery broadcast and BatteryManager properties in place, opens the battery page
 * from the intent SpeedTab.click returns, and checks the figures and status it shows. The first
 * test presses the bottom button through to the result page and checks that a check time was
 * recorded. The second test records a check time first and expects the page's shorter,
 * already-checked form. assertResult checks that a result intent targets the result page with a
 * battery header provider.
 */
package com.ralrarel.server.ctshost.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.battery.FreBatteryOptActivity;
import com.ralrarel.server.ctshost.function.battery.FreBatteryResultProvider;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import java.util.ArrayList;
import java.util.List;

import battery.prefs.BatteryPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatterySavingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void battery() {
        // 75% of a 3000 mAh charge, drawing 500 mA: 6 hours left.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 150).putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        BatteryManager bm = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // A charge counter of 3,000,000 µAh is 3000 mAh. A current of −500,000 µA is a 500 mA
        // drain, so 3000 / 500 gives the 6.0 hours on the first row.
        shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_000_000);
        shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -500_000);
    }

    private static FreBatteryOptActivity open() {
        Intent start = SpeedTab.click(R.id.tv_speed_fun_battery_saving);
        assertEquals(FreBatteryOptActivity.class.getName(), start.getComponent().getClassName());
        // The page is built straight from that intent, and half a second of idling lets its first
        // figures arrive.
        FreBatteryOptActivity screen = Robolectric.buildActivity(FreBatteryOptActivity.class, start).setup().get();
        AppRun.idle(500);
        return screen;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertResult(Intent result) {
        assertEquals(FreResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getParcelableExtra("key_header_provider") instanceof FreBatteryResultProvider);
    }

    @Test
    public void savingShowsTheBatteryAndEndsOnTheResultPage() throws Exception {
        FreBatteryOptActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Measuring and laying out on a 1080×2000 area makes the RecyclerView create its row views
        // so they can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.tv_key) + " " + text(list.getChildAt(i), R.id.tv_value));
        }
        assertEquals("预计续航 6.0小时", rows.get(0));
        // Rows 2 to 5 hold charge, temperature, voltage and technology. The row at index 1 is not
        // checked.
        assertEquals(List.of("剩余电量 3000mAh", "电池温度 30.5℃", "电池电压 4.2V", "电池技术 Li-ion"), rows.subList(2, 6));
        View page = screen.getWindow().getDecorView();
        assertEquals("电池状态：待优化", text(page, R.id.tv_content));
        assertEquals("点击延迟续航9分钟", text(page, R.id.tv_prolong_time));

        screen.findViewById(R.id.tv_bottom).performClick();
        assertResult(AppRun.next(FreResultActivity.class).getIntent());
        // Going through the page records the check time, the same state the second test sets up
        // front.
        assertTrue(BatteryPrefs.instance.wasCheckedRecently(app));
    }

    @Test
    public void aRecentSavingShowsTheLevelAndFinishesAtOnce() {
        // A check time recorded just now makes the page open in its already-checked form, with the
        // level instead of the status.
        BatteryPrefs.instance.recordCheckTime(app);
        FreBatteryOptActivity screen = open();
        View page = screen.getWindow().getDecorView();
        assertEquals("当前电量：75%", text(page, R.id.tv_content));
        assertEquals("完成", text(page, R.id.tv_bottom));
        screen.findViewById(R.id.tv_bottom).performClick();
        AppRun.idle(100);
        // The result intent is read as the activity the page started next.
        assertResult(shadowOf(screen).getNextStartedActivity());
    }
}
