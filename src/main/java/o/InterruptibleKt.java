/*
 * Callbacks for found Bluetooth devices and for start, stop and reset events, with a nested
 * listener that reports bonding, bond removal, cache hits and bonded state.
 */
package o;

import android.bluetooth.BluetoothDevice;

public interface InterruptibleKt {

    public static interface BondListener
    {
       public abstract boolean isBonded();

       public abstract void onBonded(BluetoothDevice bluetoothdevice);

       public abstract void onBondRemoved(BluetoothDevice bluetoothdevice);

       public abstract void onCacheHit();
    }


    public abstract void onDeviceFound(BluetoothDevice device);

    public abstract void onReset();

    public abstract void onStart();

    public abstract void onStop();
}
