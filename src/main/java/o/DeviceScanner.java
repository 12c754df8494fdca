package o;

import android.bluetooth.BluetoothDevice;

/**
 * A reader scan that can change how it looks for the reader (QposBluetoothScanner): for any reader,
 * or for one device it already knows.
 */
public interface DeviceScanner {
    /** Told what the scan finds; the scan strategies (ReaderScanner) report to it. */
    interface ScanListener extends ReaderConnector.BondCallback {
    }

    void switchToDefaultScanner();

    void onDeviceFound(BluetoothDevice device);

    void stop();

    void start();
}
