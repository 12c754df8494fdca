package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/** Looks for one known reader and connects to it as soon as it is seen; the scan stops when the time is up. */
public final class DeviceBluetoothScanner extends ScanStrategy {
    private final BluetoothDevice device;

    public DeviceBluetoothScanner(BluetoothDevice device, DeviceScanner.ScanListener callback, Context context,
                                  String namePrefix) {
        super(callback, context, namePrefix);
        this.device = device;
    }

    @Override
    public void startScan() {
        startScanning();
        handler.postDelayed(scanHelper::stopScanning, SCAN_MILLIS);
    }

    @Override
    public void onScanResult(BluetoothDevice found, int rssi) {
        if (device.getAddress().equals(found.getAddress())) {
            synchronized (lock) {
                recordRssi(found, rssi);
                connectDevice(found);
            }
        }
    }
}
