/*
 * Covers the channel check from home's tool list, using a faked Wi-Fi scan, and then tests the
 * channel scorer on its own. The statically imported NetInput helpers put networks on the air and
 * take them off. The @After step clears them so that no later test sees this scan.
 */
package com.ralrarel.server.ctshost.function.channel;

import static com.ralrarel.server.ctshost.AppRun.*;
import static com.ralrarel.server.ctshost.function.NetInput.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.util.ClickThrottle;

/** Home's 信道检测: the least used channel among the networks in the air. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @After
    public void leaveNoWifi() {
        offAir();
    }

    @Test
    public void theCheckFindsTheLeastUsedChannelAndShowsItOnTheResultPage() throws Exception {
        // Channel 1 (2412 MHz) carries three networks, channel 6 (2437) two and channel 11 (2462)
        // one, so 11 is the least used. The two 5745 networks do not change that answer.
        wifi(72, scan("Home", "[WPA2-PSK-CCMP][ESS]", -45, 2412),
                scan("Cafe", "[ESS]", -70, 2412),
                scan("Library", "[ESS]", -75, 2412),
                scan("Office", "[WPA-PSK-TKIP][ESS]", -80, 2437),
                scan("Shop", "[ESS]", -60, 2437),
                scan("Bakery", "[ESS]", -85, 2462),
                scan("Studio", "[WPA2-PSK-CCMP][ESS]", -55, 5745),
                scan("Garage", "[WPA2-PSK-CCMP][ESS]", -65, 5745));
        FreMainActivity home = home();
        // Resetting the throttle's last click time makes sure an earlier tap in the same run
        // cannot cause this tap to be dropped.
        ClickThrottle.lastClickTime = 0;
        RecyclerView tools = home.findViewById(R.id.tool_bottom_fun);
        // The channel check sits at adapter position 3 of the bottom tool list.
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        FreChannelActivity check = next(FreChannelActivity.class);
        // The page runs its 6 to 7 seconds before it opens the result.
        waitFor(check::isFinishing);
        FreResultActivity result = next(FreResultActivity.class);
        assertEquals("已找到最佳信道:11\n", texts(result.findViewById(R.id.fl_header_content)));
    }

    @Test
    public void channelsOutsideTheTableCountForNothingAndATieGoesToTheLowest() {
        FreChannelViewModel.ChannelScorer none = new FreChannelViewModel.ChannelScorer();
        // 5180 lies outside the scorer's table, so every count stays zero and the tie goes to the
        // lowest channel, 1.
        none.addFrequency(5180);
        assertEquals(1, none.pickBestChannel());

        FreChannelViewModel.ChannelScorer tie = new FreChannelViewModel.ChannelScorer();
        // Channel 1 and channel 11 get one each, channel 6 gets two and 5180 adds nothing. The
        // 1-to-1 tie between 1 and 11 goes to 1.
        for (int frequency : new int[] {2462, 5180, 2437, 2412, 2437}) {
            tie.addFrequency(frequency);
        }
        assertEquals(1, tie.pickBestChannel());
    }
}
