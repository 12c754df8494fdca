package support;

import android.bluetooth.BluetoothDevice;

/** A found Bluetooth device's name; a device that has not told it yet has none. */
final class BluetoothDevices {
    private BluetoothDevices() {
    }

    static String getName(BluetoothDevice device) {
        return device.getName();
    }
}
