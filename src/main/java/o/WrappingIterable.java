package o;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * An {@link Iterable} that wraps each element of the iterator supplied
 * by a function into a {@link kotlin.collections.IndexedValue}.
 * @param <T> the type iterated over
 */
public final class WrappingIterable<T> implements Iterable<kotlin.collections.IndexedValue<? extends T>>, IterableMarker {
    
    /**
     * @param nextIteration a function supplying the iterator to be stepped through
     */
    public WrappingIterable (Function0<? extends Iterator<? extends T>> nextIteration) {
        NullChecks.checkNotNullParameter(nextIteration, "");
        this.source = (Function0<Iterator<T>>)nextIteration;
    }
    
    private final Function0<Iterator<T>>  source;

    @Override
    public final Iterator<kotlin.collections.IndexedValue<? extends T>> iterator() {
      return (Iterator) new kotlin.collections.IndexingIterator<>(source.invoke());
    }
}
