/*
 * Wraps a card reader payment activity as a no-argument function. invoke passes the activity and
 * three ints to the activity's static dispatch and returns the result cast to ReaderViewState. Any
 * throwable, checked or not, is rethrown unchanged through sneakyThrow.
 */
package common;

import android.content.Context;

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity;

import kotlin.jvm.functions.Function0;

public final class ReaderActivityCallable implements Function0 {
    private MaterialPaymentWithQposReaderActivity activity;

    @Override
    public final java.lang.Object invoke() {
        // The application context comes reflectively from ActivityThread.currentApplication, so
        // this object holds no Context of its own.
        try {
            // The last key depends on the length of the running application's package name.
            return (ReaderViewState) MaterialPaymentWithQposReaderActivity.dispatch(new java.lang.Object[]{activity}, -2123909941, 2123909968, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (java.lang.Object[]) null)).getApplicationContext().getPackageName().length() + 1981329578);
        } catch (Throwable t) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // need for a terminating statement.
            throw sneakyThrow(t);
        }
    }

    public ReaderActivityCallable(MaterialPaymentWithQposReaderActivity activity) {
        super();
        this.activity = activity;
    }

    // Rethrows any throwable unchanged, including checked ones.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
