package o;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Results that are complete from the start, one failed and one with a value, as CameraXInitGuard
 * makes them; Guava's immediate futures do the work.
 */
final class Results {
    private Results() {
    }

    static <V> ListenableFuture<V> ofError(Throwable error) {
        return Futures.immediateFailedFuture(error);
    }

    static <V> ListenableFuture<V> ofValue(V value) {
        return Futures.immediateFuture(value);
    }
}
