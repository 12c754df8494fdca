/*
 * Scans for Bluetooth devices whose address starts with scannerName and, when built with a device,
 * connects once that device's address shows up; without one it runs a full scan. startScan begins
 * scanning and posts a 10-second timeout on handler, and stop cancels that timeout before stopping
 * the helper. Scan results and the timeout both run under lock, so a connect and a timeout never
 * run at once.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

public final class DeviceScanStrategy extends ScanStrategy {

    private final String tag = "NormalScanStrategy";
    private final int timeoutMs = 10000;
    private BluetoothDevice device;


    public DeviceScanStrategy(BluetoothDevice device, DeviceScanner.ScanListener callback, Context context, String devicePrefix) {
        super(callback, context, devicePrefix);
        this.device = device;
    }


    @Override
    public void startScan() {
        startScanning();
        handler.postDelayed(this::onScanTimeout, timeoutMs);
    }

    @Override
    public void stop() {
        // Passing null clears every pending callback on handler, so the posted timeout cannot fire
        // after stop.
        handler.removeCallbacksAndMessages(null);
        scanHelper.stopScanning();
    }

    @Override
    public void onScanResult(BluetoothDevice device, int rssi) {
        String addr = DeviceAddressUtil.getAddress(device);
        // Results with a null or non-matching address are dropped before the lock is taken.
        if (addr == null || !addr.startsWith(scannerName)) {
            return;
        }

        synchronized (lock) {
            // Signal strength is recorded for every matching result, in full scans as well as
            // target searches.
            recordRssi(device, rssi);

            String targetAddr = DeviceAddressUtil.getAddress(this.device);
            // For example, with target address "AB:01", a result from "AB:02" is only recorded,
            // and "AB:01" triggers the connect.
            if (isTargetSearch() && targetAddr != null && targetAddr.equals(addr)) {
                Log.e(tag, addr);
                connectDevice(device);
            }
        }
    }

    // Runs when the scan timeout posted in startScan() elapses.
    void onScanTimeout() {
        synchronized (lock) {
            if (isTargetSearch()) {
                handleTargetTimeout();
            } else {
                // The scanning check means onScanStopped runs only if the scan was still active.
                if (scanHelper.scanning) {
                    scanHelper.stopScanning();
                    Log.e(tag, "Full scan timeout: stop scan");
                    onScanStopped();
                }
            }
        }

    }

    // A scan given a reader looks for that reader alone.
    private boolean isTargetSearch() {
        return device != null;
    }

    // The reader was not seen in time: the scan stops without a reader.
    private void handleTargetTimeout() {
        scanHelper.stopScanning();
        onNoDeviceFound();
    }
}
