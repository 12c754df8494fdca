/*
 * Runnable that looks up the running Application through ActivityThread by reflection and reads
 * its target SDK version. It passes that version, offset by a constant, together with the activity
 * to MaterialPaymentWithQposReaderActivity.dispatch.
 */
package o;

import android.content.Context;

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity;

public final class TargetSdkChecker implements java.lang.Runnable {
    private MaterialPaymentWithQposReaderActivity activity;

    @Override
    public final void run() {
        try {
            MaterialPaymentWithQposReaderActivity.dispatch(new java.lang.Object[]{this.activity}, 875618435, -875618420, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1291627823);
        } catch (Throwable th) {
            // Checked reflection exceptions leave run unwrapped, even though Runnable declares
            // none.
            throw sneakyThrow(th);
        }
    }

    public TargetSdkChecker(MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity) {
        this.activity = materialPaymentWithQposReaderActivity;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this cast is unchecked.
        throw (T) thrown;
    }
}
