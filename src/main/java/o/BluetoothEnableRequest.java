/*
 * Asks the system to turn Bluetooth on and reports the user's answer to a Callback: requestEnable
 * launches the enable intent through the base class, and the base class later hands the result
 * code to onResult.
 */
package o;

import android.content.Intent;

public final class BluetoothEnableRequest extends ResultRequestBase {
    private final Callback callback;

    public interface Callback {
        void onCanceled();

        void onTurnedOn();
    }

    public BluetoothEnableRequest(ActivityResultHost activity, Callback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected final void onResult(int resultCode) {
        // -1 is Android's RESULT_OK; any other code, such as RESULT_CANCELED (0), goes to
        // onCanceled.
        if (resultCode == -1) {
            this.callback.onTurnedOn();
            return;
        }
        this.callback.onCanceled();
    }

    public final void requestEnable() {
        super.launchRequest(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
    }
}
