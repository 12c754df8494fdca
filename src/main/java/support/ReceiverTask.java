package support;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

/**
 * A classic discovery broadcast handled off the receiver's thread: a device found goes to the
 * discovery's listener with its signal strength.
 */
final class ReceiverTask implements Runnable {
    private final BluetoothDiscovery discovery;
    private final Intent intent;
    private final Context context;

    ReceiverTask(BluetoothDiscovery discovery, Intent intent, Context context) {
        this.discovery = discovery;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                BluetoothDiscovery.notifyDeviceFound(discovery, device,
                        intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE));
            }
        }
    }
}
