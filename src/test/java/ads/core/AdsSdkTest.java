package ads.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ralrarel.server.ctshost.App;
import com.zenralix.policy.PolicyManager;

import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.wrapper.PageAdManager;
import ads.core2.AdProvider;
import ads.core2.AdsManager;
import ads.core2.FakeProvider;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdsSdkTest {

    @Test
    public void aPageLoadsWithTheConfigurationServedByThePolicyServerAndItsShowIsReported() throws Exception {
        StandInServer server = new StandInServer(0);
        System.setProperty("ctshost.server", "http://127.0.0.1:" + server.getPort());
        FakeProvider.reset();
        FakeProvider.loads.put("tt-reward", 0L);
        Function1<AdsManager, AdProvider> tt = AdsManager.PROVIDERS.put(Ads.AdsProvider.TT, manager -> new FakeProvider(manager, Ads.AdsProvider.TT));
        try {
            Thread update = new Thread(() -> PolicyManager.get().updateNow(null));
            update.start();
            update.join();
            AdsSdk.instance = null;
            App.Companion.getApp().initSdk();
            PageAdManager.applyAdsConfiguration();

            List<AdsHandle<FullscreenAds>> handles = new ArrayList<>();
            AdsLoader<FullscreenAds> loader = AdsSdk.getManager().getFullscreenLoader("data_alert_reward");
            loader.setLoadCallback(new AdsLoadCallback<FullscreenAds>() {
                @Override
                public void onLoadSuccess(AdsHandle<FullscreenAds> handle) {
                    handles.add(handle);
                }

                @Override
                public void onLoadFailure() {
                }
            });
            loader.load();
            shadowOf(getMainLooper()).idle();
            // gdt-reward goes to the GDT stand-in, which never fills, so only the fake TT is asked.
            assertEquals(Collections.singletonList("tt-reward"), FakeProvider.fetched);
            assertEquals(1, handles.size());

            handles.get(0).get().show(null);
            for (int i = 0; i < 100 && server.adReports("data_alert_reward", 1) == 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, server.adReports("data_alert_reward", 1));
        } finally {
            AdsManager.PROVIDERS.put(Ads.AdsProvider.TT, tt);
            server.stop();
            System.clearProperty("ctshost.server");
        }
    }
}
