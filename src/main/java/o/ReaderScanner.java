/*
 * Base for Bluetooth reader discovery. startScanning clears earlier readings and checks the
 * adapter and scan permission. It then starts a low-latency BLE scan when the hardware supports
 * BLE, and classic discovery in either case, both through a ScanHelper that reports back via
 * onDeviceDiscovered. Subclasses get each result in onScanResult and can call recordRssi to gather
 * signal readings per device. connectBestDevice then hands the device with the highest average to
 * the bond callback, or reports that none was found. connectDevice skips the ranking.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import checkout.Readers.bluetoothScanner.BluetoothNotOnException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ReaderScanner implements ScanHelper.ScanListener {

    protected final java.lang.Object lock = new java.lang.Object();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected ScanHelper scanHelper;
    protected ReaderConnector.BondCallback callback;
    protected String scannerName;
    private HashMap<BluetoothDevice, List<Integer>> rssiByDevice = new HashMap<>();

    protected ReaderScanner(ReaderConnector.BondCallback callback, Context context, String scannerName) {
        this.callback = callback;
        this.scannerName = scannerName;
        scanHelper = new ScanHelper(this, context);
    }

    /**
     * Initiate a scan for readers.
     */
    protected final void startScanning() {
        // Dropping all pending handler work keeps delayed tasks from an earlier scan from firing
        // during this one.
        handler.removeCallbacksAndMessages(null);

        // Clearing the map makes later averages reflect only readings from this scan.
        rssiByDevice.clear();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // An absent or disabled adapter is reported through the callback here, whereas the later
        // checks throw BluetoothNotOnException.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            callback.onBluetoothOff();
        } else {
            ScanHelper helper = scanHelper;
            // On API 31+ a missing BLUETOOTH_SCAN permission ends the call silently, with no
            // callback and no scan.
            if (Build.VERSION.SDK_INT >= 31 && PermissionCompat.checkSelfPermission(helper.context,
                    "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // A BLE scan is started where supported; classic discovery is started in either case.
            if (helper.context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                Log.e("Scanner", "Starting scan ble");
                ScanSettings.Builder builder = new ScanSettings.Builder();
                // Low latency is always requested; aggressive matching and all-matches callbacks
                // are set only on API 23+.
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                if (Build.VERSION.SDK_INT >= 23) {
                    builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                    builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                }
                BluetoothAdapter leAdapter = BluetoothAdapter.getDefaultAdapter();
                if (leAdapter == null || !leAdapter.isEnabled() || (Build.VERSION.SDK_INT >= 31
                        && PermissionCompat.checkSelfPermission(helper.context,
                        "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED)) {
                    Log.e("Scanner", "Bluetooth not on");
                    throw new BluetoothNotOnException();
                }
                // An empty filter list applies no filtering, so every advertisement reaches
                // scanCallback.
                leAdapter.getBluetoothLeScanner().startScan(new ArrayList<>(), builder.build(), helper.scanCallback);
                helper.scanning = true;
            }
            Log.e("Scanner", "Starting normal scanner");
            BluetoothAdapter classicAdapter = BluetoothAdapter.getDefaultAdapter();
            if (classicAdapter == null || !classicAdapter.isEnabled() || (Build.VERSION.SDK_INT >= 31
                    && PermissionCompat.checkSelfPermission(helper.context,
                    "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED)) {
                Log.e("Scanner", "Bluetooth not on");
                throw new BluetoothNotOnException();
            }
            IntentFilter foundFilter = new IntentFilter("android.bluetooth.device.action.FOUND");
            IntentFilter startedFilter = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_STARTED");
            IntentFilter finishedFilter = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            // One receiver is registered three times, once each for discovery-started,
            // discovery-finished and device-found broadcasts.
            helper.context.registerReceiver(helper.receiver, startedFilter);
            helper.context.registerReceiver(helper.receiver, finishedFilter);
            helper.context.registerReceiver(helper.receiver, foundFilter);
            classicAdapter.startDiscovery();
            helper.scanning = true;
        }
    }

    public abstract void onScanStopped();

    @Override
    public final void onDeviceDiscovered(BluetoothDevice device, int rssi) {
        onScanResult(device, rssi);
    }

    /**
     * Connect to the best device of the set of recently discovered devices.
     */
    protected final void connectBestDevice() {
        BluetoothDevice bestDevice = null;
        // The starting value sits below any real RSSI reading. For example, a device with readings
        // -60 and -70 (average -65) beats one with -68. Because the comparison is strict, a tie
        // keeps the device seen first.
        double bestAverageRssi = -9999;
        for (BluetoothDevice device : rssiByDevice.keySet()) {
            double sumRssi = 0;
            for(Integer i : rssiByDevice.get(device)) {
                sumRssi += i;
            }
            // Each list holds at least one reading, because recordRssi is the only place that
            // inserts and it always adds one, so this division never divides by zero.
            double averageRssi = sumRssi / rssiByDevice.get(device).size();
            if(averageRssi > bestAverageRssi) {
                bestDevice = device;
                bestAverageRssi = averageRssi;
            }
        }

        BluetoothDevice device = null;
        // The best device is used only if the adapter is on and DeviceInfo.describe returns a
        // non-null value for it; otherwise the no-device path runs.
        if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled()
                && DeviceInfo.describe(bestDevice) != null) {
            device = bestDevice;
        }

        if (device != null) {
            String description = DeviceInfo.describe(device);
            if (description != null) {
                Log.e("QposScannerStrategy", "autoconnectToBestReader " + description);
            }
            // Scanning is stopped before the callback in both branches.
            scanHelper.stopScanning();
            callback.onBonded(device);
         }
        else {
            scanHelper.stopScanning();
            onNoDeviceFound();
        }
    }

    public abstract void onNoDeviceFound();

    public abstract void onScanResult(BluetoothDevice device, int rssi);

    /**
     * Add a discovered device to the rssiByDevice map, for consideration
     */
    protected final void recordRssi(BluetoothDevice device, int rssi) {
        // A device's first reading creates its list and calls onBondRemoved, once per device per
        // scan. Later readings only append.
        if(rssiByDevice.containsKey(device)) {
            rssiByDevice.get(device).add(rssi);
        }
        else {
            List<Integer> rssis = new ArrayList<>(1);
            rssis.add(rssi);
            rssiByDevice.put(device, rssis);
            callback.onBondRemoved(device);
        }
    }

    /**
     * Stop listening to the device and connect to it.
     */
    protected final void connectDevice(BluetoothDevice device) {
        scanHelper.stopScanning();
        callback.onBonded(device);
    }

    /**
     * Whether or not the strategy has discovered any devices it could connect to
     */
    protected final boolean canConnect() {
        // Returns true only when at least one device was recorded, the helper is still scanning,
        // and the callback reports a bond.
        return !rssiByDevice.isEmpty() && scanHelper.scanning && callback.isBonded();
    }
}
