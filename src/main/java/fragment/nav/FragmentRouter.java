/*
 * Turns actions on the hosting fragment into launches of the main activity with a given signal
 * source. Each open method returns early when the fragment has no activity. The network-devices
 * and security-check routes first test a condition and fall back to the plain main screen when it
 * fails; three of the open methods then finish the activity. Analytics events are sent with fixed
 * location and lock_screen parameters.
 */
package fragment.nav;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.ralrarel.server.ctshost.function.god.FreBaseGodFragment;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;

import shared.sdk.stats.AnalyticsTracker;
import app.signal.ui.SignalSource;
import app.signal2.LocationPermissionHelper;
import app.util.network.NetworkStatus;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FragmentRouter {
    public final FreBaseGodFragment<?, ?> fragment;

    public FragmentRouter(FreBaseGodFragment<?, ?> freBaseGodFragment) {
        Intrinsics.checkNotNullParameter(freBaseGodFragment, "fragment");
        this.fragment = freBaseGodFragment;
    }

    /**
     * False when the device has no default adapter or Bluetooth is off; otherwise the
     * location-usability check decides.
     */
    public final boolean isBluetoothReady(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        if (!adapter.isEnabled()) {
            return false;
        }
        return LocationPermissionHelper.INSTANCE.isLocationUsable(context);
    }
    public final boolean canRunEvaluation(Context context) {
        return NetworkStatus.INSTANCE.isWifiConnected(context);
    }

    public final void openNetworkDevices() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // When Bluetooth is ready, the main activity opens with the CAMERA source and no event is
        // reported. Only the fallback path reports the click.
        if (isBluetoothReady(activity)) {
            FreMainActivity.Companion.launch(activity, SignalSource.CAMERA);
        } else {
            reportEvent("event_network_devices_click");
            openMainScreen();
        }
        // Runs after either branch; openMainScreen itself does not finish the activity.
        activity.finish();
    }

    public final void openSecurityCheck() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Reported before the Wi-Fi check, so the event is sent whichever screen opens.
        reportEvent("event_security_check_click");
        if (canRunEvaluation(activity)) {
            FreMainActivity.Companion.launch(activity, SignalSource.EVALUATION);
        } else {
            openMainScreen();
        }
        activity.finish();
    }

    public final void openSpeedTest() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        FreMainActivity.Companion.launch(activity, SignalSource.SPEED);
        activity.finish();
    }

    /**
     * Starts the main activity without a signal source and leaves the current activity running.
     */
    public final void openMainScreen() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FreMainActivity.class);
        activity.startActivity(intent);
    }

    public final void reportEvent(String eventName) {
        AnalyticsTracker.trackEvent(eventName, "location", "lock_screen");
    }
}
