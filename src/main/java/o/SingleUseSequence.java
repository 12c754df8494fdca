/*
 * Wraps a Kotlin sequence so it can be iterated only once. iterator() takes the source out of the
 * AtomicReference with getAndSet(null), so exactly one call, even among concurrent callers, gets
 * the wrapped iterator. Every later call finds null and throws IllegalStateException.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseSequence<T> implements kotlin.sequences.Sequence<T> {
    private final AtomicReference<kotlin.sequences.Sequence<T>> source;

    public SingleUseSequence(kotlin.sequences.Sequence<? extends T> singleUseIterable) {
        Intrinsics.checkNotNullParameter(singleUseIterable, "");
        this.source = new AtomicReference(singleUseIterable);
    }

    @Override
    public final Iterator<T> iterator() {
        kotlin.sequences.Sequence singleUseIterable = (kotlin.sequences.Sequence) this.source.getAndSet(null);
        if (singleUseIterable != null) {
            return singleUseIterable.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
