/*
 * Handles one Bluetooth discovery broadcast, given the receiver, intent and context captured at
 * construction. Discovery start sets a flag on the receiver's outer object. Discovery end restarts
 * discovery when an adapter exists, is enabled and scanning is allowed, and clears the flag
 * otherwise, so the flag stays true for as long as discovery keeps being restarted. A found device
 * is forwarded with its signal strength through access$13100; any other action is ignored.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class Space implements java.lang.Runnable {
    private Intent intent;
    private Context context;
    private getCustomAttributesOrThrow$3 receiver;

    @Override
    public final void run() {
        getCustomAttributesOrThrow$3 discoveryReceiver = this.receiver;
        Intent intent = this.intent;
        Context context = this.context;
        String action = intent.getAction();
        if ("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action)) {
            discoveryReceiver.this$0.createTranslationAppearAnimator = true;
        } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // Keep discovering while the adapter is on and scanning is permitted.
            if (defaultAdapter != null && defaultAdapter.isEnabled() && (Build.VERSION.SDK_INT < 31 || getExceptionOrNull.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == 0)) {
                defaultAdapter.startDiscovery();
            } else {
                discoveryReceiver.this$0.createTranslationAppearAnimator = false;
            }
        } else if ("android.bluetooth.device.action.FOUND".equals(action)) {
            // When the intent carries no RSSI extra, Short.MIN_VALUE is passed instead.
            getCustomAttributesOrThrow.access$13100(discoveryReceiver.this$0, (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE"), intent.getShortExtra("android.bluetooth.device.extra.RSSI", Short.MIN_VALUE));
        }
    }

    public Space(getCustomAttributesOrThrow$3 receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }
}
