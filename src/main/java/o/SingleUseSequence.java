package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a sequence so that it can be iterated at most once, even across threads.
 */
public final class SingleUseSequence<T> implements SingleUseIterable<T> {
    private final AtomicReference<SingleUseIterable<T>> source;

    public SingleUseSequence(SingleUseIterable<? extends T> singleUseIterable) {
        Intrinsics.checkNotNullParameter(singleUseIterable, "");
        this.source = new AtomicReference(singleUseIterable);
    }

    @Override
    public final Iterator<T> iterator() {
        // getAndSet makes the first caller the only winner. Every later call finds null and
        // throws.
        SingleUseIterable singleUseIterable = (SingleUseIterable) this.source.getAndSet(null);
        if (singleUseIterable != null) {
            return singleUseIterable.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
