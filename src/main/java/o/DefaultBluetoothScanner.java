package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/** Looks for any reader for a while, then connects to the one with the best signal. */
public final class DefaultBluetoothScanner extends ScanStrategy {

    public DefaultBluetoothScanner(DeviceScanner.ScanListener callback, Context context, String namePrefix) {
        super(callback, context, namePrefix);
    }

    @Override
    public void startScan() {
        startScanning();
        handler.postDelayed(() -> {
            synchronized (lock) {
                connectBestDevice();
            }
        }, SCAN_MILLIS);
    }

    @Override
    public void onScanResult(BluetoothDevice device, int rssi) {
        if (isReader(device)) {
            synchronized (lock) {
                recordRssi(device, rssi);
            }
        }
    }
}
