package support;

import android.bluetooth.BluetoothDevice;

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity;

/**
 * Shows the connected reader's name on the reader screen; posted to the UI thread once the reader
 * is connected.
 */
public final class PosConnectedRunnable implements Runnable {
    private final MaterialPaymentWithQposReaderActivity activity;
    private final BluetoothDevice device;

    public PosConnectedRunnable(MaterialPaymentWithQposReaderActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void run() {
        MaterialPaymentWithQposReaderActivity.showDeviceName(new Object[]{activity, device});
    }
}
