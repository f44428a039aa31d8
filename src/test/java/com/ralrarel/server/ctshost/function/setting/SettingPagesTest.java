package com.ralrarel.server.ctshost.function.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.main.FreToolManagerFragment;
import com.ralrarel.server.ctshost.function.outside.NewsWebActivity;
import com.ralrarel.server.ctshost.function.traffic.FreTrafficSettingActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Settings, opened from the dashboard's settings icon: its rows, the ad switch and the feedback page. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        System.setProperty("ctshost.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("ctshost.server");
    }

    @Test
    public void eachRowOpensItsPageAndTheLinkPagesAreServed() throws Exception {
        Activity settings = tap(dashboard(), R.id.setting);
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.tv_network_monitor, FreTrafficSettingActivity.class);
        rows.put(R.id.tv_suggest, FreSuggestActivity.class);
        rows.put(R.id.tv_ad_config, FreAdConfigurationActivity.class);
        rows.put(R.id.tv_logout, FreLogoutActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            settings.findViewById(row.getKey()).performClick();
            assertEquals(row.getValue().getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        int[] links = {R.id.tv_service, R.id.tv_privacy, R.id.tv_app_permission, R.id.tv_personal_phone_info, R.id.tv_third_party_service};
        String[] titles = {"服务条款", "隐私协议", "应用权限", "收集个人信息说明", "第三方服务列表"};
        for (int i = 0; i < links.length; i++) {
            settings.findViewById(links[i]).performClick();
            Activity web = next(settings, NewsWebActivity.class);
            String url = shadowOf((WebView) web.findViewById(R.id.wv_news)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/"));
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, page.getResponseCode());
            try (InputStream in = page.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + titles[i] + "</title>"));
            }
        }
    }

    @Test
    public void theAdSwitchIsStoredAndShownWhenTheSwitchPageOpensAgain() {
        Activity settings = tap(dashboard(), R.id.setting);
        settings.findViewById(R.id.tv_ad_config).performClick();
        Activity switchPage = next(settings, FreAdConfigurationActivity.class);
        boolean wasOn = switchPage.findViewById(R.id.iv_switch).isSelected();
        switchPage.findViewById(R.id.iv_switch).performClick();
        Activity reopened = Robolectric.buildActivity(FreAdConfigurationActivity.class).setup().get();
        assertEquals(!wasOn, reopened.findViewById(R.id.iv_switch).isSelected());
        reopened.findViewById(R.id.iv_switch).performClick();
        assertEquals(wasOn, Robolectric.buildActivity(FreAdConfigurationActivity.class).setup().get()
                .findViewById(R.id.iv_switch).isSelected());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsATypedOneToTheReportServer() throws Exception {
        Activity settings = tap(dashboard(), R.id.setting);
        settings.findViewById(R.id.tv_suggest).performClick();
        Activity feedback = next(settings, FreSuggestActivity.class);
        feedback.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("  信号检测很准确  ");
        feedback.findViewById(R.id.btn_commit).performClick();
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(feedback.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("信号检测很准确"), server.feedback());
    }

    @Test
    public void feedbackStaysOpenWhenTheReportServerCannotBeReached() throws Exception {
        Activity feedback = Robolectric.buildActivity(FreSuggestActivity.class).setup().get();
        server.stop();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("反馈");
        feedback.findViewById(R.id.btn_commit).performClick();
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /** Home's tool dashboard, shown. */
    public static Fragment dashboard() {
        FreMainActivity home = Robolectric.buildActivity(FreMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FreToolManagerFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no dashboard");
    }

    /** A tap on the dashboard's view of this id, and the page that tap starts. */
    public static Activity tap(Fragment dashboard, int viewId) {
        dashboard.requireView().findViewById(viewId).performClick();
        return next(dashboard.requireActivity(), Activity.class);
    }

    /** The activity the page started last, checked to be of this type, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> started = (Class<T>) Class.forName(intent.getComponent().getClassName());
            assertTrue(type.isAssignableFrom(started));
            return Robolectric.buildActivity(started, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
