package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs a reader scan for a ReaderScanner, which starts the Bluetooth LE scan with scanCallback and the
 * classic discovery with receiver: each device either finds goes to the listener with its signal
 * strength; stopScanning ends both and tells the listener.
 */
public final class ScanHelper {
    public final Context context;
    private final ScanListener listener;
    public boolean scanning = false;

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            listener.onDeviceDiscovered(result.getDevice(), result.getRssi());
        }
    };

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    listener.onDeviceDiscovered(device, intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE));
                }
            }
        }
    };

    public ScanHelper(ScanListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void stopScanning() {
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.isEnabled()) {
                BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
                if (leScanner != null) {
                    leScanner.stopScan(scanCallback);
                }
                adapter.cancelDiscovery();
            }
            context.unregisterReceiver(receiver);
        } catch (SecurityException | IllegalArgumentException e) {
            // The permission was withdrawn, or only the LE scan ran and the receiver was never registered.
        }
        listener.onScanStopped();
    }

    /** Told each device a scan finds, with its signal strength, and when the scan stops. */
    public interface ScanListener {
        void onDeviceDiscovered(BluetoothDevice device, int rssi);

        void onScanStopped();
    }
}
