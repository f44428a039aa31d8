package com.ralrarel.server.ctshost.function.main;

import static com.ralrarel.server.ctshost.AppRun.*;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.exit.FreAppExitActivity;

import ads.core.Ads;
import app.ads.bidding.BaseBid;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home's news tab (资讯) and the goodbye page (再见) that back from home leads to. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndGoodbyeTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void theNewsTabShowsTheContentPageAndBackLeadsThroughTheGoodbyeAdToClosing() throws Exception {
        FreMainActivity home = run.firstRunToHome();
        home.findViewById(R.id.fre_nav_news).performClick();
        waitFor(() -> home.findViewById(R.id.fl_container) != null && find(home.findViewById(R.id.fl_container), "广告") != null);
        waitFor(() -> run.server.adReports("tabs_news_content", 1) == 1);

        home.onBackPressed();
        FreAppExitActivity goodbye = next(FreAppExitActivity.class);
        assertNotNull(find(goodbye.getWindow().getDecorView(), "再见"));
        Activity ad = adScreen();
        click(ad, "广告");
        click(ad, "关闭");
        waitFor(() -> run.server.adReports("app_exit_standalone", 1) == 1 && run.server.adReports("app_exit_standalone", 2) == 1);
        // The page closes a second after the ad.
        idle(1000);
        waitFor(goodbye::isFinishing);
        // The server's GDT offer for the page came after the page had its ad: reported as lost by timeout.
        waitFor(() -> run.server.auctionResults(Ads.AdsProvider.GDT.value, BaseBid.BidResult.BIDDING_TIMEOUT.value) == 1);
    }

    @Test
    public void theNewsTabSurvivesHomeBeingRecreated() throws Exception {
        run.firstRunToHome();
        ActivityController<FreMainActivity> home = Robolectric.buildActivity(FreMainActivity.class).setup();
        home.get().findViewById(R.id.fre_nav_news).performClick();
        waitFor(() -> home.get().findViewById(R.id.fl_container) != null && find(home.get().findViewById(R.id.fl_container), "广告") != null);
        // A configuration change: the system rebuilds home and its fragments, the content page's too.
        home.recreate();
        idle(1000);
        // Home opens again, on its dashboard.
        assertNotNull(dashboard(home.get()));
    }
}
