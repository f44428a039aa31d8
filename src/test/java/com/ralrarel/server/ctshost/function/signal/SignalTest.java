/*
 * Tests the detail pages opened from home's mobile and Wi-Fi signal headers. phone() fakes a full
 * radio setup through Robolectric shadows: connected mobile data, an operator name and three
 * cells. It adds two subscriptions sharing one TelephonyManager, makes subscription 1 the default,
 * and adds a Wi-Fi connection with two scans. pages joins the text of every FreSignalInfoFragment
 * that has a view, each ending in "--", so a single string compares all pages in the manager's
 * order. The second test also saves the Wi-Fi page and builds it again from that state.
 */
package com.ralrarel.server.ctshost.function.signal;

import static com.ralrarel.server.ctshost.AppRun.*;
import static com.ralrarel.server.ctshost.function.NetInput.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import app.core.util.ClickThrottle;

/** Home's signal headers: details per SIM and of the Wi-Fi connection. */
@RunWith(RobolectricTestRunner.class)
public class SignalTest {

    @After
    public void leaveNoWifi() {
        // Takes the faked Wi-Fi away so later tests start with none.
        offAir();
    }

    /** Two SIMs: the default one (slot 0) registered on LTE, the other on GSM, an LTE neighbour heard; Wi-Fi connected to Home. */
    private static FreMainActivity phone() throws Exception {
        wifi(72, scan("Home", "[WPA2-PSK-CCMP][ESS]", -45, 2437), scan("Cafe", "[ESS]", -70, 2412));
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile data is marked available and CONNECTED, with subtype 0, in the shadow
        // connectivity manager.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setNetworkOperatorName("中国移动");
        // The registered LTE cell at RSRP -85 becomes card 1's "-85dbm", and the registered GSM
        // cell at RSSI -95 becomes card 2's "-95dbm". The unregistered LTE cell at -110 shows on
        // no page.
        shadowOf(phone).setAllCellInfo(Arrays.<CellInfo>asList(
                CellInfoLteBuilder.newBuilder().setRegistered(true)
                        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-85).build()).build(),
                CellInfoGsmBuilder.newBuilder().setRegistered(true)
                        .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-95).build()).build(),
                CellInfoLteBuilder.newBuilder().setRegistered(false)
                        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-110).build()).build()));
        // Both subscription ids resolve to this same shadow manager, so each SIM's lookup sees the
        // same three cells.
        shadowOf(phone).setTelephonyManagerForSubscriptionId(1, phone);
        shadowOf(phone).setTelephonyManagerForSubscriptionId(2, phone);
        SubscriptionManager sims = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Slots 0 and 1 appear as 卡1 and 卡2. Card 2's carrier name exists only in its
        // subscription, so each card's carrier comes from these entries.
        shadowOf(sims).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("中国移动").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("中国联通").buildSubscriptionInfo());
        ShadowSubscriptionManager.setDefaultSubscriptionId(1);
        return home();
    }

    private static String pages(FreSignalActivity details) {
        StringBuilder out = new StringBuilder();
        for (Fragment page : details.getSupportFragmentManager().getFragments()) {
            // A fragment the pager has not yet created a view for is skipped; that is why the
            // mobile test moves to page 1 first.
            if (page instanceof FreSignalInfoFragment && page.getView() != null) {
                out.append(texts(page.getView())).append("--\n");
            }
        }
        return out.toString();
    }

    @Test
    public void theMobileHeaderShowsEachSimsNetworkAndSignal() throws Exception {
        FreMainActivity home = phone();
        ClickThrottle.lastClickTime = 0;
        home.findViewById(R.id.tv_network_mobile_header).performClick();
        FreSignalActivity details = next(FreSignalActivity.class);
        idle(1000);
        // Jumping to page 1 without a smooth scroll makes the pager build the second SIM's page,
        // and the idle lets its signal arrive.
        details.getBinding().freViewpager.setCurrentItem(1, false);
        idle(1000);
        // The default SIM reads its registered cell; the other takes the registered cell its own listener reports.
        assertEquals("信号较弱，通话和上网可能不稳定\n卡1网络类型：\n4G\n运营商：\n中国移动\n-85dbm\n--\n"
                + "信号较弱，可能无法正常上网、游戏\n卡2网络类型：\n2G\n运营商：\n中国联通\n-95dbm\n--\n", pages(details));
    }

    @Test
    public void theWifiHeaderShowsTheConnectionsSignalAlsoOnARestoredPage() throws Exception {
        FreMainActivity home = phone();
        ClickThrottle.lastClickTime = 0;
        home.findViewById(R.id.tv_network_wifi_header).performClick();
        FreSignalActivity details = next(FreSignalActivity.class);
        idle(1000);
        // The connected scan's -45 appears as "-45dbm" and its name Home as the Wi-Fi name.
        assertEquals("当前信号正常，可以保证正常上网、游戏\n当前网络类型：\nWiFi\nWiFi名称：\nHome\n-45dbm\n--\n", pages(details));
        // The system saves the page, kills the process, and later starts the page again from what it saved.
        Bundle saved = new Bundle();
        // Saves the page's state through the instrumentation, as the system does before killing
        // the process.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(details, saved);
        // Built from the same intent with the saved bundle passed to setup, so the pager's
        // fragments come back from saved state. The same text below shows the restored page loads
        // its signal again.
        FreSignalActivity restored = Robolectric.buildActivity(FreSignalActivity.class, details.getIntent()).setup(saved).get();
        idle(1000);
        assertEquals("当前信号正常，可以保证正常上网、游戏\n当前网络类型：\nWiFi\nWiFi名称：\nHome\n-45dbm\n--\n", pages(restored));
    }
}
