package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

public final class DeviceScanStrategy extends ScanStrategy {

    private final String tag = "NormalScanStrategy";
    private final int timeoutMs = 10000;
    private BluetoothDevice device;


    public DeviceScanStrategy(BluetoothDevice device, ScanEvents.Callback callback, Context context, String devicePrefix) {
        super(callback, context, devicePrefix);
        this.device = device;
    }


    @Override
    public void start() {
        beginScan();
        handler.postDelayed(new ScanTimeoutRunnable(this), timeoutMs);
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        scanner.stopScan();
    }

    @Override
    public void onScanResult(BluetoothDevice device, int rssi) {
        String addr = DeviceAddressUtil.getAddress(device);
        if (addr == null || !addr.startsWith(namePrefix)) {
            return;
        }

        synchronized (lock) {
            recordRssi(device, rssi);

            String targetAddr = DeviceAddressUtil.getAddress(this.device);
            if (isTargetSearch() && targetAddr != null && targetAddr.equals(addr)) {
                Log.e(tag, addr);
                connectDevice(device);
            }
        }
    }

    // Runs when the scan timeout posted in start() elapses.
    void onScanTimeout() {
        synchronized (lock) {
            if (isTargetSearch()) {
                handleTargetTimeout();
            } else {
                if (scanner.scanning) {
                    scanner.stopScan();
                    Log.e(tag, "Full scan timeout: stop scan");
                    listener.onScanStopped();
                }
            }
        }

    }
}
