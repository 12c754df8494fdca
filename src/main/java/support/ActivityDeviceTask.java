/*
 * Holds an activity and a Bluetooth device given at construction, and when run passes both, packed
 * into an object array, to the activity class's static dispatch method. Any throwable from that
 * call, including reflection failures, reaches the caller unchanged.
 */
package support;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity;

public final class ActivityDeviceTask implements java.lang.Runnable {
    private MaterialPaymentWithQposReaderActivity activity;
    private BluetoothDevice device;

    @Override
    public final void run() {
        // The application context is found reflectively through ActivityThread.currentApplication,
        // so run needs no Context of its own. A package name shorter than five characters makes
        // codePointAt throw, and that exception goes out through rethrow.
        try {
            // The last argument is derived from the running application's package name.
            checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity.dispatch(
                new java.lang.Object[]{activity, device},
                1566215963,
                -1566215958,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (java.lang.Object[]) null)).getApplicationContext().getPackageName().codePointAt(4) + 1018788474
            );
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement is never reached. It only lets the
            // compiler accept the catch block as exiting, and it lets checked exceptions pass
            // through undeclared.
            throw rethrow(throwable);
        }
    }

    public ActivityDeviceTask(MaterialPaymentWithQposReaderActivity activity, BluetoothDevice device){
        this.activity = activity;
        this.device = device;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter is unchecked, so the original exception object
        // is thrown with its own type and stack trace.
        throw (T) thrown;
    }
}
