/*
 * Tests the recommendation cards of the result page. open always starts the page through its
 * companion with an empty camera-scan provider and the NETWORK_DEVICES ad scene. Features whose
 * run time is recorded in their preferences drop out of the cards, and the page's own feature
 * never appears. A card's click starts its task, unless it needs a network that is missing. The
 * last test reloads the view model thirty times and collects every card type offered. Preferences
 * and the click throttle are reset before and after each test.
 */
package com.ralrarel.server.ctshost.function.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.ash.FreAshRemovalActivity;
import com.ralrarel.server.ctshost.function.camera.FreCameraResultProvider;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.blankj.utilcode.util.SPUtils;

import ad.wrapper.AdScene;
import app.core.util.ClickThrottle;
import app.cleaning.result.FeatureType;
import app.cleaning.result.ResultCardItem;
import app.mirilin.MiriLinPrefs;
import app.signal.SignalOptOutRecord;
import battery.prefs.BatteryPrefs;
import clean.timer.CleanTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough to show every card
public class FreResultActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * An empty list of scan results; the same provider feeds the page and every reload in the
     * third test.
     */
    private final FreCameraResultProvider scanResult = new FreCameraResultProvider(new ArrayList<>());

    /**
     * utilcodex keeps its preferences (deep speed-up and signal boost times) across tests, and the click throttle its
     * last tap: none before, none after.
     */
    @Before
    @After
    public void forgetRecordedRuns() {
        // clear empties the whole default SPUtils store, not only the two times named above.
        SPUtils.getInstance().clear();
        ClickThrottle.lastClickTime = 0;
    }

    @Test
    public void cardsAreTheFeaturesOutOfCoolDownAndACardOpensItsTask() {
        // Speed-up, deep speed-up, battery saving and signal boost have just run.
        MiriLinPrefs.instance.recordCleanTime(app);
        CleanTimer.instance.markCleaned();
        BatteryPrefs.instance.recordCheckTime(app);
        SignalOptOutRecord.INSTANCE.markOptingTime();
        FreResultActivity page = open();
        Map<String, View> cards = cards(page);
        // The page's own feature (摄像头检测) is not offered either.
        assertEquals(Set.of("网络评测", "归属地查询", "流量监控", "信道检测", "清灰排水"), cards.keySet());
        cards.get("清灰排水").performClick();
        assertEquals(FreAshRemovalActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheNumberLookupCardKeepsThePageOpen() {
        // Wi-Fi on but joined to nothing, mobile data off: both there, neither connected.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Both TYPE_WIFI and TYPE_MOBILE get a NetworkInfo that is available but DISCONNECTED,
        // with subtype 0.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // Four features have just run, so the other five all show.
        MiriLinPrefs.instance.recordCleanTime(app);
        CleanTimer.instance.markCleaned();
        BatteryPrefs.instance.recordCheckTime(app);
        SignalOptOutRecord.INSTANCE.markOptingTime();
        FreResultActivity page = open();
        cards(page).get("归属地查询").performClick();
        // No activity started and the page not finishing: offline, the card's click is refused and
        // the user stays on the page.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void everyRegisteredFeatureOutOfCoolDownIsOfferedOverThirtyPages() {
        FreResultActivity page = open();
        Set<FeatureType> offered = EnumSet.noneOf(FeatureType.class);
        for (int i = 0; i < 30; i++) {
            // Each loadData draws a fresh set of cards. Idling the main looper lets the LiveData
            // value update before getMRecommend is read.
            page.getViewModel().loadData(scanResult);
            shadowOf(Looper.getMainLooper()).idle();
            for (ResultCardItem card : page.getViewModel().getMRecommend().getValue()) {
                offered.add(card.getType());
            }
        }
        // Six places a page for nine features: each is left out of a page one time in three.
        assertEquals(EnumSet.of(FeatureType.SIGNAL_ENHANCEMENT, FeatureType.NETWORK_SCORE_EVALUATION,
                FeatureType.PHONE_NUMBER_QUERY, FeatureType.TRAFFIC_STATE, FeatureType.CHANNEL,
                FeatureType.ACC_SPEED, FeatureType.HARDWARE_ACC, FeatureType.DASHING_DRAIN_AWAY_WATER,
                FeatureType.SUPER_POWER_SAVE), offered);
    }

    private FreResultActivity open() {
        // Robolectric records the intent rather than launching it. Building the activity from that
        // recorded intent gives the page exactly what start put in it.
        FreResultActivity.Companion.start(app, scanResult, AdScene.NETWORK_DEVICES);
        FreResultActivity page = Robolectric.buildActivity(FreResultActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling lets the view model's first load and the list's layout finish before cards are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static Map<String, View> cards(FreResultActivity page) {
        // Only children the RecyclerView has laid out are seen, and children without an R.id.title
        // view are skipped. If two cards shared a title, the later card would replace the earlier
        // one in the map.
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Map<String, View> cards = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            TextView title = card.findViewById(R.id.title);
            if (title != null) {
                cards.put(title.getText().toString(), card);
            }
        }
        return cards;
    }
}
