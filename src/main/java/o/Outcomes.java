/*
 * Static helpers that wrap values and errors in already-completed Guava ListenableFutures.
 */
package o;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class Outcomes {

    static {
        new Function<Object, Object>() {
            @Override
            public final Object apply(Object obj) {
                return null;
            }
        };
    }

    public static <V> ListenableFuture<V> success(V v) {
        return Futures.immediateFuture(null);
    }

    public static <V> ListenableFuture<V> failure(Throwable th) {
        // The future is already failed, so get() throws an ExecutionException wrapping th.
        return Futures.immediateFailedFuture(th);
    }
}
