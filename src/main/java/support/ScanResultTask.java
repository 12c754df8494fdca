package support;

import android.bluetooth.le.ScanResult;

/** A Bluetooth LE scan result handled off the scanner's thread: its device goes to the discovery's listener. */
final class ScanResultTask implements Runnable {
    private final BluetoothDiscovery discovery;
    private final ScanResult result;

    ScanResultTask(BluetoothDiscovery discovery, ScanResult result) {
        this.discovery = discovery;
        this.result = result;
    }

    @Override
    public void run() {
        BluetoothDiscovery.notifyDeviceFound(discovery, result.getDevice(), result.getRssi());
    }
}
