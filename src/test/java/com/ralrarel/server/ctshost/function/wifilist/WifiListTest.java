/*
 * Exercises the Wi-Fi list page opened from home's card, using the AppRun and NetInput helpers to
 * put three scanned networks in the air and clearing them after each test. list() opens the page
 * and waits until all three rows are bound, row() reads a row as joined text, and joined()
 * inspects the WifiManager held by WifiMonitor to see which single network was saved and enabled.
 * The tests cover row order and labels, joining an open network, the password page of a secured
 * one, the details of the connected one, and reuse of an already saved network.
 */
package com.ralrarel.server.ctshost.function.wifilist;

import static com.ralrarel.server.ctshost.AppRun.*;
import static com.ralrarel.server.ctshost.function.NetInput.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.util.ClickThrottle;
import app.wifi2.WifiMonitor;

/** Home's Wi-Fi list card: the networks in the air, joining them, and the connected one's details. */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    @After
    public void leaveNoWifi() {
        // Clears the networks so the next test starts with none.
        offAir();
    }

    /**
     * Set by list() and read by row(), so each test must call list() first.
     */
    private RecyclerView rows;

    /** Three networks in the air, connected to Home. */
    private static void inTheAir() throws Exception {
        // Each scan gives an SSID, capabilities, signal level and frequency in MHz. Home at 2437
        // is on 2.4 GHz and Office at 5745 on 5 GHz. Cafe's capabilities carry no security flag.
        wifi(72, scan("Home", "[WPA2-PSK-CCMP][ESS]", -45, 2437),
                scan("Cafe", "[ESS]", -70, 2412),
                scan("Office", "[WPA-PSK-TKIP][ESS]", -80, 5745));
    }

    /** The list opened from home's card. */
    private FreWifiListActivity list() {
        FreMainActivity home = home();
        // Reset so that ClickThrottle does not drop the click below because of an earlier click.
        ClickThrottle.lastClickTime = 0;
        home.findViewById(R.id.card_wifi_list).performClick();
        FreWifiListActivity list = next(FreWifiListActivity.class);
        rows = list.findViewById(R.id.wifi_list_recycler);
        // Position 2 is the third row, so this waits until all three networks have a bound row.
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        return list;
    }

    private String row(int position) {
        // Throws NullPointerException if no view holder is bound at that position.
        return texts(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The network the app saved (through the WifiManager it holds), which must also be enabled. */
    private static WifiConfiguration joined() {
        WifiManager manager = WifiMonitor.INSTANCE.getWifiManager$ctshost();
        // Exactly one saved network is required, so a network added twice, or none at all, fails
        // here.
        assertEquals(1, manager.getConfiguredNetworks().size());
        WifiConfiguration joined = manager.getConfiguredNetworks().get(0);
        // Robolectric's shadow records which network ids were enabled.
        assertTrue(shadowOf(manager).isNetworkEnabled(joined.networkId));
        return joined;
    }

    @Test
    public void listShowsTheNetworksConnectedFirstAndATapJoinsAnOpenOne() throws Exception {
        inTheAir();
        list();
        assertEquals(3, rows.getAdapter().getItemCount());
        // Home, the connected network, is listed first, ahead of the signal order of the others.
        assertEquals("Home\n已连接\n", row(0));
        assertEquals("Cafe\n免费连接\n", row(1));
        assertEquals("Office\n安全连接\n", row(2));

        // Tapping the open network joins it directly, with no password page.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The first network added gets id 0, which is a saved network's id like any other.
        assertEquals("\"Cafe\"", joined().SSID);
    }

    @Test
    public void aSecuredNetworkAsksForItsPasswordAndRefusesAShortOne() throws Exception {
        inTheAir();
        FreWifiListActivity list = list();
        // Row 2 is Office, a WPA network, so the password page opens.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        FreWifiPwdInputActivity page = next(FreWifiPwdInputActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("WiFi名称：Office\n信号强度：弱\n"));
        EditText password = page.findViewById(R.id.pwd_input);
        password.setText("1234567");
        // Lets posted work run before the button's state is read.
        idle(100);
        // Seven characters keep the button disabled; the eight typed below are accepted.
        assertFalse(page.findViewById(R.id.bottom_btn).isEnabled());

        password.setText("12345678");
        idle(100);
        page.findViewById(R.id.bottom_btn).performClick();
        assertEquals("\"Office\"", joined().SSID);
        // WifiConfiguration keeps both the SSID and the key wrapped in double quotes.
        assertEquals("\"12345678\"", joined().preSharedKey);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theConnectedNetworkOpensItsDetails() throws Exception {
        inTheAir();
        FreWifiListActivity list = list();
        // Row 0 is Home, the connected network.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        FreWifiDetailActivity details = next(FreWifiDetailActivity.class);
        // The details fill in later, so the test waits for the security text before it reads the
        // page.
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("WPA2"));
        // Name, band (GHz), security and address of the connection.
        assertTrue(texts(details.getWindow().getDecorView()).startsWith("Home\n2\nWPA2\n127.0.0.1\n"));
    }

    @Test
    public void aSavedNetworkIsEnabledAgainRatherThanAddedTwice() throws Exception {
        inTheAir();
        WifiConfiguration office = new WifiConfiguration();
        office.SSID = "\"Office\"";
        // Saved before the list opens, so the tap on Office finds an existing configuration; saved
        // holds the id the manager gave it.
        int saved = WifiMonitor.INSTANCE.getWifiManager$ctshost().addNetwork(office);
        list();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // joined() also requires a single saved network, so Office was enabled again under its old
        // id rather than added a second time.
        assertEquals(saved, joined().networkId);
    }
}
