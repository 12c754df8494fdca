package o;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceHelper {
    // Succeeds only while the reference is still unset; the expected value is not consulted.
    public static boolean setOnce(AtomicReference atomicReference, java.lang.Object expected, java.lang.Object update) {
        // Loops only when the swap failed but the value reads null again, as after another thread
        // cleared it.
        while (!atomicReference.compareAndSet(null, update)) {
            if (atomicReference.get() != null) {
                return false;
            }
        }
        return true;
    }
}
