package o;

import android.bluetooth.BluetoothDevice;

/** Describes a Bluetooth device for the reader scan's log by its address; no device has no description. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String describe(BluetoothDevice device) {
        return device == null ? null : device.getAddress();
    }
}
