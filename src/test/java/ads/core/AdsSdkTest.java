/*
 * Checks the ad layer across a simulated restart. Each test clears AdsSdk.instance and calls
 * app.initSdk again, so the second start has to rebuild its state from what the first one stored.
 * The cases are the served configuration showing and reporting the next start's splash ad, the
 * personal-ads switch, a provider entry for RTB without RTB params, and a stored configuration
 * file cut short. All tests run under the AppRun rule, which resets the singleton before each
 * test.
 */
package ads.core;

import static com.ralrarel.server.ctshost.AppRun.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.proto.nano.MideVexProto;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.setting.FreAdConfigurationActivity;
import com.ralrarel.server.ctshost.function.splash.FreSplashActivity;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad layer from the app's start: the served configuration, and the stored personal-ads switch. */
@RunWith(RobolectricTestRunner.class)
public class AdsSdkTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void theConfigurationServedOnTheFirstRunShowsTheNextStartsSplashAdAndReportsIt() throws Exception {
        // firstRunToHome waits until the configuration the policy update stored is applied.
        run.firstRunToHome();
        // The count of splash_express reports before the restart, so that the final wait can
        // require exactly one more.
        int shows = run.server.adReports("splash_express", 1);

        // The next start: the app starts again for a user who agreed (App.onCreate), then the launcher.
        AdsSdk.instance = null;
        run.app.initSdk();
        FreSplashActivity splash = run.launch();
        waitFor(() -> find(splash.getWindow().getDecorView(), "广告") != null);
        // The splash closes itself after its countdown, and home follows.
        assertNotNull(next(FreMainActivity.class));
        waitFor(() -> run.server.adReports("splash_express", 1) == shows + 1);
    }

    @Test
    public void personalAdsSwitchedOffInTheSettingsStayOffAtTheNextStart() throws Exception {
        run.app.initSdk();
        FreAdConfigurationActivity settings = Robolectric.buildActivity(FreAdConfigurationActivity.class).setup().get();
        // A single tap on the switch. The assertion after the restart expects personal ads to be
        // disabled.
        settings.findViewById(R.id.iv_switch).performClick();

        AdsSdk.instance = null;
        run.app.initSdk();
        assertTrue(AdsSdk.getInstance().isPersonalAdDisabled());
    }

    @Test
    public void aConfigurationWhoseRtbEntryHasNoRtbParamsIsAppliedAndKeptForTheNextStart() {
        run.app.initSdk();
        MideVexProto.AdsProviderParams rtb = new MideVexProto.AdsProviderParams();
        rtb.adsProvider = Ads.AdsProvider.RTB.value;
        AdsSdk.getManager().setConfig(configurationWithPage(rtb));

        AdsSdk.instance = null;
        run.app.initSdk();
        assertNotNull(AdsSdk.getManager().getFullscreenLoader("page"));
    }

    @Test
    public void aConfigurationIsKeptForTheNextStartAfterAStoredOneThatIsCutShort() throws Exception {
        // Only the first 3 bytes of a valid serialized configuration go into midevex.bin, so the
        // stored copy cannot be parsed. The start must still succeed, and the setConfig that
        // follows must be what the next start finds.
        Files.write(run.app.getFileStreamPath("midevex.bin").toPath(), Arrays.copyOf(configurationWithPage(), 3));
        run.app.initSdk();
        AdsSdk.getManager().setConfig(configurationWithPage());

        AdsSdk.instance = null;
        run.app.initSdk();
        assertNotNull(AdsSdk.getManager().getFullscreenLoader("page"));
    }

    /** A configuration with one page, "page", and these providers. */
    private static byte[] configurationWithPage(MideVexProto.AdsProviderParams... providers) {
        MideVexProto.AdsPage page = new MideVexProto.AdsPage();
        page.pageName = "page";
        page.adsType = Ads.AdsType.FULLSCREEN_VIDEO.value;
        MideVexProto.AdsConfiguration configuration = new MideVexProto.AdsConfiguration();
        configuration.version = 2;
        configuration.pages = new MideVexProto.AdsPage[] {page};
        // With no arguments, the varargs parameter is an empty array, not null, so the
        // configuration has zero provider entries.
        configuration.providerParams = providers;
        return MessageNano.toByteArray(configuration);
    }
}
