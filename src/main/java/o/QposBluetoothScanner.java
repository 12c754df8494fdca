/*
 * Delegates scanning to one current ScanStrategy and swaps it at run time between a general scan
 * and a scan aimed at a given BluetoothDevice. Each swap stops the current strategy first and
 * builds the new one from the stored listener, context and name. start and stop act on whichever
 * strategy is current, and a strategy installed by a swap is not started here.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public final class QposBluetoothScanner implements DeviceScanner {
    private DeviceScanner.ScanListener callback;
    private Context context;
    private String name;
    private ScanStrategy scanner;
    private final String tag = "QposBluetoothScanner";

    public QposBluetoothScanner(DeviceScanner.ScanListener callback, Context context, String str) {
        this.callback = callback;
        this.context = context;
        this.name = str;
        this.scanner = new DefaultBluetoothScanner(callback, context, str);
    }

    public QposBluetoothScanner(DeviceScanner.ScanListener callback, Context context, String str, BluetoothDevice bluetoothDevice) {
        this.callback = callback;
        this.context = context;
        this.name = str;
        this.scanner = new DeviceScanStrategy(bluetoothDevice, callback, context, str);
    }

    @Override
    public final void switchToDefaultScanner() {
        this.scanner.stop();
        this.scanner = new DefaultBluetoothScanner(this.callback, this.context, this.name);
    }

    /**
     * A found device replaces the current strategy with one aimed at that device.
     */
    @Override
    public final void onDeviceFound(BluetoothDevice bluetoothDevice) {
        this.scanner.stop();
        this.scanner = new DeviceScanStrategy(bluetoothDevice, this.callback, this.context, this.name);
    }

    @Override
    public final void stop() {
        this.scanner.stop();
    }

    @Override
    public final void start() {
        this.scanner.startScan();
    }
}
