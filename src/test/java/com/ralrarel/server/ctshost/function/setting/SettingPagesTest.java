/*
 * Tests the settings page reached through the dashboard's settings icon. One test clicks each
 * plain row and checks the activity it starts. It then opens each link row and fetches the loaded
 * URL over HTTP from the AppRun rule's server to check the page's title. One test flips the ad
 * switch on freshly built pages, and two cover sending feedback when the server answers and when
 * it is stopped.
 */
package com.ralrarel.server.ctshost.function.setting;

import static com.ralrarel.server.ctshost.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.outside.NewsWebActivity;
import com.ralrarel.server.ctshost.function.traffic.FreTrafficSettingActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, opened from the dashboard's settings icon: its rows, the ad switch and the feedback page. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    @Rule
    public final AppRun run = new AppRun();

    private static FreSettingActivity settings() {
        // requireView throws if the dashboard fragment has no view yet, so this only works on a
        // laid-out home.
        dashboard(home()).requireView().findViewById(R.id.setting).performClick();
        return next(FreSettingActivity.class);
    }

    @Test
    public void eachRowOpensItsPageAndTheLinkPagesAreServed() throws Exception {
        Activity settings = settings();
        // LinkedHashMap keeps the click order. Each getNextStartedActivity pops the intent just
        // started, so every check sees only its own row's.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.tv_network_monitor, FreTrafficSettingActivity.class);
        rows.put(R.id.tv_suggest, FreSuggestActivity.class);
        rows.put(R.id.tv_ad_config, FreAdConfigurationActivity.class);
        rows.put(R.id.tv_logout, FreLogoutActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            // Started activities are only recorded, not launched, so the settings page stays
            // usable for the next click.
            settings.findViewById(row.getKey()).performClick();
            assertEquals(row.getValue().getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        int[] links = {R.id.tv_service, R.id.tv_privacy, R.id.tv_app_permission, R.id.tv_personal_phone_info, R.id.tv_third_party_service};
        // Titles line up by index with the link rows above.
        String[] titles = {"服务条款", "隐私协议", "应用权限", "收集个人信息说明", "第三方服务列表"};
        for (int i = 0; i < links.length; i++) {
            settings.findViewById(links[i]).performClick();
            Activity web = next(NewsWebActivity.class);
            String url = shadowOf((WebView) web.findViewById(R.id.wv_news)).getLastLoadedUrl();
            // The URL must point at the rule's server on the loopback address, so the fetch below
            // stays on this machine.
            assertTrue(url, url.startsWith("http://127.0.0.1:" + run.server.getPort() + "/"));
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request; the body is read only after a 200.
            assertEquals(200, page.getResponseCode());
            try (InputStream in = page.getInputStream()) {
                // The body is decoded as UTF-8 so the Chinese title text compares correctly.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + titles[i] + "</title>"));
            }
        }
    }

    @Test
    public void theAdSwitchIsStoredAndShownWhenTheSwitchPageOpensAgain() {
        Activity settings = settings();
        settings.findViewById(R.id.tv_ad_config).performClick();
        Activity switchPage = next(FreAdConfigurationActivity.class);
        // The starting state is read rather than assumed, so the test holds whichever default the
        // switch has.
        boolean wasOn = switchPage.findViewById(R.id.iv_switch).isSelected();
        switchPage.findViewById(R.id.iv_switch).performClick();
        // A page built from scratch can only show the flipped state if the click stored it, not
        // merely toggled the view.
        Activity reopened = Robolectric.buildActivity(FreAdConfigurationActivity.class).setup().get();
        assertEquals(!wasOn, reopened.findViewById(R.id.iv_switch).isSelected());
        // The second click restores the original value, which is then read from yet another fresh
        // page.
        reopened.findViewById(R.id.iv_switch).performClick();
        assertEquals(wasOn, Robolectric.buildActivity(FreAdConfigurationActivity.class).setup().get()
                .findViewById(R.id.iv_switch).isSelected());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsATypedOneToTheReportServer() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.tv_suggest).performClick();
        Activity feedback = next(FreSuggestActivity.class);
        // With the field still empty, commit shows the toast and sends nothing.
        feedback.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("  信号检测很准确  ");
        feedback.findViewById(R.id.btn_commit).performClick();
        // Sending runs off the click; the page finishes only once the server has answered.
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("信号检测很准确"), run.server.feedback());
    }

    @Test
    public void feedbackStaysOpenWhenTheReportServerCannotBeReached() throws Exception {
        Activity feedback = Robolectric.buildActivity(FreSuggestActivity.class).setup().get();
        // The server is stopped after the page is built, so only the send itself finds nothing
        // listening.
        run.server.stop();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("反馈");
        feedback.findViewById(R.id.btn_commit).performClick();
        // The failure toast's text is not fixed here; the test only requires that it is not the
        // thanks message.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertNotEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
