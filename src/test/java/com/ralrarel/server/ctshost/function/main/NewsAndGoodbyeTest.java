package com.ralrarel.server.ctshost.function.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.exit.FreAppExitActivity;

import java.time.Duration;

import ads.core.Ads;
import app.ads.bidding.BaseBid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's news tab (资讯) and the goodbye page (再见) that back from home leads to. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndGoodbyeTest {

    @Test
    public void theNewsTabShowsTheContentPageAndBackLeadsThroughTheGoodbyeAdToClosing() throws Exception {
        AppRun run = new AppRun();
        try {
            FreMainActivity home = run.firstRunToHome();
            home.findViewById(R.id.fre_nav_news).performClick();
            AppRun.waitFor(() -> home.findViewById(R.id.fl_container) != null && AppRun.find(home.findViewById(R.id.fl_container), "广告") != null);
            AppRun.waitFor(() -> run.server.adReports("tabs_news_content", 1) == 1);

            home.onBackPressed();
            FreAppExitActivity goodbye = AppRun.next(FreAppExitActivity.class);
            assertNotNull(AppRun.find(goodbye.getWindow().getDecorView(), "再见"));
            Activity ad = AppRun.adScreen();
            AppRun.click(ad, "广告");
            AppRun.click(ad, "关闭");
            AppRun.waitFor(() -> run.server.adReports("app_exit_standalone", 1) == 1 && run.server.adReports("app_exit_standalone", 2) == 1);
            // The page closes a second after the ad.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppRun.waitFor(goodbye::isFinishing);
            // The server's GDT offer for the page came after the page had its ad: reported as lost by timeout.
            AppRun.waitFor(() -> run.server.auctionResults(Ads.AdsProvider.GDT.value, BaseBid.BidResult.BIDDING_TIMEOUT.value) == 1);
        } finally {
            run.stop();
        }
    }
}
