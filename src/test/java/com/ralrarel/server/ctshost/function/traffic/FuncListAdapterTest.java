/*
 * Checks, under Robolectric, that tapping a card in the traffic page's function list starts the
 * activity mapped to that card's feature type. It grants usage-stats access, runs utilcodex's
 * provider, builds the page, and then polls until the list has laid out children, because the
 * cards are picked on another thread. It then walks the visible children, looks up each one's
 * adapter item in a map of expected activities, and clicks the first card whose kind has an entry.
 */
package com.ralrarel.server.ctshost.function.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.accspeed.FreAccSpeedActivity;
import com.ralrarel.server.ctshost.function.ash.FreAshRemovalActivity;
import com.ralrarel.server.ctshost.function.battery.FreBatteryOptActivity;
import com.ralrarel.server.ctshost.function.deepacc.FreDeepAccActivity;

import java.time.Duration;
import java.util.Map;

import app.cleaning.result.FeatureType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough to show every card
public class FuncListAdapterTest {

    @Test
    public void aRecommendedCardOpensItsTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so this mode is already in effect when the page is
        // created.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // utilcodex's provider initialises Utils.getApp() on the main thread, as at a device's start.
        Robolectric.setupContentProvider(UtilsFileProvider.class);
        FreTrafficActivity page = Robolectric.buildActivity(FreTrafficActivity.class).setup().get();
        RecyclerView cards = page.findViewById(R.id.freTrafficFunctionListview);
        // Runs at most 50 rounds, about 5 seconds of real sleep, and stops as soon as any child is
        // laid out. If no child ever appears, the loop below finds nothing and the test ends with
        // the final AssertionError.
        for (int i = 0; i < 50 && cards.getChildCount() == 0; i++) {
            Thread.sleep(100); // the cards are picked off the main thread
            // After the sleep gives the background work time to finish, idling the main looper
            // runs whatever that work posted to it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Four of the nine kinds open their task at once; six cards of nine hold at least one of them.
        Map<FeatureType, Class<?>> opens = Map.of(FeatureType.DEEP_ACC, FreDeepAccActivity.class,
                FeatureType.ACC_SPEED, FreAccSpeedActivity.class,
                FeatureType.DASHING_DRAIN_AWAY_WATER, FreAshRemovalActivity.class,
                FeatureType.SUPER_POWER_SAVE, FreBatteryOptActivity.class);
        // Throws ClassCastException if the list's adapter is not a FuncListAdapter.
        FuncListAdapter adapter = (FuncListAdapter) cards.getAdapter();
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            // getChildAdapterPosition maps the view back to its item, since a child index and an
            // adapter position need not match. Kinds missing from the map give null and are
            // skipped.
            Class<?> task = opens.get(adapter.getItem(cards.getChildAdapterPosition(card)).getFuncType());
            if (task != null) {
                card.performClick();
                // getNextStartedActivity takes the intent the click started, so null here means
                // the click started nothing.
                Intent opened = shadowOf(page).getNextStartedActivity();
                assertNotNull("the card opened nothing", opened);
                assertEquals(task.getName(), opened.getComponent().getClassName());
                // Only the first matching card is checked; returning here ends the test.
                return;
            }
        }
        // Reached only when no visible card's kind is in the map.
        throw new AssertionError("no card opens its task at once");
    }
}
