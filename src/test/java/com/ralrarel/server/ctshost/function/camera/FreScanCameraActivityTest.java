/*
 * Drives the camera scan from the home card, feeds it fake Bluetooth discovery broadcasts, and
 * checks how the result page counts the found devices and how the result list splits them into
 * cameras and others. Location permission, location services and the adapter are all switched on
 * before home opens. found builds a shadow device and broadcasts it as ACTION_FOUND. names reduces
 * a result list to its device names so their order can be compared.
 */
package com.ralrarel.server.ctshost.function.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class FreScanCameraActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void devicesFoundAreSortedIntoCamerasAndOthers() {
        // All three are set before the card is tapped, so they are already in place whenever the
        // scan page looks at them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FreMainActivity main = AppRun.home();
        main.findViewById(R.id.card_camera).performClick();
        AppRun.next(FreScanCameraActivity.class);

        // Six reports go in. The nameless one and the repeated "Mi Band" should drop out, leaving
        // four devices, and two of them carry camera names.
        found("11:22:33:44:55:01", "Living Room Speaker");
        found("11:22:33:44:55:02", "HD Camera 2");
        found("11:22:33:44:55:03", "Mi Band");
        found("11:22:33:44:55:04", "客厅相机");
        found("11:22:33:44:55:05", null); // a device without a name is left out
        found("11:22:33:44:55:06", "Mi Band"); // one name counts once
        // Fifteen seconds of looper time lets the scan run its course and open the result page
        // without any further input.
        AppRun.idle(15_000);

        FreResultActivity result = AppRun.next(FreResultActivity.class);
        TextView summary = result.findViewById(R.id.tv_camera_result_des);
        // The counts come from the six reports above: 4 named, distinct devices, of which 2 are
        // cameras.
        assertEquals("共检测到4个设备，摄像头2个", summary.getText().toString());
        summary.performClick();
        FreCameraResultListActivity list = AppRun.next(FreCameraResultListActivity.class);
        // The camera list puts 客厅相机 ahead of HD Camera 2, the reverse of the order in which they
        // were found. The other list keeps the order found.
        assertEquals(List.of("客厅相机", "HD Camera 2"), names(list.getViewModel().getWaringData().getValue()));
        assertEquals(List.of("Living Room Speaker", "Mi Band"), names(list.getViewModel().getOtherData().getValue()));
    }

    /** As Bluetooth discovery reports a device. */
    private void found(String address, String name) {
        // The shadow makes a device for the address. The name stays null when null is passed.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    private static List<String> names(List<FreCameraResultBean> devices) {
        return devices.stream().map(FreCameraResultBean::getDeviceName).collect(Collectors.toList());
    }
}
