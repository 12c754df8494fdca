/*
 * Collects nearby Bluetooth devices from two sources: classic discovery broadcasts arriving at
 * discoveryReceiver and BLE scan results arriving at scanCallback. Each event is handed to a new
 * thread, which runs ReceiverTask or ScanResultTask. Devices reach the caller's DeviceListener
 * through notifyDeviceFound, which drops any device lacking a name or address. stop() tears down
 * both sources and clears the discovering flag. It skips the scanner and discovery calls when,
 * from API 31, the BLUETOOTH_SCAN permission is not granted.
 */
package support;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public final class BluetoothDiscovery {
    public final Context context;
    /**
     * Only cleared here, by stop().
     */
    public boolean discovering;
    final DeviceListener listener;
    /**
     * Every broadcast starts its own thread, so events may be handled concurrently and out of
     * order.
     */
    public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            new Thread(new ReceiverTask(BluetoothDiscovery.this, intent, context)).start();
        }
    };
    /**
     * Stays null on devices that do not report the BLE feature; the constructor creates it only
     * when the feature is present.
     */
    public ScanCallback scanCallback = null;

    public interface DeviceListener {
        void onDeviceFound(BluetoothDevice bluetoothDevice, int i);
    }

    public BluetoothDiscovery(DeviceListener deviceListener, Context context) {
        this.listener = deviceListener;
        this.context = context;
        if (context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            this.scanCallback = new ScanCallback() {
                @Override
                public final void onScanResult(int i, ScanResult scanResult) {
                    new Thread(new ScanResultTask(BluetoothDiscovery.this, scanResult)).start();
                }
            };
        }
    }

    public final void stop() {
        BluetoothLeScanner bluetoothLeScanner;
        if (this.context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // On API 31 and later, stopping the scan needs BLUETOOTH_SCAN granted (0 is
            // PERMISSION_GRANTED); a null adapter or scanner also skips the call.
            if (defaultAdapter != null && ((Build.VERSION.SDK_INT < 31 || o.PermissionCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_SCAN") == 0) && (bluetoothLeScanner = defaultAdapter.getBluetoothLeScanner()) != null)) {
                bluetoothLeScanner.stopScan(this.scanCallback);
            }
        }
        // Unregistering a receiver that was never registered throws, so the exception is swallowed
        // and stop() can be called at any time.
        try {
            this.context.unregisterReceiver(this.discoveryReceiver);
        } catch (Exception unused) {
        }
        BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
        // The same permission rule guards cancelling classic discovery, and this runs even without
        // the BLE feature.
        if (defaultAdapter2 != null && (Build.VERSION.SDK_INT < 31 || o.PermissionCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_SCAN") == 0)) {
            defaultAdapter2.cancelDiscovery();
        }
        this.discovering = false;
    }

    // only devices with both a name and an address are passed on
    static void notifyDeviceFound(BluetoothDiscovery discovery, BluetoothDevice device, int i) {
        if (BluetoothDevices.getName(device) != null && device.getAddress() != null) {
            // Logs the device name as the tag and the int value as the message, at error level.
            Log.e(BluetoothDevices.getName(device), String.valueOf(i));
            discovery.listener.onDeviceFound(device, i);
        }
    }
}
