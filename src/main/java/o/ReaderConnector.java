package o;

import android.bluetooth.BluetoothDevice;

/** Connects to a card reader found by a scan. */
public final class ReaderConnector {
    private ReaderConnector() {
    }

    /** Told what a reader scan finds (ReaderScanner): Bluetooth off, each new device, the device to connect to. */
    public interface BondCallback {
        void onBluetoothOff();

        void onBondRemoved(BluetoothDevice device);

        void onBonded(BluetoothDevice device);

        boolean isBonded();
    }
}
