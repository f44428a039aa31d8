/*
 * Picks a Bluetooth device icon: the computer and phone major classes get their own drawables, and
 * a null class or any other major class gets the unknown icon.
 */
package bluetooth.icon;

import android.bluetooth.BluetoothClass;

import com.ralrarel.server.ctshost.R;
import kotlin.Metadata;

@Metadata
public final class BluetoothIconMapper {
    public static final BluetoothIconMapper instance = new BluetoothIconMapper();

    // 256 is the computer major class, 512 the phone major class
    public final int getIconRes(BluetoothClass bluetoothClass) {
        // This default stays for a null class and for every major class other than the two checked
        // below.
        int iconRes = R.drawable.ic_bluetooth_unknown;
        if (bluetoothClass != null) {
            int majorDeviceClass = bluetoothClass.getMajorDeviceClass();
            if (majorDeviceClass != 256) {
                if (majorDeviceClass == 512) {
                    iconRes = R.drawable.ic_bluetooth_phone;
                }
            } else {
                iconRes = R.drawable.ic_bluetooth_computer;
            }
        }
        return iconRes;
    }
}
