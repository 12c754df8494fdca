package o;

import android.content.Context;

/** One way of looking for a reader, which a DeviceScanner starts and stops. */
public abstract class ScanStrategy extends ReaderScanner {
    /** How long a scan looks before it settles on what it found. */
    protected static final long SCAN_MILLIS = 10000;

    protected ScanStrategy(DeviceScanner.ScanListener callback, Context context, String namePrefix) {
        super(callback, context, namePrefix);
    }

    public abstract void startScan();

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        scanHelper.stopScanning();
    }

    /** Whether the device's name is a reader's, which starts with the scanner's prefix. */
    protected final boolean isReader(android.bluetooth.BluetoothDevice device) {
        String name = device.getName();
        return name != null && name.startsWith(scannerName);
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public void onNoDeviceFound() {
        // The listener has no word for a scan that found no reader: the scan has stopped.
    }
}
