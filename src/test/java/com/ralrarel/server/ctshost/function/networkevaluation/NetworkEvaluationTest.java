/*
 * Tests the network check started from the first entry of home's bottom tool list, on a Wi-Fi
 * connection faked through NetInput. Each test sets the connection and its nearby scan results,
 * then taps the entry. It waits until the check's speed test has uploaded once, then idles tens of
 * seconds of looper time so every page finishes. The pages' text is read by fragment class name.
 * Whatever a test leaves, @After takes the Wi-Fi off.
 */
package com.ralrarel.server.ctshost.function.networkevaluation;

import static com.ralrarel.server.ctshost.AppRun.*;
import static com.ralrarel.server.ctshost.function.NetInput.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;
import com.ralrarel.server.ctshost.function.result.FreResultProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cleaning.result.FeatureType;
import app.core.util.ClickThrottle;

/** Home's 网络评测: four checks of the connected Wi-Fi, then the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NetworkEvaluationTest {
    @Rule
    public final AppRun run = new AppRun();

    @After
    public void leaveNoWifi() {
        // Runs after each test, passed or failed, so the next test starts with no connection.
        offAir();
    }

    private static void tapCheck(FreMainActivity home) {
        // Clearing the last tap time keeps this tap from being dropped as too close to an earlier
        // one; the first test taps twice.
        ClickThrottle.lastClickTime = 0;
        RecyclerView tools = home.findViewById(R.id.tool_bottom_fun);
        // Position 0 of the bottom tool list is the network check's entry.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static String page(NetworkEvaluationActivity check, String name) {
        // Walks every fragment the activity's manager holds and returns the flattened text of the
        // first whose simple class name matches. If none matches, the test fails with the name as
        // its message.
        for (Fragment page : check.getSupportFragmentManager().getFragments()) {
            if (page.getClass().getSimpleName().equals(name)) {
                return texts(page.requireView());
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void theCheckShowsTheConnectionItsSecuritySpeedAndDevicesThenTheResult() throws Exception {
        // A 72 link speed shows on the info page as "72Mbps". The three scans give "附近WiFi数：3",
        // and the first one's capabilities appear as the encryption.
        wifi(72, scan("Home", "[WPA2-PSK-CCMP][ESS]", -45, 2437),
                scan("Cafe", "[ESS]", -70, 2412),
                scan("Office", "[WPA-PSK-TKIP][ESS]", -80, 5745));
        FreMainActivity home = home();
        tapCheck(home);
        NetworkEvaluationActivity check = next(NetworkEvaluationActivity.class);
        // The speed test's download and upload go to the stand-in server as the pages run.
        waitFor(() -> run.server.speedTestUploads() == 1);
        // Forty seconds of looper time so all four pages end and the result page is started.
        idle(40_000);
        String info = page(check, "InternetInformationFragment");
        // The MAC address value itself is left unchecked; the next line only requires that no
        // field printed null.
        assertTrue(info, info.startsWith("加密方式：[WPA2-PSK-CCMP][ESS]\n连接速度：72Mbps\nIP地址：127.0.0.1\nMAC地址："));
        assertFalse(info, info.contains("null"));
        assertEquals("检测WiFi是否加密\n检测DNS是否被劫持\n检测ARP攻击\n检测是否为钓鱼WiFi\n", page(check, "CyberSecurityFragment"));
        String speed = page(check, "InternetSpeedFragment");
        // Each speed must be at least 0.1 MB/s: either 0.1 to 0.9, or a number starting with a
        // nonzero digit. A zero such as "0.0" matches neither branch.
        assertTrue(speed, speed.matches("寻找最佳线路\n测试连通性 正常\n测试下载速度 (0\\.[1-9]|[1-9][0-9.]*)MB/s\n测试上传速度 (0\\.[1-9]|[1-9][0-9.]*)MB/s\n"));
        // The LAN of 127.0.0.1 is the loopback: every other address of its /24 answers.
        assertEquals("信号强度：强\n检测信号干扰\n局域网设备数：253\n附近WiFi数：3\n", page(check, "DeviceSignalFragment"));

        FreResultActivity result = next(FreResultActivity.class);
        FreResultProvider provider = result.getIntent().getParcelableExtra("key_header_provider");
        assertEquals(FeatureType.NETWORK_SCORE_EVALUATION, provider.type());
        assertEquals("网络评测完成\n", texts(result.findViewById(R.id.fl_header_content)));
        assertFalse(texts(result.findViewById(R.id.recycler_view)).contains("网络评测"));

        // Within half an hour the same network's check goes straight to its result.
        tapCheck(home);
        assertEquals(FreResultActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "de-rDE-h2000dp") // a decimal comma
    public void theSpeedTestRunsOnADeviceWritingADecimalComma() throws Exception {
        wifi(72, scan("Home", "[WPA2-PSK-CCMP][ESS]", -45, 2437));
        tapCheck(home());
        NetworkEvaluationActivity check = next(NetworkEvaluationActivity.class);
        waitFor(() -> run.server.speedTestUploads() == 1);
        idle(30_000);
        // Only the first two lines are checked. They prove the run gets past connectivity under a
        // locale whose numbers use a decimal comma.
        assertTrue(page(check, "InternetSpeedFragment").startsWith("寻找最佳线路\n测试连通性 正常\n"));
    }
}
