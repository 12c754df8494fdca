package o;

import android.bluetooth.BluetoothDevice;

/** The Bluetooth address of a device, or null when there is no device. */
final class DeviceAddressUtil {
    private DeviceAddressUtil() {
    }

    static String getAddress(BluetoothDevice device) {
        return device == null ? null : device.getAddress();
    }
}
